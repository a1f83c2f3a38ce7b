/*
 * Opens the voice usage details in place of the summary row on the conversation progress page;
 * ConversationProgressClickListener makes the reverse swap.
 */
package ir.nortetec.ecareapp.ui.fragment.navigation.home;

import android.view.View;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.ConversationProgressFragment;

/** A tap on the voice usage row opens its details in the row's place. */
public class ConversationUsageClickListener implements View.OnClickListener {
    private final ConversationProgressFragment fragment;

    public ConversationUsageClickListener(ConversationProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.conversationUsageOverallRel.setVisibility(View.GONE);
        // The details panel is found through getView() on each tap, so a tap must come while the
        // fragment's view exists.
        fragment.getView().findViewById(R.id.conv_usage_details_rl_conversation_progress_fragment).setVisibility(View.VISIBLE);
    }
}
