/*
 * Connects CardNumbersFragment to its layout on top of the base bottom-sheet bindings, which the
 * constructor sets up first. It fills six view fields and routes clicks on the card field, confirm
 * button, scan row and close control to the fragment's onClick through debouncing listeners.
 * unbind clears its own fields and listeners, then calls the base unbind last; a second call
 * throws.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.BankCardEditText;
import ir.nortetec.ecareapp.ui.widgets.CustomRecyclerViewHeightSpec;

public class CardNumbersFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    public CardNumbersFragment target;
    public View editTextView;
    public View confirmBtnView;
    public View scanCardLlView;
    public View closeBottomSheetView;

    @UiThread
    public CardNumbersFragment_ViewBinding(final CardNumbersFragment target, View source) {
        // The base class binds its own views first, before this class adds the fragment's fields.
        super(target, source);
        this.target = target;

        View view;
        // The card number field is both stored and clickable, so taps on it also reach onClick.
        view = Utils.findRequiredView(source, R.id.cards_et_card_numbers_fragment, "field 'editText' and method 'onClick'");
        target.editText = Utils.castView(view, R.id.cards_et_card_numbers_fragment, "field 'editText'", BankCardEditText.class);
        editTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn_card_numbers_fragment, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn_card_numbers_fragment, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four views are only stored in fields; none of them gets a click listener.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_card_numbers_fragment, "field 'recyclerView'"), R.id.rv_card_numbers_fragment, "field 'recyclerView'", CustomRecyclerViewHeightSpec.class);
        target.bankLogoIv = Utils.castView(Utils.findRequiredView(source, R.id.bank_iv_card_numbers_fragment, "field 'bankLogoIv'"), R.id.bank_iv_card_numbers_fragment, "field 'bankLogoIv'", ImageView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_card_numbers_fragment, "field 'loading'"), R.id.loading_sv_card_numbers_fragment, "field 'loading'", SpinKitView.class);
        target.linearLayout = Utils.castView(Utils.findRequiredView(source, R.id.linear_ll_card_numbers_fragment, "field 'linearLayout'"), R.id.linear_ll_card_numbers_fragment, "field 'linearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.scan_card_ll_card_number_fragment, "field 'scanCardLl' and method 'onClick'");
        // The cast only checks that the view is a LinearLayout; its result is not stored, and the
        // view is kept only for its listener.
        Utils.castView(view, R.id.scan_card_ll_card_number_fragment, "field 'scanCardLl'", LinearLayout.class);
        scanCardLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close control has no field; only its click is routed to onClick.
        view = Utils.findRequiredView(source, R.id.close_bottom_sheet_card_number_fragment, "method 'onClick'");
        closeBottomSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CardNumbersFragment target = this.target;
        // Clearing target first makes any repeated unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.confirmBtn = null;
        target.recyclerView = null;
        target.bankLogoIv = null;
        target.loading = null;
        target.linearLayout = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        editTextView.setOnClickListener(null);
        editTextView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        scanCardLlView.setOnClickListener(null);
        scanCardLlView = null;
        closeBottomSheetView.setOnClickListener(null);
        closeBottomSheetView = null;

        // The base bindings are released last, after this class has cleared its own state.
        super.unbind();
    }
}
