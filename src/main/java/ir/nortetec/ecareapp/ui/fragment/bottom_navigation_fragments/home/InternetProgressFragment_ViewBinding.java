/*
 * Connects an InternetProgressFragment to the views of an inflated layout. The constructor looks
 * up every listed id under the given root view and checks each view's class, failing at once if
 * any view is missing or of the wrong type. Only two of those views, netUsageOverallRel and
 * netUsagePb, are written into the fragment; the rest are checked and then dropped. unbind clears
 * those two fields and detaches the target, and it can succeed only once per binding object.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

public class InternetProgressFragment_ViewBinding implements Unbinder {
    /**
     * The fragment this binding writes into. It stays non-null from construction until unbind, and
     * a null value is what marks the binding as already cleared.
     */
    public InternetProgressFragment target;

    /**
     * The source must be the root of a view tree that holds every id listed below.
     * findRequiredView throws IllegalStateException naming the quoted field text when one is
     * absent, so the layout and this list must change together.
     */
    public InternetProgressFragment_ViewBinding(InternetProgressFragment target, View source) {
        this.target = target;

        // Views that are not kept on the fragment are still looked up, so a missing one fails here.
        Utils.castView(Utils.findRequiredView(source, R.id.sobhanet_ll_internet_progress_fragment, "field 'sobhanetLin'"), R.id.sobhanet_ll_internet_progress_fragment, "field 'sobhanetLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.shabanet_ll_internet_progress_fragment, "field 'shabanetLin'"), R.id.shabanet_ll_internet_progress_fragment, "field 'shabanetLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.normal_net_ll_internet_progress_fragment, "field 'normalNetLin'"), R.id.normal_net_ll_internet_progress_fragment, "field 'normalNetLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.ixp_net_ll_internet_progress_fragment, "field 'ixpNetLin'"), R.id.ixp_net_ll_internet_progress_fragment, "field 'ixpNetLin'", LinearLayout.class);
        // castView checks the found view against the class given last, so an id that exists but
        // belongs to a view of another class still fails here.
        Utils.castView(Utils.findRequiredView(source, R.id.ixp_net_tv_internet_progress_fragment, "field 'ixpNetTv'"), R.id.ixp_net_tv_internet_progress_fragment, "field 'ixpNetTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.wifi_avval_net_ll_internet_progress_fragment, "field 'wifiAvvalNetLin'"), R.id.wifi_avval_net_ll_internet_progress_fragment, "field 'wifiAvvalNetLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.wifi_avval_net_tv_internet_progress_fragment, "field 'wifiAvvalNetTv'"), R.id.wifi_avval_net_tv_internet_progress_fragment, "field 'wifiAvvalNetTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.sahar_net_ll_internet_progress_fragment, "field 'saharNetLin'"), R.id.sahar_net_ll_internet_progress_fragment, "field 'saharNetLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.sahar_net_tv_internet_progress_fragment, "field 'saharNetTv'"), R.id.sahar_net_tv_internet_progress_fragment, "field 'saharNetTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.net_usage_details_hint_ll_internet_progress_fragment, "field 'netUsageDetailsHintLin'"), R.id.net_usage_details_hint_ll_internet_progress_fragment, "field 'netUsageDetailsHintLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.description_big_tv_internet_progress_fragment, "field 'descriptionBigTv'"), R.id.description_big_tv_internet_progress_fragment, "field 'descriptionBigTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.title_tv_big_internet_fragment_progress, "field 'titleBigTv'"), R.id.title_tv_big_internet_fragment_progress, "field 'titleBigTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.number_tv_internet_progress_fragment, "field 'numberTv'"), R.id.number_tv_internet_progress_fragment, "field 'numberTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.normal_net_tv_internet_progress_fragment, "field 'normalTv'"), R.id.normal_net_tv_internet_progress_fragment, "field 'normalTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.shabanet_tv_internet_progress_fragment, "field 'shabanetTv'"), R.id.shabanet_tv_internet_progress_fragment, "field 'shabanetTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.sobhanet_tv_internet_progress_fragment, "field 'sobhanet'"), R.id.sobhanet_tv_internet_progress_fragment, "field 'sobhanet'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.internet_package_status_internet_progress_fragment, "field 'internetPackageStatus'"), R.id.internet_package_status_internet_progress_fragment, "field 'internetPackageStatus'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.title_tv_internet_progress_fragment, "field 'titleTv'"), R.id.title_tv_internet_progress_fragment, "field 'titleTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.description_tv_internet_progress_fragment, "field 'descriptionTv'"), R.id.description_tv_internet_progress_fragment, "field 'descriptionTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.net_usage_overall_iv_internet_progress_fragment, "field 'netUsageOverallIv'"), R.id.net_usage_overall_iv_internet_progress_fragment, "field 'netUsageOverallIv'", ImageView.class);
        // Checked as RelativeLayout, so the view with this id must be a RelativeLayout or a
        // subclass of it.
        Utils.castView(Utils.findRequiredView(source, R.id.net_usage_details_ll_internet_progress_fragment, "field 'netUsageDetailsLin'"), R.id.net_usage_details_ll_internet_progress_fragment, "field 'netUsageDetailsLin'", RelativeLayout.class);
        // This is the first of the two lookups whose result is stored on the fragment. That makes
        // the view reachable from fragment code until unbind clears it.
        target.netUsageOverallRel = Utils.castView(Utils.findRequiredView(source, R.id.net_usage_overall_rl_internet_progress_fragment, "field 'netUsageOverallRel'"), R.id.net_usage_overall_rl_internet_progress_fragment, "field 'netUsageOverallRel'", RelativeLayout.class);
        // Typed as CustomProgressbar, so a view of any other class under this id fails the cast
        // check.
        target.netUsagePb = Utils.castView(Utils.findRequiredView(source, R.id.net_usage_progressbar_internet_progress_fragment, "field 'netUsagePb'"), R.id.net_usage_progressbar_internet_progress_fragment, "field 'netUsagePb'", CustomProgressbar.class);
        // The overall bar is only checked, not stored, so the fragment holds no field reference to
        // it after binding.
        Utils.castView(Utils.findRequiredView(source, R.id.net_usage_overall_progressbar_internet_progress_fragment, "field 'overallNetUsageOb'"), R.id.net_usage_overall_progressbar_internet_progress_fragment, "field 'overallNetUsageOb'", CustomProgressbar.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be set to null before the fragment's fields are
        // cleared through the copy.
        InternetProgressFragment target = this.target;
        // A second call finds target already null and throws instead of clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting this to null first is what makes the guard above trip on any later call.
        this.target = null;

        // Clears exactly the two fields the constructor set, so the fragment holds no references
        // to views of a destroyed layout. Code that reads these fields afterwards sees null.
        target.netUsageOverallRel = null;
        target.netUsagePb = null;
    }
}
