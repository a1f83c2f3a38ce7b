/*
 * Connects the views of an inflated IncreaseCreditFragment layout to the fragment's fields and
 * sends clicks on fourteen views to the fragment's single onClick method. The constructor looks up
 * each view by id, casts it into the matching target field and, for clickable views, keeps the
 * view in a field of its own before attaching a listener. unbind reverses this: it clears the
 * fragment's fields, then removes every listener through those kept views. The constructor must
 * run first, and unbind works once; a second call throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

/**
 * Binding class for IncreaseCreditFragment in bills modules
 */
public class IncreaseCreditFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, and that null is how a repeated
     * unbind call is detected.
     */
    public IncreaseCreditFragment target;

    /**
     * Each of these references exists only so unbind can detach the click listener later. Each is
     * the same object that was cast into the matching target field, except rulesBtnView, which has
     * no target field.
     */
    public View fiveThousandsBtnView;
    public View oneMillionButtonView;
    public View oneMillionFiveHundredBtnView;
    public View twoMillionBtnView;
    public View twoMillionFiveHundredBtnView;
    public View threeMillionBtnView;
    public View threeMillionFiveHundredBtnView;
    public View fourMillionBtnView;
    public View fourMillionFiveHundredBtnView;
    public View fiveMillionBtnView;
    public View increaseButtonView;
    public View minusIvView;
    public View plusIvView;
    public View rulesBtnView;

    public IncreaseCreditFragment_ViewBinding(final IncreaseCreditFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and castView throws if
        // the view is not a MaterialButton. The quoted text names the field and method in that
        // error message. The same lookup, cast and listener steps repeat for every clickable view
        // below.
        view = Utils.findRequiredView(source, R.id.five_thousands_btn_increase_credit_fragment, "field 'fiveThousandsBtn' and method 'onClick'");
        target.fiveThousandsBtn = Utils.castView(view, R.id.five_thousands_btn_increase_credit_fragment, "field 'fiveThousandsBtn'", MaterialButton.class);
        fiveThousandsBtnView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. Every
        // listener in this class forwards the clicked view to the same target.onClick, which has
        // to tell the views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_milion_btn_increase_credit_fragment, "field 'oneMillionButton' and method 'onClick'");
        target.oneMillionButton = Utils.castView(view, R.id.one_milion_btn_increase_credit_fragment, "field 'oneMillionButton'", MaterialButton.class);
        oneMillionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_milion_five_hundred_btn_increase_fragment, "field 'oneMillionFiveHundredBtn' and method 'onClick'");
        target.oneMillionFiveHundredBtn = Utils.castView(view, R.id.one_milion_five_hundred_btn_increase_fragment, "field 'oneMillionFiveHundredBtn'", MaterialButton.class);
        oneMillionFiveHundredBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_million_btn_increase_credit_fragment, "field 'twoMillionBtn' and method 'onClick'");
        target.twoMillionBtn = Utils.castView(view, R.id.two_million_btn_increase_credit_fragment, "field 'twoMillionBtn'", MaterialButton.class);
        twoMillionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_milion_five_hundred_rials_btn_increase_fragment, "field 'twoMillionFiveHundredBtn' and method 'onClick'");
        target.twoMillionFiveHundredBtn = Utils.castView(view, R.id.two_milion_five_hundred_rials_btn_increase_fragment, "field 'twoMillionFiveHundredBtn'", MaterialButton.class);
        twoMillionFiveHundredBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The target field here is threeMillionBrn, while the kept reference is
        // threeMillionBtnView; both hold the same view. Renaming either one means changing both
        // the constructor and unbind.
        view = Utils.findRequiredView(source, R.id.three_milion_rials_btn_increase_fragment, "field 'threeMillionBrn' and method 'onClick'");
        target.threeMillionBrn = Utils.castView(view, R.id.three_milion_rials_btn_increase_fragment, "field 'threeMillionBrn'", MaterialButton.class);
        threeMillionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_milion_five_hundred_btn_increase_fragment, "field 'threeMillionFiveHundredBtn' and method 'onClick'");
        target.threeMillionFiveHundredBtn = Utils.castView(view, R.id.three_milion_five_hundred_btn_increase_fragment, "field 'threeMillionFiveHundredBtn'", MaterialButton.class);
        threeMillionFiveHundredBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.four_milion_btn_increase_fragment, "field 'fourMillionBtn' and method 'onClick'");
        target.fourMillionBtn = Utils.castView(view, R.id.four_milion_btn_increase_fragment, "field 'fourMillionBtn'", MaterialButton.class);
        fourMillionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.four_milion_five_hundred_btn_increase_fragment, "field 'fourMillionFiveHundredBtn' and method 'onClick'");
        target.fourMillionFiveHundredBtn = Utils.castView(view, R.id.four_milion_five_hundred_btn_increase_fragment, "field 'fourMillionFiveHundredBtn'", MaterialButton.class);
        fourMillionFiveHundredBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.five_milions_rials_btn_increase_fragment, "field 'fiveMillionBtn' and method 'onClick'");
        target.fiveMillionBtn = Utils.castView(view, R.id.five_milions_rials_btn_increase_fragment, "field 'fiveMillionBtn'", MaterialButton.class);
        fiveMillionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The price input and, below, rialsInEditText are bound without a listener. They get no
        // kept View reference, so unbind only clears their target fields.
        target.editText = Utils.castView(Utils.findRequiredView(source, R.id.price_edt, "field 'editText'"), R.id.price_edt, "field 'editText'", PriceEditText.class);
        // The increase button is cast to LoadingButton, not MaterialButton, so a layout that
        // declares another type at this id fails the cast.
        view = Utils.findRequiredView(source, R.id.increase_credit_btn_increase_credit_fragment, "field 'increaseButton' and method 'onClick'");
        target.increaseButton = Utils.castView(view, R.id.increase_credit_btn_increase_credit_fragment, "field 'increaseButton'", LoadingButton.class);
        increaseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rialsInEditText = Utils.castView(Utils.findRequiredView(source, R.id.rial_format_price_tv, "field 'rialsInEditText'"), R.id.rial_format_price_tv, "field 'rialsInEditText'", TextView.class);
        // The minus and plus controls are ImageViews, yet they still send their clicks to the same
        // onClick as the amount buttons.
        view = Utils.findRequiredView(source, R.id.minus_iv_edit_text, "field 'minusIv' and method 'onClick'");
        target.minusIv = Utils.castView(view, R.id.minus_iv_edit_text, "field 'minusIv'", ImageView.class);
        minusIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.plus_iv_edit_text, "field 'plusIv' and method 'onClick'");
        target.plusIv = Utils.castView(view, R.id.plus_iv_edit_text, "field 'plusIv'", ImageView.class);
        plusIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The rules button needs only a listener. The target has no field for it, so nothing is
        // cast. InstallmentFragment_ViewBinding binds this same id in the same way.
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IncreaseCreditFragment target = this.target;
        // this.target is nulled right after this check, so a second unbind call fails here instead
        // of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets a destroyed view hierarchy be collected while
        // the fragment object itself stays alive.
        target.fiveThousandsBtn = null;
        target.oneMillionButton = null;
        target.oneMillionFiveHundredBtn = null;
        target.twoMillionBtn = null;
        target.twoMillionFiveHundredBtn = null;
        target.threeMillionBrn = null;
        target.threeMillionFiveHundredBtn = null;
        target.fourMillionBtn = null;
        target.fourMillionFiveHundredBtn = null;
        target.fiveMillionBtn = null;
        target.editText = null;
        target.increaseButton = null;
        target.rialsInEditText = null;
        target.minusIv = null;
        target.plusIv = null;

        // Each listener captured target, so removing it cuts the link from view to fragment. These
        // calls rely on the constructor having finished, because a kept View field that is still
        // null would throw here.
        fiveThousandsBtnView.setOnClickListener(null);
        fiveThousandsBtnView = null;
        oneMillionButtonView.setOnClickListener(null);
        oneMillionButtonView = null;
        oneMillionFiveHundredBtnView.setOnClickListener(null);
        oneMillionFiveHundredBtnView = null;
        twoMillionBtnView.setOnClickListener(null);
        twoMillionBtnView = null;
        twoMillionFiveHundredBtnView.setOnClickListener(null);
        twoMillionFiveHundredBtnView = null;
        threeMillionBtnView.setOnClickListener(null);
        threeMillionBtnView = null;
        threeMillionFiveHundredBtnView.setOnClickListener(null);
        threeMillionFiveHundredBtnView = null;
        fourMillionBtnView.setOnClickListener(null);
        fourMillionBtnView = null;
        fourMillionFiveHundredBtnView.setOnClickListener(null);
        fourMillionFiveHundredBtnView = null;
        fiveMillionBtnView.setOnClickListener(null);
        fiveMillionBtnView = null;
        increaseButtonView.setOnClickListener(null);
        increaseButtonView = null;
        minusIvView.setOnClickListener(null);
        minusIvView = null;
        plusIvView.setOnClickListener(null);
        plusIvView = null;
        rulesBtnView.setOnClickListener(null);
        rulesBtnView = null;
    }
}
