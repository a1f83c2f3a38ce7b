/*
 * Binds the phone-tracking layout's views to the fragment's package-private fields and attaches
 * its two click handlers, following ButterKnife's Injector contract. ButterKnife.inject in the
 * fragment's onCreateView drives inject, which looks each id up in the inflated root; reset clears
 * the same three fields afterwards.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServicePhoneTrackingFragment$$ViewInjector<T extends ServicePhoneTrackingFragment>
        implements ButterKnife.Injector<T> {
    public ServicePhoneTrackingFragment$$ViewInjector() {
    }

    @Override
    public void inject(final ButterKnife.Finder paramFinder, final T paramT, Object paramObject) {
        // Every field lookup runs before any listener is attached, so a missing required id ends
        // inject before either button is wired; the quoted string only labels the field in the
        // library's error message.
        paramT.progressView =
                (SpinKitView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.progress_phone_tracking, "field 'progress_phone_tracking'"), R.id.progress_phone_tracking, "field 'progress_phone_tracking'");
        paramT.imeiInput = (EditText) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.edittext_phone_tracking_imei, "field 'edittext_phone_tracking_imei'"), R.id.edittext_phone_tracking_imei, "field 'edittext_phone_tracking_imei'");
        paramT.descriptionText = (TextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.text_phone_tracking_description, "field 'text_phone_tracking_description'"), R.id.text_phone_tracking_description, "field 'text_phone_tracking_description'");
        ((View) paramFinder.findRequiredView(paramObject, R.id.fab_phone_tracking, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramT.openTrackingService();
            }
        });
        ((View) paramFinder.findRequiredView(paramObject, R.id.button_phone_tracking, "method 'btn_tracking'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramT.trackByImei();
            }
        });
    }

    /**
     * Only the three view fields are nulled; the click listeners set in inject stay on their
     * views.
     */
    public void reset(T paramT) {
        paramT.progressView = null;
        paramT.imeiInput = null;
        paramT.descriptionText = null;
    }
}
