/*
 * Binds ChargeWalletFragment's layout views to its fields, routes their clicks to its onClick, and
 * undoes both in unbind. The constructor lets the base binding run first. It then looks up each
 * required view, casts those that have a field, keeps each clickable view, and gives it a
 * debouncing listener that calls target.onClick. unbind nulls the fragment's fields, detaches
 * every stored listener and then calls the base unbind. Calling unbind a second time throws.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

/**
 * Extends the base sheet's binding so the inherited views are bound and released by super.
 */
public class ChargeWalletFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    public ChargeWalletFragment target;

    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    public View closeBottomSheetView;
    public View increaseWalletBtnView;
    public View fiveThousandBtnView;

    public View tenThousandsBtnView;

    public View twentyBtnView;

    public View minusBtnView;
    public View plusBtnView;
    public View moreDetailLayoutView;

    public ChargeWalletFragment_ViewBinding(ChargeWalletFragment target,
                                            View source) {
        // Runs first so the base class's bindings exist before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the message names the
        // field and method involved.
        view = Utils.findRequiredView(source, R.id.close_bottom_sheet_charge_wallet_fragment,

                "field 'closeBottomSheet' and method 'onClick'");

        // Checks that the close view is an ImageView; the fragment has no field for it, only the
        // view stored below.
        Utils.castView(view, R.id.close_bottom_sheet_charge_wallet_fragment,
                "field 'closeBottomSheet'", ImageView.class);

        this.closeBottomSheetView = view;

        // The debouncing listener drops clicks that arrive in quick succession, before the
        // fragment's own isClickAllowed check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.increase_wallet_btn_charge_wallet_fragment, "field 'increaseWalletBtn' and method 'onClick'");

        target.increaseWalletBtn = Utils.castView(view, R.id.increase_wallet_btn_charge_wallet_fragment, "field 'increaseWalletBtn'", Button.class);

        this.increaseWalletBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The price field gets no click listener; plus and minus are separate views.
        target.priceEdt = Utils.castView(
                Utils.findRequiredView(source, R.id.price_edt,
                "field 'priceEdt'"), R.id.price_edt, "field 'priceEdt'", PriceEditText.class);

        target.rialFormatTv = Utils.castView(

                Utils.findRequiredView(source, R.id.rial_format_price_tv, "field 'rialFormatTv'"),

                R.id.rial_format_price_tv,

                        "field 'rialFormatTv'",

                TextView.class);


        view = Utils.findRequiredView(source,

                R.id.five_thousands_btn_charge_wallet_fragment,

                "field 'fiveThousandBtn' and method 'onClick'");

        target.fiveThousandBtn =

        Utils.castView(
                view, R.id.five_thousands_btn_charge_wallet_fragment,
                "field 'fiveThousandBtn'",

                MaterialButton.class);

        this.fiveThousandBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ten_thousands_btn_charge_wallet_fragment, "field 'tenThousandsBtn' and method 'onClick'");

        target.tenThousandsBtn = Utils.castView(view, R.id.ten_thousands_btn_charge_wallet_fragment, "field 'tenThousandsBtn'", MaterialButton.class);

        this.tenThousandsBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.twenty_thousands_btn_charge_wallet_fragment, "field 'twentyBtn' and method 'onClick'");

        target.twentyBtn = Utils.castView(view, R.id.twenty_thousands_btn_charge_wallet_fragment, "field 'twentyBtn'", MaterialButton.class);

        this.twentyBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        target.userCreditTv = Utils.castView(Utils.findRequiredView(source, R.id.user_credit_tv_charge_wallet_fragment, "field 'userCreditTv'"), R.id.user_credit_tv_charge_wallet_fragment, "field 'userCreditTv'", TextView.class);

        target.moreDetailTv = Utils.castView(Utils.findRequiredView(source, R.id.more_detail_tv_charge_wallet_fragment, "field 'moreDetailTv'"), R.id.more_detail_tv_charge_wallet_fragment, "field 'moreDetailTv'", TextView.class);

        // Plus, minus and the details row are bound only to onClick, with no fragment field.
        view = Utils.findRequiredView(source, R.id.plus_iv_edit_text, "method 'onClick'");
        this.plusBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.minus_iv_edit_text, "method 'onClick'");

        this.minusBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.more_detail_ll_charge_wallet_fragment,

                "method 'onClick'");

        this.moreDetailLayoutView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

        ChargeWalletFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears target before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.increaseWalletBtn = null;

        target.priceEdt = null;

        target.rialFormatTv = null;

        target.fiveThousandBtn = null;

        target.tenThousandsBtn = null;

        target.twentyBtn = null;
        target.userCreditTv = null;

        target.moreDetailTv = null;

        // Removing the listeners stops late clicks from reaching a fragment whose view fields are
        // already null.
        this.closeBottomSheetView.setOnClickListener(null);

        this.closeBottomSheetView = null;

        this.increaseWalletBtnView.setOnClickListener(null);

        this.increaseWalletBtnView = null;

        this.fiveThousandBtnView.setOnClickListener(null);

        this.fiveThousandBtnView = null;

        this.tenThousandsBtnView.setOnClickListener(null);

        this.tenThousandsBtnView = null;

        this.twentyBtnView.setOnClickListener(null);

        this.twentyBtnView = null;

        this.plusBtnView.setOnClickListener(null);

        this.plusBtnView = null;

        this.minusBtnView.setOnClickListener(null);

        this.minusBtnView = null;

        this.moreDetailLayoutView.setOnClickListener(null);

        this.moreDetailLayoutView = null;

        // The base bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
