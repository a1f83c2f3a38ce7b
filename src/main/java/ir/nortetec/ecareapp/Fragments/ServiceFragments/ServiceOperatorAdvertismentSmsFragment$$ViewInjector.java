/*
 * Binds the switch, spinner and content layout of the advertising SMS screen to fragment fields
 * and wires the floating button to showAdvertisingSms. reset clears the three fields again.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ServiceOperatorAdvertismentSmsFragment$$ViewInjector
        <T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceOperatorAdvertismentSmsFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup throws if its id is missing from the source view, so a layout without one of
     * these ids fails at injection.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.smsSwitch = (androidx.appcompat.widget.SwitchCompat) finder.castView(
                finder.findRequiredView(source, R.id.switch_operator_advertising_sms,
                        "field 'switch_operator_advertising_sms'"),
                R.id.switch_operator_advertising_sms, "field 'switch_operator_advertising_sms'");
        target.progressView = (com.github.ybq.android.spinkit.SpinKitView) finder.castView(
                finder.findRequiredView(source, R.id.progress_operator_advertisement_sms,
                        "field 'progress_operator_advertisement_sms'"),
                R.id.progress_operator_advertisement_sms, "field 'progress_operator_advertisement_sms'");
        target.advertisingLayout = (android.widget.RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.lay_advertising_sms,
                        "field 'lay_advertising_sms'"),
                R.id.lay_advertising_sms, "field 'lay_advertising_sms'");
        View view;
        // The debouncing listener ignores clicks that arrive in quick succession on the floating
        // button.
        view = finder.findRequiredView(source, R.id.fab_operator_advertisment_sms, "method 'fab'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.showAdvertisingSms();
                    }
                });
    }

    /**
     * Only the fields are cleared; the button's click listener stays attached to the view.
     */
    @Override
    public void reset(T target) {
        target.smsSwitch = null;
        target.progressView = null;
        target.advertisingLayout = null;
    }
}
