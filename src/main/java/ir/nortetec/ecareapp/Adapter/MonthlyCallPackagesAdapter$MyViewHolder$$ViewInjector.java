/*
 * Connects MonthlyCallPackagesAdapter.MyViewHolder to its row layout. inject looks up each
 * required view by id, casts it and stores it in the holder's matching field. It then attaches
 * debounced click handlers that forward to the holder's three click methods. ButterKnife.inject in
 * the holder's constructor runs this once per holder, so the fields are set before bind is ever
 * called. reset clears the view fields again.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class MonthlyCallPackagesAdapter$MyViewHolder$$ViewInjector<T extends MonthlyCallPackagesAdapter.MyViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row and names the field in its
        // message, so every view looked up here must exist in item_monthly_call_package.
        view = finder.findRequiredView(source, R.id.text_item_buy_monthly_call_package_package_name, "field 'txtTitle'");
        target.txtTitle = finder.<TextView>castView(view, R.id.text_item_buy_monthly_call_package_package_name, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.text_item_buy_monthly_call_package_package_definition, "field 'txtTraffic'");
        target.txtTraffic = finder.<TextView>castView(view, R.id.text_item_buy_monthly_call_package_package_definition, "field 'txtTraffic'");
        view = finder.findRequiredView(source, R.id.text_item_buy_monthly_call_package_package_price, "field 'txtTrafficCost'");
        target.txtTrafficCost = finder.<TextView>castView(view, R.id.text_item_buy_monthly_call_package_package_price, "field 'txtTrafficCost'");
        view = finder.findRequiredView(source, R.id.text_item_buy_monthly_call_package_package_duration, "field 'txtTrafficDuration'");
        target.txtTrafficDuration = finder.<TextView>castView(view, R.id.text_item_buy_monthly_call_package_package_duration, "field 'txtTrafficDuration'");
        view = finder.findRequiredView(source, R.id.view_flipper_monthly_call_package, "field 'viewFlipperMonthlyCallPackage'");
        target.viewFlipperMonthlyCallPackage = finder.<ViewFlipper>castView(view, R.id.view_flipper_monthly_call_package, "field 'viewFlipperMonthlyCallPackage'");
        view = finder.findRequiredView(source, R.id.text_buy_monthly_call_package_confirm, "field 'txtConfirmationText'");
        target.txtConfirmationText = finder.<TextView>castView(view, R.id.text_buy_monthly_call_package_confirm, "field 'txtConfirmationText'");
        // A tap anywhere on the detail area starts the flip to the confirmation side.
        view = finder.findRequiredView(source, R.id.r_layout_buy_monthly_call_package_detail, "method 'activateBtnClick'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap does not flip twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.activateBtnClick(clicked);
            }
        });
        // Yes and No are the two buttons on the confirmation side of the flipper.
        view = finder.findRequiredView(source, R.id.button_buy_monthly_call_package_yes, "method 'onYesBtnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onYesBtnClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.button_buy_monthly_call_package_no, "method 'onNoBtnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoBtnClicked(clicked);
            }
        });
    }

    /**
     * Only the view fields are cleared; the click listeners set in inject stay attached to their
     * views.
     */
    public void reset(T target) {
        target.txtTitle = null;
        target.txtTraffic = null;
        target.txtTrafficCost = null;
        target.txtTrafficDuration = null;
        target.viewFlipperMonthlyCallPackage = null;
        target.txtConfirmationText = null;
    }

}
