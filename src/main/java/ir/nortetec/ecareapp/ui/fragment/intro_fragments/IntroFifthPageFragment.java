/*
 * Last intro page. Once the view exists it binds five views. On the first onResume it plays a
 * staged entrance: the device slides up from below, the frame appears, and the coin drops from
 * above. Every resume tells the host IntroActivity to highlight indicator 4, and finishIntro
 * leaves the intro for the login screen. The animation depends on onCreateView having bound the
 * views first and on the host being an IntroActivity.
 */
package ir.nortetec.ecareapp.ui.fragment.intro_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.ui.fragment.BaseFragment;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.intro.IntroActivity;

/**
 * <h1>IntroFifthPageFragment</h1>
 * create animations for fifth intro page
 */
public class IntroFifthPageFragment extends BaseFragment {

    //****************************************************************************************INFO
    public static final String TAG = IntroFifthPageFragment.class.getName();
    /**
     * Limits the entrance to the first resume. onResume clears it straight after posting, so the
     * posted animation still runs once but is not queued again on later resumes.
     */
    public boolean isFirstResume = true;

    //*******************************************************************************************FIELD
    @BindView(R.id.frame_intro_fifth_page_fragment)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.device_iv_intro_fifth_page_fragment)
    public ImageView deviceIv;
    @BindView(R.id.frame_iv_intro_fifth_page_fragment)
    public ImageView frameIv;
    @BindView(R.id.coin_iv_intro_fifth_page_fragment)
    public ImageView coinIv;
    @BindView(R.id.hint_tv_intro_fifth_page_fragment)
    public TextView hintTv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //****************************************************************************************METHOD
    @Override
    public void finishIntro() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to the front and
        // removes the activities above it, rather than stacking a new instance on top.
        startActivity(new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing the host drops the intro from the back stack, so Back from login does not
        // return to it.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_intro_fifth_page, container, false);
        // Fills the @BindView fields from this view. They stay null until this runs, and onResume
        // relies on them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            // Posting defers the work until the layout has positioned the views, since getHeight
            // and getTop read directly in onResume can still be 0. Example: a height of 1920 and a
            // device top of 1200 give a translation of 720, which puts the device's top on the
            // bottom edge.
            constraintLayout.post(() -> {
                // The device rises from the bottom edge, the frame fades in, then the coin drops
                // into it from above.
                deviceIv.setTranslationY(constraintLayout.getHeight() - deviceIv.getTop());
                deviceIv.animate().translationY(0f).alpha(1.0f).setDuration(700).start();
                frameIv.animate().alpha(1.0f).setStartDelay(700).setDuration(400).start();
                // Shifting up by the coin's bottom puts its lower edge at y 0, just above the
                // page. A bottom of 400 gives -400.
                coinIv.setTranslationY(-coinIv.getBottom());
                // The 1100 ms delay equals the device's 700 ms plus the frame's 400 ms, so the
                // coin falls only after both have finished and lands at 1600 ms.
                coinIv.animate().translationY(0f).alpha(1.0f).setStartDelay(1100).setDuration(500).start();
            });
        }
        isFirstResume = false;
        ((IntroActivity) getActivity()).updatePageIndicators(4);
    }
}
