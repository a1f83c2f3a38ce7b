/*
 * Binds the fragment's views and click handlers for ButterKnife. inject looks up four required
 * views in the source layout, casts each one to its field type and assigns it to the target. It
 * then wires three debounced click listeners that forward to the target's btn_info, btn_buy and
 * loadContacts methods. reset nulls the four view fields again; the click listeners stay on the
 * views.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class StartRechargeOrderFragmnet$$ViewInjector<T extends StartRechargeOrderFragmnet> implements ButterKnife.Injector<T>
{
    /**
     * Each findRequiredView call fails, reporting the given description, when its id is absent, so
     * the source layout must contain all seven ids. The description names the field or method that
     * needed the view.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.spinner_recharge_order_selectChargeCard = (Spinner) finder.castView(
                (View) finder.findRequiredView(source, R.id.spinner_recharge_order_selectChargeCard, "field 'spinner_recharge_order_selectChargeCard'"),
                R.id.spinner_recharge_order_selectChargeCard,
                "field 'spinner_recharge_order_selectChargeCard'");

        target.spinner_recharge_order_selectBank = (Spinner) finder.castView(
                (View) finder.findRequiredView(source, R.id.spinner_recharge_order_selectBank, "field 'spinner_recharge_order_selectBank'"),
                R.id.spinner_recharge_order_selectBank,
                "field 'spinner_recharge_order_selectBank'");

        target.ll_recharge_order_information_desired = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_recharge_order_information_desired, "field 'll_recharge_order_information_desired'"),
                R.id.ll_recharge_order_information_desired,
                "field 'll_recharge_order_information_desired'");

        target.et_recharge_order_selectChargeCard_desired = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.et_recharge_order_selectChargeCard_desired, "field 'et_recharge_order_selectChargeCard_desired'"),
                R.id.et_recharge_order_selectChargeCard_desired,
                "field 'et_recharge_order_selectChargeCard_desired'");

        // The same local view variable is reused for each clickable view; only the listeners keep
        // a reference to the target.
        View view = finder.findRequiredView(source, R.id.image_start_recharge_order_info, "method 'btn_info'");
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls the
        // target method once.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.btn_info();
                    }
                });

        view = finder.findRequiredView(source, R.id.button_recharge_order_buyChargeCard, "method 'btn_buy'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.btn_buy();
                    }
                });

        view = finder.findRequiredView(source, R.id.btn_load_contacts, "method 'loadContacts'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.loadContacts();
            }
        });
    }

    /**
     * Only the four injected fields are nulled; the fragment finds phoneNumberEdit and
     * progressView by hand, and reset leaves them alone.
     */
    @Override
    public void reset(T target)
    {
        target.spinner_recharge_order_selectChargeCard    = null;
        target.spinner_recharge_order_selectBank          = null;
        target.ll_recharge_order_information_desired      = null;
        target.et_recharge_order_selectChargeCard_desired = null;
    }
}
