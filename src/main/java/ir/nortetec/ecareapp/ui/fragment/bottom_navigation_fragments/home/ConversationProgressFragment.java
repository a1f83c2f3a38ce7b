/*
 * Shows a conversation-usage panel. onCreateView inflates its layout and lets ButterKnife fill the
 * two annotated view fields, returning an Unbinder. onViewCreated gives each of those views a
 * click listener built with this fragment, and onDestroyView releases the bindings, so the fields
 * are usable only between those two callbacks.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

import ir.nortetec.ecareapp.ui.fragment.navigation.home.ConversationProgressClickListener;
import ir.nortetec.ecareapp.ui.fragment.navigation.home.ConversationUsageClickListener;

public class ConversationProgressFragment extends Fragment {
    /**
     * getSimpleName gives the class name without its package.
     */
    public String tag = ConversationProgressFragment.class.getSimpleName();
    @BindView(R.id.conv_usage_overall_rl_conversation_progress_fragment)
    public RelativeLayout conversationUsageOverallRel;
    @BindView(R.id.conv_usage_progressbar_conversation_progress_fragment)
    public CustomProgressbar convUsagePb;
    public Unbinder unbinder;

    /**
     * Android recreates fragments through a public constructor with no arguments, so this one must
     * stay and must not take any.
     */
    public ConversationProgressFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_progress_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the fields bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // If either listener cannot be attached, for example because a field is null, the
        // exception is printed and swallowed; the fragment still shows, but that view may not
        // react to clicks.
        try {
            conversationUsageOverallRel.setOnClickListener(new ConversationUsageClickListener(this));
            convUsagePb.setOnClickListener(new ConversationProgressClickListener(this));
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws, so this must pair with exactly one bind in
        // onCreateView.
        unbinder.unbind();
    }

}
