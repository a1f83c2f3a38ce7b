/*
 * Binds views from the conversation progress layout to ConversationProgressFragment and later
 * releases them. The constructor checks that every listed view id exists with the expected type,
 * but stores only two of them in the fragment's fields. unbind clears exactly those two and drops
 * the fragment reference. One instance serves one binding, and unbind may be called only once on
 * it.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

public class ConversationProgressFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null here means the bindings have already
     * been cleared.
     */
    public ConversationProgressFragment target;
    
    /**
     * Reads views, so it must run on the main thread; source is the view that is searched for each
     * id.
     */
    @UiThread
    public ConversationProgressFragment_ViewBinding(ConversationProgressFragment target, View source) {
        this.target = target;
        
        // Views without a field are still looked up so a missing or mistyped view fails early.
        Utils.findRequiredViewAsType(source, R.id.voice_usage_details_ll_conversation_progress_fragment, "field 'voiceUsageLin'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.active_normal_voice_package_ll_conversation_progress_fragment, "field 'normalVoiceLin'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.active_normal_voice_package_tv_conversation_progress_fragment, "field 'normalVoicePackageTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.active_onnet_voice_package_ll_conversation_progress_fragment, "field 'onnetVoicePackageLin'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.active_onnet_voice_package_tv_conversation_progress_fragment, "field 'onnetVoicePackageTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.conv_usage_overall_progressbar_conversation_progress_fragment, "field 'overallVoiceUsagePb'", CustomProgressbar.class);
        Utils.findRequiredViewAsType(source, R.id.number_tv_conversation_progress_fragment_conversation_progress_fragment, "field 'numberTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.voice_package_status_conversation_progress_fragment, "field 'voicePackageStatus'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.description_big_tv_conversation_progress_fragment, "field 'descriptionBigTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.title_tv_big_conversation_fragment_progress, "field 'titleBigTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.title_tv_conversation_fragment_progress, "field 'titleTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.description_tv_conversation_progress_fragment, "field 'descriptionTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.conv_usage_details_rl_conversation_progress_fragment, "field 'conversationUsageDetailsRel'", RelativeLayout.class);
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted name is used only in that error message.
        target.conversationUsageOverallRel = Utils.findRequiredViewAsType(source, R.id.conv_usage_overall_rl_conversation_progress_fragment, "field 'conversationUsageOverallRel'", RelativeLayout.class);
        target.convUsagePb = Utils.findRequiredViewAsType(source, R.id.conv_usage_progressbar_conversation_progress_fragment, "field 'convUsagePb'", CustomProgressbar.class);
        Utils.findRequiredViewAsType(source, R.id.conversation_usage_overall_iv_conversation_progress_fragment, "field 'convUsageOverallIv'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        ConversationProgressFragment target = this.target;
        // A second call fails here instead of silently doing nothing, so unbinding twice is
        // reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulling the fields keeps the fragment from holding views of a destroyed layout; views
        // that were only checked and never stored need no release.
        target.conversationUsageOverallRel = null;
        target.convUsagePb = null;
    }
}
