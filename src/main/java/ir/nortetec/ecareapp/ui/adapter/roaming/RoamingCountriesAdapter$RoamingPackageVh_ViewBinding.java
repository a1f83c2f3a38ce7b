/*
 * Binds the country name view of a RoamingPackageVh and clears it on unbind. The flag view's id
 * and type are still required in the row layout, and binding throws without them.
 */
package ir.nortetec.ecareapp.ui.adapter.roaming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class RoamingCountriesAdapter$RoamingPackageVh_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    public RoamingCountriesAdapter.RoamingPackageVh holder;

    @UiThread
    public RoamingCountriesAdapter$RoamingPackageVh_ViewBinding(RoamingCountriesAdapter.RoamingPackageVh holder, View source) {
        this.holder = holder;

        View view;
        view = Utils.findRequiredView(source, R.id.country_flag_iv, "field 'countryFlagIv'");
        // the flag view is only checked, not kept
        Utils.castView(view, R.id.country_flag_iv, "field 'countryFlagIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv'");
        holder.countryNameTv = Utils.castView(view, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RoamingCountriesAdapter.RoamingPackageVh holder = this.holder;
        // Only countryNameTv needs clearing, because it is the one field this binding sets.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.countryNameTv = null;
        }
    }
}
