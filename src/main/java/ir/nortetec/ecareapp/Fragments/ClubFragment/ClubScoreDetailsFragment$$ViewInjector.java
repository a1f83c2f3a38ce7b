/*
 * Binds the score-history screen's views to a ClubScoreDetailsFragment and wires its three click
 * actions. inject finds each view id in the source, casts it to the field's type and stores it on
 * the target. The search, search-close and floating-button views pass their clicks to the
 * fragment's search, clearSearch and favClicked. reset drops the nine stored references, so the
 * fragment must not read them after it runs.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ir.nortetec.ecareapp.R;

public class ClubScoreDetailsFragment$$ViewInjector<T extends ClubScoreDetailsFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Reached through ButterKnife.inject in the fragment's onCreateView, so every field here is
     * filled before onViewCreated reads them. findRequiredView fails with the quoted description
     * if the id is absent from the source. castView checks the found view against the field's
     * declared type. The single view variable is reused for each id in turn, so each listener must
     * be attached before the next lookup overwrites it.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_club_score_history,
                "field 'recycler_club_score_history'");
        target.recyclerView =
                finder.castView(view, R.id.recycler_club_score_history, "field 'recycler_club_score_history'");
        view = finder.findRequiredView(source, R.id.progress_club_score_history,
                "field 'progress_club_score_history'");
        target.progressView =
                finder.castView(view, R.id.progress_club_score_history, "field 'progress_club_score_history'");
        view = finder.findRequiredView(source, R.id.image_club_score_history_search_close,
                "field 'image_club_score_search_close' and method 'clearSearch'");
        target.searchCloseImage = finder.castView(view, R.id.image_club_score_history_search_close,
                "field 'image_club_score_search_close'");
        // The close icon becomes a field and also gets a listener. The debouncing wrapper drops
        // clicks that arrive in quick succession, then calls clearSearch on the target captured as
        // final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.image_club_score_history_search,
                "field 'image_club_score_search' and method 'search'");
        target.searchImage =
                finder.castView(view, R.id.image_club_score_history_search, "field 'image_club_score_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        view = finder.findRequiredView(source, R.id.text_club_score_history_details_positive,
                "field 'text_club_score_history_details_positive'");
        target.positiveText = finder.castView(view, R.id.text_club_score_history_details_positive,
                "field 'text_club_score_history_details_positive'");
        view = finder.findRequiredView(source, R.id.text_club_score_history_details_main,
                "field 'text_club_score_history_details_main'");
        target.mainText = finder.castView(view, R.id.text_club_score_history_details_main,
                "field 'text_club_score_history_details_main'");
        view = finder.findRequiredView(source, R.id.text_club_score_history_details_negative,
                "field 'text_club_score_history_details_negative'");
        target.negativeText = finder.castView(view, R.id.text_club_score_history_details_negative,
                "field 'text_club_score_history_details_negative'");
        view = finder.findRequiredView(source, R.id.edittext_club_score_history_search,
                "field 'edittext_club_history_score_search'");
        target.searchEdit = finder.castView(view, R.id.edittext_club_score_history_search,
                "field 'edittext_club_history_score_search'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar_support_callback_fragment,
                "field 'collapsing_toolbar_support_callback_fragment'");
        target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar_support_callback_fragment,
                "field 'collapsing_toolbar_support_callback_fragment'");
        // The floating button is looked up only to attach favClicked. No field holds it, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.fab_fragment_score_details, "method 'favClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.favClicked();
            }
        });
    }

    /**
     * Clears only the field references; the listeners attached in inject stay on the views
     * themselves.
     */
    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.progressView = null;
        target.searchCloseImage = null;
        target.searchImage = null;
        target.positiveText = null;
        target.mainText = null;
        target.negativeText = null;
        target.searchEdit = null;
        target.collapsingToolbar = null;
    }
}
