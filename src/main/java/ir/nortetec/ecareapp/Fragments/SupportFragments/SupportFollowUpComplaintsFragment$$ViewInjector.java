/*
 * Binds the follow-up complaints fragment's views and handlers. inject looks up each required view
 * in the source and casts it into a field of the target. It then attaches a debounced click
 * listener to the floating button and a text watcher to the search field. reset clears only the
 * four view fields. Lookups run in order, so the first missing required id stops the binding
 * there.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class SupportFollowUpComplaintsFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SupportFragments.SupportFollowUpComplaintsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast is given a description string, so a failed lookup or cast can say
        // which field or method it was for.
        view = finder.findRequiredView(source, R.id.progress_follow_up_complaints, "field 'progress_follow_up_complaints'");
        target.progressView = finder.castView(view, R.id.progress_follow_up_complaints, "field 'progress_follow_up_complaints'");
        view = finder.findRequiredView(source, R.id.crd_no_data, "field 'crd_no_data'");
        target.noDataCard = finder.castView(view, R.id.crd_no_data, "field 'crd_no_data'");
        view = finder.findRequiredView(source, R.id.txt_no_data, "field 'txt_no_data'");
        target.noDataText = finder.castView(view, R.id.txt_no_data, "field 'txt_no_data'");
        view = finder.findRequiredView(source, R.id.rv_follow_up_complaints, "field 'rv_follow_up_complaints'");
        target.complaintsRecycler = finder.castView(view, R.id.rv_follow_up_complaints, "field 'rv_follow_up_complaints'");
        view = finder.findRequiredView(source, R.id.fab_follow_up_complaints, "method 'fab'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.openFollowUpPage();
                    }
                });
        // This view is cast to TextView below, so the id must name a TextView or a subclass. Of
        // the three watcher callbacks, only afterTextChanged passes the edited text on to the
        // fragment.
        view = finder.findRequiredView(source, R.id.searchTV, "method 'filterTickets'");
        TextWatcher view2 = new TextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable p0) {
                target.onFilterTextChanged(finder.castParam(p0, "afterTextChanged", 0, "filterTickets", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(view2);
    }

    /**
     * The click listener and text watcher stay attached to their views; only the field references
     * are set to null.
     */
    @Override
    public void reset(T target) {
        target.progressView = null;
        target.noDataCard = null;
        target.noDataText = null;
        target.complaintsRecycler = null;
    }
}
