/*
 * Fills a RoamingActivePackagesVh's ten view fields from an inflated roaming package card and sets
 * each back to null on unbind. Every view is looked up by id with findRequiredView and cast with
 * castView to the field's declared type, which includes the project's CustomProgressbar and a
 * nested RecyclerView. A missing id or the wrong view class throws IllegalStateException while the
 * holder is created, and the message names the field. The holder reference is kept so that unbind
 * can reach the same fields later.
 */
package ir.nortetec.ecareapp.ui.adapter.roaming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

public class RoamingActivePackagesAdapter$RoamingActivePackagesVh_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a later unbind throws instead of clearing twice.
     */
    public RoamingActivePackagesAdapter.RoamingActivePackagesVh holder;

    @UiThread
    public RoamingActivePackagesAdapter$RoamingActivePackagesVh_ViewBinding(RoamingActivePackagesAdapter.RoamingActivePackagesVh holder, View source) {
        this.holder = holder;

        holder.roamingPackageName = Utils.castView(Utils.findRequiredView(source, R.id.roaming_package_name_tv, "field 'roamingPackageName'"), R.id.roaming_package_name_tv, "field 'roamingPackageName'", TextView.class);
        holder.firstPackageValueTv = Utils.castView(Utils.findRequiredView(source, R.id.first_package_value_tv, "field 'firstPackageValueTv'"), R.id.first_package_value_tv, "field 'firstPackageValueTv'", TextView.class);
        holder.secondPackageValueTv = Utils.castView(Utils.findRequiredView(source, R.id.second_package_value_tv, "field 'secondPackageValueTv'"), R.id.second_package_value_tv, "field 'secondPackageValueTv'", TextView.class);
        // The layout around the second value is bound separately because onBindViewHolder hides or
        // shows that whole row, not just its text.
        holder.secondPackageValueLin = Utils.castView(Utils.findRequiredView(source, R.id.second_package_value_lin, "field 'secondPackageValueLin'"), R.id.second_package_value_lin, "field 'secondPackageValueLin'", LinearLayout.class);
        holder.packageRemainsTv = Utils.castView(Utils.findRequiredView(source, R.id.package_remains_value_tv, "field 'packageRemainsTv'"), R.id.package_remains_value_tv, "field 'packageRemainsTv'", TextView.class);
        holder.packageRemainsDescriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.package_remains_description_tv, "field 'packageRemainsDescriptionTv'"), R.id.package_remains_description_tv, "field 'packageRemainsDescriptionTv'", TextView.class);
        // The cast needs the view in the layout to be a CustomProgressbar or a subclass of it, not
        // a plain ProgressBar.
        holder.roamingPb = Utils.castView(Utils.findRequiredView(source, R.id.roaming_progressbar, "field 'roamingPb'"), R.id.roaming_progressbar, "field 'roamingPb'", CustomProgressbar.class);
        holder.expandRoamingPackageDetails = Utils.castView(Utils.findRequiredView(source, R.id.expand_roaming_package_details, "field 'expandRoamingPackageDetails'"), R.id.expand_roaming_package_details, "field 'expandRoamingPackageDetails'", ImageView.class);
        // The extra-info container and its list are both required, even while the card is
        // collapsed and the container is gone.
        holder.extraInfoLin = Utils.castView(Utils.findRequiredView(source, R.id.roaming_package_extra_information_lin, "field 'extraInfoLin'"), R.id.roaming_package_extra_information_lin, "field 'extraInfoLin'", LinearLayout.class);
        holder.extraInfoRv = Utils.castView(Utils.findRequiredView(source, R.id.extra_roaming_info_rv, "field 'extraInfoRv'"), R.id.extra_roaming_info_rv, "field 'extraInfoRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoamingActivePackagesAdapter.RoamingActivePackagesVh holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped first, so the state check above trips on any repeat call.
            this.holder = null;

            holder.roamingPackageName = null;
            holder.firstPackageValueTv = null;
            holder.secondPackageValueTv = null;
            holder.secondPackageValueLin = null;
            holder.packageRemainsTv = null;
            holder.packageRemainsDescriptionTv = null;
            holder.roamingPb = null;
            holder.expandRoamingPackageDetails = null;
            holder.extraInfoLin = null;
            holder.extraInfoRv = null;
        }
    }
}
