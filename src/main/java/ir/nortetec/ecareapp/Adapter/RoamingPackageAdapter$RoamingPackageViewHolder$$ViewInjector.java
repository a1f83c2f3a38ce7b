/*
 * Connects each view field of a RoamingPackageAdapter row holder to the view with the matching id
 * inside the row layout, and clears those fields again. The holder's constructor calls
 * ButterKnife.inject(this, itemView), which reaches inject here with the row view as source. Only
 * after that call returns are the fields usable, which is why the holder registers its click
 * listeners after it. reset sets every field bound by inject back to null, so the two methods must
 * list the same set of fields.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound T lets the same injector fill any subclass of RoamingPackageViewHolder, since it
 * only touches fields declared on that holder.
 */
public class RoamingPackageAdapter$RoamingPackageViewHolder$$ViewInjector<T extends ir.nortetec.ecareapp.Adapter.RoamingPackageAdapter.RoamingPackageViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Looks up twenty-five views one after another, each as a findRequiredView followed by
     * castView on the same id. The quoted description names the field in the error raised when the
     * view is missing from source or has the wrong type. Because every lookup is required, a row
     * layout that lacks any of these ids fails when the holder is created, not later when bind or
     * onClick touches the field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The flipper is looked up first; it holds the faces of the row that onClick switches
        // between with showNext and showPrevious.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.view_flipper_buy_roaming_package, "field 'view_flipper_buy_roaming_package'");
        target.flipper = finder.castView(view, ir.nortetec.ecareapp.R.id.view_flipper_buy_roaming_package, "field 'view_flipper_buy_roaming_package'");
        // The seven value texts are filled by bind with the package's figures, while the matching
        // name texts below receive fixed resource labels.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_1_value, "field 'text_item_buy_roaming_package_item_1_value'");
        target.item1Value = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_1_value, "field 'text_item_buy_roaming_package_item_1_value'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_2_value, "field 'text_item_buy_roaming_package_item_2_value'");
        target.item2Value = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_2_value, "field 'text_item_buy_roaming_package_item_2_value'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_3_value, "field 'text_item_buy_roaming_package_item_3_value'");
        target.item3Value = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_3_value, "field 'text_item_buy_roaming_package_item_3_value'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_4_value, "field 'text_item_buy_roaming_package_item_4_value'");
        target.item4Value = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_4_value, "field 'text_item_buy_roaming_package_item_4_value'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_5_value, "field 'text_item_buy_roaming_package_item_5_value'");
        target.item5Value = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_5_value, "field 'text_item_buy_roaming_package_item_5_value'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_6_value, "field 'text_item_buy_roaming_package_item_6_value'");
        target.item6Value = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_6_value, "field 'text_item_buy_roaming_package_item_6_value'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_7_value, "field 'text_item_buy_roaming_package_item_7_value'");
        target.item7Value = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_7_value, "field 'text_item_buy_roaming_package_item_7_value'");
        // bind writes the international call amount and its unit text into the field bound from
        // durationTV.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.durationTV, "field 'durationTV'");
        target.duration = finder.castView(view, ir.nortetec.ecareapp.R.id.durationTV, "field 'durationTV'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_1_name, "field 'text_item_buy_roaming_package_item_1_name'");
        target.item1Name = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_1_name, "field 'text_item_buy_roaming_package_item_1_name'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_2_name, "field 'text_item_buy_roaming_package_item_2_name'");
        target.item2Name = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_2_name, "field 'text_item_buy_roaming_package_item_2_name'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_3_name, "field 'text_item_buy_roaming_package_item_3_name'");
        target.item3Name = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_3_name, "field 'text_item_buy_roaming_package_item_3_name'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_4_name, "field 'text_item_buy_roaming_package_item_4_name'");
        target.item4Name = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_4_name, "field 'text_item_buy_roaming_package_item_4_name'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_5_name, "field 'text_item_buy_roaming_package_item_5_name'");
        target.item5Name = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_5_name, "field 'text_item_buy_roaming_package_item_5_name'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_6_name, "field 'text_item_buy_roaming_package_item_6_name'");
        target.item6Name = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_6_name, "field 'text_item_buy_roaming_package_item_6_name'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_7_name, "field 'text_item_buy_roaming_package_item_7_name'");
        target.item7Name = finder.castView(view, ir.nortetec.ecareapp.R.id.text_item_buy_roaming_package_item_7_name, "field 'text_item_buy_roaming_package_item_7_name'");
        // The whole-row layout is bound so that the holder can register it as a click target; a
        // tap on it flips the row just as the buy button does.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_buy_roaming_package, "field 'r_layout_buy_roaming_package'");
        target.itemLayout = finder.castView(view, ir.nortetec.ecareapp.R.id.r_layout_buy_roaming_package, "field 'r_layout_buy_roaming_package'");
        // Rows four to seven are the only item rows whose own layout containers are bound here.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_4, "field 'rl_item_buy_roaming_package_item_4'");
        target.item4Layout = finder.castView(view, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_4, "field 'rl_item_buy_roaming_package_item_4'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_5, "field 'rl_item_buy_roaming_package_item_5'");
        target.item5Layout = finder.castView(view, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_5, "field 'rl_item_buy_roaming_package_item_5'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_6, "field 'rl_item_buy_roaming_package_item_6'");
        target.item6Layout = finder.castView(view, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_6, "field 'rl_item_buy_roaming_package_item_6'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_7, "field 'rl_item_buy_roaming_package_item_7'");
        target.item7Layout = finder.castView(view, ir.nortetec.ecareapp.R.id.rl_item_buy_roaming_package_item_7, "field 'rl_item_buy_roaming_package_item_7'");
        // bind fills the confirmation text from the package activation message each time a package
        // is shown.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_buy_buy_roaming_confirm, "field 'text_buy_buy_roaming_confirm'");
        target.confirmText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_buy_buy_roaming_confirm, "field 'text_buy_buy_roaming_confirm'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.btn_buy_roaming_yes, "field 'btn_buy_roaming_yes'");
        target.yesButton = finder.castView(view, ir.nortetec.ecareapp.R.id.btn_buy_roaming_yes, "field 'btn_buy_roaming_yes'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.btn_buy_roaming_no, "field 'btn_buy_roaming_no'");
        target.noButton = finder.castView(view, ir.nortetec.ecareapp.R.id.btn_buy_roaming_no, "field 'btn_buy_roaming_no'");
        // The buy button is bound last. The holder constructor registers it, the row layout and
        // both answer buttons as click targets, so all four must be non-null by then.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.button_buy_buy_roaming, "field 'button_buy_buy_roaming'");
        target.buyButton = finder.castView(view, ir.nortetec.ecareapp.R.id.button_buy_buy_roaming, "field 'button_buy_buy_roaming'");
    }

    /**
     * Drops every reference taken in inject, so a released holder no longer keeps its row views
     * alive. After this, bind or onClick would hit null fields until inject runs again.
     */
    @Override public void reset(T target) {
        target.flipper = null;
        target.item1Value = null;
        target.item2Value = null;
        target.item3Value = null;
        target.item4Value = null;
        target.item5Value = null;
        target.item6Value = null;
        target.item7Value = null;
        target.duration = null;
        target.item1Name = null;
        target.item2Name = null;
        target.item3Name = null;
        target.item4Name = null;
        target.item5Name = null;
        target.item6Name = null;
        target.item7Name = null;
        target.itemLayout = null;
        target.item4Layout = null;
        target.item5Layout = null;
        target.item6Layout = null;
        target.item7Layout = null;
        target.confirmText = null;
        target.yesButton = null;
        target.noButton = null;
        target.buyButton = null;
    }
}
