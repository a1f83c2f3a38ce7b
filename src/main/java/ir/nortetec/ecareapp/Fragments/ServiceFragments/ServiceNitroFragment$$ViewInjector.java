/*
 * Connects the nitro fragment to its inflated layout. The progress indicator and the list view are
 * looked up by id and stored on the fragment, and two views get click listeners that call the
 * fragment's own methods. reset clears only the two stored views and leaves the listeners on their
 * views.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceNitroFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceNitroFragment>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder,
                       final T target,
                       Object source)
    {
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so both ids must stay in the fragment's layout.
        target.progressView = finder.castView(finder.findRequiredView(source, R.id.progress_nitro, "field 'progress_nitro'"), R.id.progress_nitro, "field 'progress_nitro'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_nitro, "field 'recycler_nitro'"), R.id.recycler_nitro, "field 'recycler_nitro'");
        ((View) finder.findRequiredView(source, R.id.fab_nitro, "method 'fab'")).setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View view)
                    {
                        target.onFabClick();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.image_nitro_info, "method 'info'")).setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View view)
                    {
                        target.showInfoDialog();
                    }
                });
    }

    /**
     * After reset, the fragment's progressView and recyclerView are null, so fragment code must
     * not touch them until inject runs again.
     */
    @Override
    public void reset(T target)
    {
        target.progressView = null;
        target.recyclerView = null;
    }
}
