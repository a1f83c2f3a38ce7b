package ir.nortetec.ecareapp.ui.fragment.navigation.home;

import android.view.View;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.ConversationProgressFragment;

/** A tap on the voice usage bar in the details closes them and shows the usage row again. */
public class ConversationProgressClickListener implements View.OnClickListener {
    private final ConversationProgressFragment fragment;

    public ConversationProgressClickListener(ConversationProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks arrive only while the fragment's view exists, so getView() is not null-checked.
        // This undoes ConversationUsageClickListener.
        fragment.conversationUsageOverallRel.setVisibility(View.VISIBLE);
        fragment.getView().findViewById(R.id.conv_usage_details_rl_conversation_progress_fragment).setVisibility(View.GONE);
    }
}
