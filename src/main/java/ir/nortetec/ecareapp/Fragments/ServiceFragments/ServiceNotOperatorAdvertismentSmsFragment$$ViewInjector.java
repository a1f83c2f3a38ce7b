/*
 * Connects the advertising-SMS fragment to its inflated layout. The switch and the progress
 * indicator are looked up by id and stored on the fragment, and the floating button's click is
 * routed to the fragment's onFabClick. reset clears the two stored views but leaves the click
 * listener on its view.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceNotOperatorAdvertismentSmsFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceNotOperatorAdvertismentSmsFragment>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder,
                       final T target,
                       Object source)
    {
        // Each lookup uses findRequiredView, so a layout missing any of these ids fails here
        // rather than leaving a null field.
        target.advertisingSwitch = finder.castView(finder.findRequiredView(source, R.id.switch_advertising_sms, "field 'switch_advertising_sms'"), R.id.switch_advertising_sms, "field 'switch_advertising_sms'");
        target.progressView = finder.castView(finder.findRequiredView(source, R.id.progress_advertising_sms, "field 'progress_advertising_sms'"), R.id.progress_advertising_sms, "field 'progress_advertising_sms'");
        ((View) finder.findRequiredView(source, R.id.fab_advertising_sms, "method 'fab'")).setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View view)
                    {
                        target.onFabClick();
                    }
                });
    }

    @Override
    public void reset(T target)
    {
        // After reset, the fragment's switch and progress fields are null until the next inject.
        target.advertisingSwitch = null;
        target.progressView = null;
    }
}
