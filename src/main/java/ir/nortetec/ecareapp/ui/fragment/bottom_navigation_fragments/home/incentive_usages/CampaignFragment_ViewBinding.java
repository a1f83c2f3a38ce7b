/*
 * Binds the fragment's view fields to the views found by id in its inflated layout, and clears
 * them again on unbind. The constructor fills every field in one pass, and unbind nulls them and
 * may run only once.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

public class CampaignFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    public CampaignFragment target;

    /**
     * findRequiredView throws when an id is missing from the layout, and castView throws when the
     * view has the wrong class, so a layout mismatch fails here rather than later.
     */
    public CampaignFragment_ViewBinding(CampaignFragment target, View source) {
        this.target = target;

        target.activeCampaignBtn = Utils.castView(Utils.findRequiredView(source, R.id.accept_campaign_btn, "field 'activeCampaignBtn'"), R.id.accept_campaign_btn, "field 'activeCampaignBtn'", MaterialButton.class);
        target.shareCampaignBtn = Utils.castView(Utils.findRequiredView(source, R.id.share_campaign_btn, "field 'shareCampaignBtn'"), R.id.share_campaign_btn, "field 'shareCampaignBtn'", MaterialButton.class);
        target.campaignDescription = Utils.castView(Utils.findRequiredView(source, R.id.campaign_description_tv, "field 'campaignDescription'"), R.id.campaign_description_tv, "field 'campaignDescription'", TextView.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_campaign_view, "field 'loadingView'"), R.id.loading_campaign_view, "field 'loadingView'", SpinKitView.class);
        target.campaignBanner = Utils.castView(Utils.findRequiredView(source, R.id.campaign_banner_iv, "field 'campaignBanner'"), R.id.campaign_banner_iv, "field 'campaignBanner'", ImageView.class);
        // The loading_active_campaign view must exist and be a SpinKitView, yet it is held only in
        // a local variable and assigned to no fragment field.
        View view = Utils.findRequiredView(source, R.id.loading_active_campaign, "field 'loadingActiveCampaignView'");
        SpinKitView loadingActiveCampaignView = Utils.castView(view, R.id.loading_active_campaign, "field 'loadingActiveCampaignView'", SpinKitView.class);
        target.moreInfoBtn = Utils.castView(Utils.findRequiredView(source, R.id.more_info_campaign_btn, "field 'moreInfoBtn'"), R.id.more_info_campaign_btn, "field 'moreInfoBtn'", MaterialButton.class);
        target.inquiryBtn = Utils.castView(Utils.findRequiredView(source, R.id.inquiry_campaign_btn, "field 'inquiryBtn'"), R.id.inquiry_campaign_btn, "field 'inquiryBtn'", MaterialButton.class);
        target.phoneNumberRl = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_et_rl, "field 'phoneNumberRl'"), R.id.phone_number_et_rl, "field 'phoneNumberRl'", LinearLayout.class);
        target.phoneNumberEditText = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt, "field 'phoneNumberEditText'"), R.id.phone_number_edt, "field 'phoneNumberEditText'", PhoneNumberEditText.class);
        target.contactIv = Utils.castView(Utils.findRequiredView(source, R.id.select_from_contacts_iv, "field 'contactIv'"), R.id.select_from_contacts_iv, "field 'contactIv'", ImageView.class);
    }

    /**
     * A second call throws IllegalStateException. Otherwise every bound field is nulled, so the
     * fragment keeps no views after onDestroyView calls this through its unbinder.
     */
    @Override
    public void unbind() {
        CampaignFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activeCampaignBtn = null;
        target.shareCampaignBtn = null;
        target.campaignDescription = null;
        target.loadingView = null;
        target.campaignBanner = null;
        target.moreInfoBtn = null;
        target.inquiryBtn = null;
        target.phoneNumberRl = null;
        target.phoneNumberEditText = null;
        target.contactIv = null;
    }
}
