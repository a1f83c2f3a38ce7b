/*
 * First intro page. As soon as its view exists, the logo fades to full opacity while shrinking to
 * 55 percent. When the shrink ends, the circle, device, shadow and both leaf images fade in
 * together. Each resume tells the host IntroActivity to highlight indicator 0, and finishIntro
 * hands control to LauncherActivity. Unlike the later pages it keeps no first-resume flag, because
 * the animation starts in onViewCreated. It therefore replays whenever the view is created again,
 * but not on a plain resume.
 */
package ir.nortetec.ecareapp.ui.fragment.intro_fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.intro.IntroActivity;

/**
 * <h1>IntroFirstPageFragment</h1>
 * create animations for first intro page and display them
 */
public class IntroFirstPageFragment extends BaseFragment {

    //****************************************************************************************INFO
    public static final String TAG = IntroFirstPageFragment.class.getName();

    //******************************************************************************************FIELD
    @BindView(R.id.logo_iv_fragment_intro_first_page_fragment)
    public ImageView logoIv;
    @BindView(R.id.circle_rl_intro_first_page_fragment)
    public ImageView circleRl;
    @BindView(R.id.frame_intro_first_page_fragment)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.device_iv_intro_first_page_fragment)
    public ImageView deviceIv;
    @BindView(R.id.shadow_iv_intro_first_page_fragment)
    public ImageView shadowIv;
    @BindView(R.id.right_leaves_iv_intro_first_fragment)
    public ImageView rightLeavesIv;
    @BindView(R.id.left_leaves_iv_intro_first_page_fragment)
    public ImageView leftLeavesIv;
    @BindView(R.id.hint_tv_intro_first_page_fragment)
    public TextView hintTv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreateView's bind, so logoIv is non-null. A single target value
        // animates from the view's current alpha up to 1.0.
        ObjectAnimator logoFadeInAnim = ObjectAnimator.ofFloat(logoIv, "alpha", 1.0f);
        logoFadeInAnim.setDuration(500);
        // Both axes shrink to 0.55 over 800 ms, longer than the 500 ms fade, so the logo is fully
        // opaque before it stops shrinking.
        ObjectAnimator logoScaleDownX = ObjectAnimator.ofFloat(logoIv, "scaleX", 0.55f);
        ObjectAnimator logoScaleDownY = ObjectAnimator.ofFloat(logoIv, "scaleY", 0.55f);
        logoScaleDownX.setDuration(800);
        logoScaleDownY.setDuration(800);
        // The three animators start at the same moment but run independently, with no AnimatorSet
        // linking them.
        logoFadeInAnim.start();
        logoScaleDownX.start();
        logoScaleDownY.start();
        // The listener is added after start but still fires, because an 800 ms animation cannot
        // end while this method is still running. Only the X animator is watched, since X and Y
        // have equal durations and finish together.
        logoScaleDownX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the logo has settled, the rest of the picture fades in around it.
                for (View v : new View[]{circleRl, deviceIv, shadowIv, rightLeavesIv, leftLeavesIv}) {
                    // Each of the five fades takes 500 ms and they start together, so the page is
                    // complete about 1300 ms after the view is created.
                    v.animate().alpha(1.0f).setDuration(500).start();
                }
            }
        });
    }

    //***********************************************************************************METHOD
    @Override
    public void finishIntro() {
        // No intent flags are set here. Calling finish() below removes the intro, so Back from the
        // launcher does not reopen it.
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        //close activity
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_intro_first_page, container, false);
        // Must run before onViewCreated, whose animators read the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        // The cast requires the host to be an IntroActivity, and any other host throws
        // ClassCastException. Index 0 marks this as the first page.
        super.onResume();
        ((IntroActivity) getActivity()).updatePageIndicators(0);
    }
}
