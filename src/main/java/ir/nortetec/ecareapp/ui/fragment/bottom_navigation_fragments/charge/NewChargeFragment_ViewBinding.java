/*
 * Binds the purchase screen's views into NewChargeFragment's fields and routes five clickable
 * views to its single onClick, extending the binding of the shared full bottom-sheet style base.
 * The constructor first lets the base class bind its own views, then looks up each view here by id
 * and casts it to its field type. Buy, close, minus, plus and the transparent background all call
 * the same onClick, which has to tell them apart by view id. unbind clears this class's fields and
 * listeners and then hands over to the base unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

public class NewChargeFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Held separately from the base class's own target reference, and cleared first in unbind.
     */
    public NewChargeFragment target5;

    /**
     * Kept so unbind can detach the buy button's listener after the fragment field has been
     * nulled.
     */
    public View buyBtnView;

    public View closeBottomSheetView;

    public View minusView;

    public View transparentBackgroundView;

    public View plusView;

    public NewChargeFragment_ViewBinding(final NewChargeFragment target5, View source) {
        // The base binding runs first, so its views are in place before any field here is set.
        super(target5, source);

        this.target5 = target5;

        View view;
        view = Utils.findRequiredView(source, R.id.buy_charge_btn_new_charge_fragment, "field 'buyBtn' and method 'onClick'");
        target5.buyBtn = Utils.castView(view, R.id.buy_charge_btn_new_charge_fragment, "field 'buyBtn'", MaterialButton.class);
        buyBtnView = view;
        // Each DebouncingOnClickListener drops a click that follows one it has just handled, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target5.onClick(clicked);
            }
        });
        target5.typeRv = Utils.castView(Utils.findRequiredView(source, R.id.charge_type_rv_new_charge_fragment, "field 'typeRv'"), R.id.charge_type_rv_new_charge_fragment, "field 'typeRv'", RecyclerView.class);
        target5.priceRv = Utils.castView(Utils.findRequiredView(source, R.id.price_rv_new_charge_fragment, "field 'priceRv'"), R.id.price_rv_new_charge_fragment, "field 'priceRv'", RecyclerView.class);
        target5.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
        target5.phoneNumberHolderLL = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_ll_new_charge_fragment, "field 'phoneNumberHolderLL'"), R.id.phone_number_ll_new_charge_fragment, "field 'phoneNumberHolderLL'", LinearLayout.class);
        target5.phoneNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt, "field 'phoneNumberEt'"), R.id.phone_number_edt, "field 'phoneNumberEt'", PhoneNumberEditText.class);
        target5.desiredLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.desired_amount_ll_new_charge_fragment, "field 'desiredLinearLayout'"), R.id.desired_amount_ll_new_charge_fragment, "field 'desiredLinearLayout'", LinearLayout.class);
        target5.priceEditText = Utils.castView(Utils.findRequiredView(source, R.id.price_edt, "field 'priceEditText'"), R.id.price_edt, "field 'priceEditText'", PriceEditText.class);
        target5.rialFormatTv = Utils.castView(Utils.findRequiredView(source, R.id.rial_format_price_tv, "field 'rialFormatTv'"), R.id.rial_format_price_tv, "field 'rialFormatTv'", TextView.class);
        // The close icon is both a field and a click source, like the buy button.
        view = Utils.findRequiredView(source, R.id.close_charge_buy_fragment, "field 'closeBottomSheet' and method 'onClick'");
        target5.closeBottomSheet = Utils.castView(view, R.id.close_charge_buy_fragment, "field 'closeBottomSheet'", ImageView.class);
        closeBottomSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target5.onClick(clicked);
            }
        });
        target5.aclHolderCv = Utils.castView(Utils.findRequiredView(source, R.id.acl_holder_cv_new_charge_fragment, "field 'aclHolderCv'"), R.id.acl_holder_cv_new_charge_fragment, "field 'aclHolderCv'", CardView.class);
        target5.headerTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.header_title_tv_new_charge_fragment, "field 'headerTitleTv'"), R.id.header_title_tv_new_charge_fragment, "field 'headerTitleTv'", MaterialTextView.class);
        // The two borders are kept as plain Views, so they skip the cast step.
        target5.typeBorder = Utils.findRequiredView(source, R.id.type_border_new_charge_fragment, "field 'typeBorder'");
        target5.priceBorder = Utils.findRequiredView(source, R.id.price_border_view_new_charge_fragment, "field 'priceBorder'");
        target5.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.holder_scroll_view, "field 'scrollView'"), R.id.holder_scroll_view, "field 'scrollView'", ScrollView.class);
        // Minus, plus and the transparent background are bound only for clicks, and the fragment
        // gets no field for them. The references stored here are the only ones kept.
        view = Utils.findRequiredView(source, R.id.minus_iv_edit_text, "method 'onClick'");
        minusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target5.onClick(clicked);
            }
        });
        // The id is named for the base full bottom-sheet layout, yet its click goes to this
        // fragment's onClick.
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        transparentBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target5.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.plus_iv_edit_text, "method 'onClick'");
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target5.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewChargeFragment target5 = this.target5;
        // Throws on a second call, before the base unbind is reached, because target5 is already
        // null.
        if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;

        target5.buyBtn = null;
        target5.typeRv = null;
        target5.priceRv = null;
        target5.activeNumberTv = null;
        target5.phoneNumberHolderLL = null;
        target5.phoneNumberEt = null;
        target5.desiredLinearLayout = null;
        target5.priceEditText = null;
        target5.rialFormatTv = null;
        target5.closeBottomSheet = null;
        target5.aclHolderCv = null;
        target5.headerTitleTv = null;
        target5.typeBorder = null;
        target5.priceBorder = null;
        target5.scrollView = null;

        // Listeners are removed through the stored views rather than the fragment fields, since
        // those fields are already null and three of the views never had one.
        buyBtnView.setOnClickListener(null);
        buyBtnView = null;
        closeBottomSheetView.setOnClickListener(null);
        closeBottomSheetView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        transparentBackgroundView.setOnClickListener(null);
        transparentBackgroundView = null;
        plusView.setOnClickListener(null);
        plusView = null;

        // The base unbind runs last, after this class's own state has been cleared.
        super.unbind();
    }
}
