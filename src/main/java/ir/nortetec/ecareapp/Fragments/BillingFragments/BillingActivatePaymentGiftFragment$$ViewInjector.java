/*
 * Wires BillingActivatePaymentGiftFragment's widget fields to views in its inflated layout and
 * routes clicks to its methods. inject looks up each view by id through the ButterKnife Finder,
 * casts it to the field's type and assigns it directly, so the target's fields cannot be private.
 * The three option radio buttons share one handler, onRadioButtonClicked, while the floating
 * action button and the activate button call fab and activeBirthdayGift. reset clears the seven
 * view fields on the target.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class BillingActivatePaymentGiftFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingActivatePaymentGiftFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Binding
        target.relLayActivatePaymentGift = (RelativeLayout)
                finder.castView((View) finder.findRequiredView(source, R.id.rel_lay_activate_payment_gift,
                "field 'rel_lay_activate_payment_gift'"), R.id.rel_lay_activate_payment_gift,
                "field 'rel_lay_activate_payment_gift'");
        target.captionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_activate_payment_gift_caption,
                "field 'txt_activate_payment_gift_caption'"), R.id.txt_activate_payment_gift_caption,
                "field 'txt_activate_payment_gift_caption'");
        target.contentCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.crd_content,
                "field 'crd_content'"), R.id.crd_content, "field 'crd_content'");
        // The same View reference is both stored in a field and given a click listener, which is
        // why the description names both the field and the method.
        View view = finder.findRequiredView(source, R.id.radio_activate_payment_gift_option_1,
                "field 'radio_activate_payment_gift_option_1' and method 'onRadioButtonClicked'");
        target.option1Button = (RadioButton) finder.castView(view, R.id.radio_activate_payment_gift_option_1,
                "field 'radio_activate_payment_gift_option_1'");
        // DebouncingOnClickListener drops a click that follows another too quickly. castParam
        // casts the clicked view to AppCompatRadioButton, the handler's parameter type, and names
        // the method and argument index if that cast fails.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked((AppCompatRadioButton) finder.castParam(p0,
                        "doClick", 0, "onRadioButtonClicked", 0));
            }
        });

        view = finder.findRequiredView(source, R.id.radio_activate_payment_gift_option_2,
                "field 'radio_activate_payment_gift_option_2' and method 'onRadioButtonClicked'");
        target.option2Button = (RadioButton) finder.castView(view, R.id.radio_activate_payment_gift_option_2,
                "field 'radio_activate_payment_gift_option_2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked((AppCompatRadioButton) finder.castParam(p0,
                        "doClick", 0, "onRadioButtonClicked", 0));
            }
        });

        view = finder.findRequiredView(source, R.id.radio_activate_payment_gift_option_3,
                "field 'radio_activate_payment_gift_option_3' and method 'onRadioButtonClicked'");
        target.option3Button = (RadioButton) finder.castView(view, R.id.radio_activate_payment_gift_option_3,
                "field 'radio_activate_payment_gift_option_3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked((AppCompatRadioButton) finder.castParam(p0,
                        "doClick", 0, "onRadioButtonClicked", 0));
            }
        });

        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source,
                R.id.progress_active_payment_gift, "field 'progress_active_payment_gift'"),
                R.id.progress_active_payment_gift, "field 'progress_active_payment_gift'");

        // The floating action button and the activate button only get listeners and are not stored
        // in fields.
        view = finder.findRequiredView(source, R.id.fab_active_payment_gift, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fab();
            }
        });

        view = finder.findRequiredView(source, R.id.btn_activate_payment_gift, "method 'activeBirthdayGift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activeBirthdayGift();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.relLayActivatePaymentGift = null;
        target.captionText = null;
        target.contentCard = null;
        target.option1Button = null;
        target.option2Button = null;
        target.option3Button = null;
        target.progressView = null;
    }
}
