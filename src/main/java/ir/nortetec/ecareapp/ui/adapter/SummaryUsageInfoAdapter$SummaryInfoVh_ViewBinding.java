/*
 * Binds the package-name TextView and package-icon ImageView of a SummaryUsageInfoAdapter row into
 * its holder, and nulls both again on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SummaryUsageInfoAdapter$SummaryInfoVh_ViewBinding implements Unbinder {
    public SummaryUsageInfoAdapter.SummaryInfoVh target;

    public SummaryUsageInfoAdapter$SummaryInfoVh_ViewBinding(SummaryUsageInfoAdapter.SummaryInfoVh summaryInfoVh, View view) {
        this.target = summaryInfoVh;
        // Both lookups are required: a missing id or a view of the wrong class throws here, while
        // the holder is being built, rather than later in onBindViewHolder.
        summaryInfoVh.packageName = Utils.castView(Utils.findRequiredView(view, R.id.summary_package_name_tv, "field 'packageName'"), R.id.summary_package_name_tv, "field 'packageName'", TextView.class);
        summaryInfoVh.packageIcon = Utils.castView(Utils.findRequiredView(view, R.id.summary_package_icon_iv, "field 'packageIcon'"), R.id.summary_package_icon_iv, "field 'packageIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SummaryUsageInfoAdapter.SummaryInfoVh summaryInfoVh = this.target;
        if (summaryInfoVh == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields is what makes any repeated unbind reach the
            // exception above.
            this.target = null;
            summaryInfoVh.packageName = null;
            summaryInfoVh.packageIcon = null;
        }
    }
}
