/*
 * Connects a SmsProgressFragment to its inflated layout. An instance of this class is what
 * ButterKnife.bind returns in the fragment's onCreateView, and what onDestroyView later unbinds.
 * The constructor checks that every listed id exists with the expected view class, but stores only
 * smsUsageOverallRel and smsUsagePb, the two views that onViewCreated gives click listeners.
 * unbind sets those fields and the target to null.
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

public class SmsProgressFragment_ViewBinding implements Unbinder {
    public SmsProgressFragment target;

    public SmsProgressFragment_ViewBinding(SmsProgressFragment target, View source) {
        // Set before the lookups. If any lookup below throws, the exception propagates out of
        // ButterKnife.bind in onCreateView, so the fragment's unbinder is not assigned from this
        // call.
        this.target = target;

        // Views that are not kept on the fragment are still looked up, so a missing one fails here.
        Utils.castView(Utils.findRequiredView(source, R.id.sms_usage_details_ll_sms_progress_fragment, "field 'smsUsageLin'"), R.id.sms_usage_details_ll_sms_progress_fragment, "field 'smsUsageLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.active_normal_sms_package_ll_sms_progress_fragment, "field 'normalSmsLin'"), R.id.active_normal_sms_package_ll_sms_progress_fragment, "field 'normalSmsLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.active_normal_sms_package_tv_sms_progress_fragment, "field 'normalSmsPackageTv'"), R.id.active_normal_sms_package_tv_sms_progress_fragment, "field 'normalSmsPackageTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.active_onnet_sms_package_ll_sms_progress_fragment, "field 'onnetSmsPackageLin'"), R.id.active_onnet_sms_package_ll_sms_progress_fragment, "field 'onnetSmsPackageLin'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.active_onnet_sms_package_tv_sms_progress_fragment, "field 'onnetSmsPackageTv'"), R.id.active_onnet_sms_package_tv_sms_progress_fragment, "field 'onnetSmsPackageTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.title_tv_big_sms_progress_fragment, "field 'titleBigTv'"), R.id.title_tv_big_sms_progress_fragment, "field 'titleBigTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.description_big_tv_sms_progress_fragment, "field 'descriptionBigTv'"), R.id.description_big_tv_sms_progress_fragment, "field 'descriptionBigTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.number_tv_sms_progress_fragment, "field 'numberTv'"), R.id.number_tv_sms_progress_fragment, "field 'numberTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.title_tv_sms_progress_fragment, "field 'titleTv'"), R.id.title_tv_sms_progress_fragment, "field 'titleTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.description_tv_sms_progress_fragment, "field 'descriptionTv'"), R.id.description_tv_sms_progress_fragment, "field 'descriptionTv'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.sms_package_status_tv_sms_progress_fragment, "field 'smsPackageStatus'"), R.id.sms_package_status_tv_sms_progress_fragment, "field 'smsPackageStatus'", TextView.class);
        // The details container is checked here but not stored. Both click listeners fetch it
        // again with getView().findViewById, so this check confirms at bind time that the id they
        // look up exists.
        Utils.castView(Utils.findRequiredView(source, R.id.sms_usage_details_rl_sms_progress_fragment, "field 'smsUsageDetailsRel'"), R.id.sms_usage_details_rl_sms_progress_fragment, "field 'smsUsageDetailsRel'", RelativeLayout.class);
        // Stored because SmsOverallClickListener hides this row and SmsUsageClickListener shows it
        // again, both through this field.
        target.smsUsageOverallRel = Utils.castView(Utils.findRequiredView(source, R.id.sms_usage_overall_rl_sms_progress_fragment, "field 'smsUsageOverallRel'"), R.id.sms_usage_overall_rl_sms_progress_fragment, "field 'smsUsageOverallRel'", RelativeLayout.class);
        // Stored so onViewCreated can attach SmsUsageClickListener. The view must be a
        // CustomProgressbar or the cast check fails.
        target.smsUsagePb = Utils.castView(Utils.findRequiredView(source, R.id.sms_usage_progressbar_sms_progress_fragment, "field 'smsUsagePb'"), R.id.sms_usage_progressbar_sms_progress_fragment, "field 'smsUsagePb'", CustomProgressbar.class);
        Utils.castView(Utils.findRequiredView(source, R.id.sms_usage_overall_progressbar_sms_progress_fragment, "field 'overallSmsUsagePb'"), R.id.sms_usage_overall_progressbar_sms_progress_fragment, "field 'overallSmsUsagePb'", CustomProgressbar.class);
        // Last lookup. Like most of the lookups above, it only checks the layout and leaves no
        // reference behind.
        Utils.castView(Utils.findRequiredView(source, R.id.sms_usage_overall_iv_sms_progress_fragment, "field 'smsUsageOverallIv'"), R.id.sms_usage_overall_iv_sms_progress_fragment, "field 'smsUsageOverallIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the fields can be cleared through it after the binding drops its
        // own reference.
        SmsProgressFragment target = this.target;
        // Unbinding twice fails here, which matches the single unbind call in the fragment's onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null here is what the guard above tests on the next call.
        this.target = null;

        // Clears exactly the two fields the constructor assigned. From here on, the click
        // listeners' reads of smsUsageOverallRel see null.
        target.smsUsageOverallRel = null;
        target.smsUsagePb = null;
    }
}
