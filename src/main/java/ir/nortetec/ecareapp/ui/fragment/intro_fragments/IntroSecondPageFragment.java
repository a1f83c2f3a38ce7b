/*
 * Second intro page. It binds five views and, on the first onResume, queues three entrances on the
 * root layout. The person slides in from the left, the leaves scale up from nothing, and the
 * device rises from below, each with its own start delay. Every resume tells the host
 * IntroActivity to highlight indicator 1. finishIntro has an empty body here.
 */
package ir.nortetec.ecareapp.ui.fragment.intro_fragments;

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
import ir.nortetec.ecareapp.ui.activity.intro.IntroActivity;

/**
 * <h1>IntroSecondPageFragment</h1>
 * create animations for second intro page
 */
public class IntroSecondPageFragment extends BaseFragment {

    // ************************************************************************************INFO
    public static final String TAG = IntroSecondPageFragment.class.getName();
    /**
     * Guards the entrance so it is posted once per fragment instance. It is cleared in onResume
     * right after posting.
     */
    public boolean isFirstResume = true;

    //******************************************************************************************FIELD
    @BindView(R.id.human_iv_intro_second_page_fragment)
    public ImageView humanIv;
    @BindView(R.id.device_iv_intro_second_page_fragment)
    public ImageView deviceIv;
    @BindView(R.id.leaves_iv_intro_second_page_fragment)
    public ImageView leavesIv;
    @BindView(R.id.frame_intro_second_page_fragment)
    public ConstraintLayout constraintLayout;

    @BindView(R.id.hint_tv_intro_second_page_fragment)
    public TextView hintTv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_intro_second_page, container, false);
        // Must run before onResume, which reads constraintLayout and the image fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            // The runnables are posted so they run after layout, when getWidth is no longer 0.
            // Shifting left by the full width puts the person just off the left edge. Example: a
            // width of 1080 gives -1080, animated back to 0 over 700 ms.
            constraintLayout.post(() -> {
                // The person walks in from the left edge of the page.
                humanIv.setTranslationX(-constraintLayout.getWidth());
                humanIv.animate().translationX(0f).alpha(1.0f).setDuration(700).start();
            });
            constraintLayout.getWidth();

            // Runnables posted to the same view run in the order they were posted, so all three
            // entrances are set up in one pass.
            constraintLayout.post(() -> {
                // The leaves grow from nothing once the person is on the way.
                leavesIv.setScaleX(0f);
                leavesIv.setScaleY(0f);
                // Starting at 300 ms and lasting 600 ms, the leaves finish at 900 ms, while the
                // person's slide ends at 700 ms.
                leavesIv.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setStartDelay(300).setDuration(600).start();
            });
            // getTop can also be 0 before layout, so the device's offset is computed in a posted
            // runnable too.
            constraintLayout.post(() -> {
                // The device rises from the bottom edge last.
                deviceIv.setTranslationY(constraintLayout.getHeight() - deviceIv.getTop());
                // Example: a height of 1920 and a device top of 1100 give an 820 translation. The
                // 600 ms delay and 700 ms duration end the whole page at 1300 ms.
                deviceIv.animate().translationY(0f).alpha(1.0f).setStartDelay(600).setDuration(700).start();
            });

        }
        // Set after the posts are queued, so they still run once but later resumes skip the block.
        isFirstResume = false;
        ((IntroActivity) getActivity()).updatePageIndicators(1);

    }

    //****************************************************************************************METHOD
    @Override
    public void finishIntro() {

    }
}
