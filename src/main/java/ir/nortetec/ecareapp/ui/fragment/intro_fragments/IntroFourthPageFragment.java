/*
 * Fourth intro page. It binds five views and, on the first onResume, slides the device up from
 * below, then fades the frame and the gifts in over it. Every resume also tells the host
 * IntroActivity to highlight indicator 3. finishIntro has an empty body here, so this page starts
 * no other activity.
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
 * <h1>IntroFourthPageFragment</h1>
 * create animations for fourth intro page
 */
public class IntroFourthPageFragment extends BaseFragment {

    //****************************************************************************************INFO
    public static final String TAG = IntroFourthPageFragment.class.getName();
    /**
     * Set false on the first resume, so the entrance is posted only once per fragment instance,
     * even when onResume runs again.
     */
    public boolean isFirstResume = true;

    //*******************************************************************************************FIELD
    @BindView(R.id.device_iv_intro_fourth_page_fragment)
    public ImageView deviceIv;
    @BindView(R.id.gifts_iv_intro_fourth_page_fragment)
    public ImageView giftsIv;
    @BindView(R.id.frame_iv_intro_fourth_page_fragment)
    public ImageView frameIv;
    @BindView(R.id.frame_intro_fourth_page_fragment)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.hint_tv_intro_fourth_page_fragment)
    public TextView hintTv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_intro_fourth_page, container, false);
        // Binding here makes the fields non-null before onResume posts its animation.
        ButterKnife.bind(this, view);

        return view;
    }

    //****************************************************************************************METHOD
    @Override
    public void finishIntro() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            // Posting waits until layout has given the views real positions, because getHeight and
            // getTop can still read 0 during onResume. Example: a height of 1600 and a device top
            // of 900 give a translation of 700, which puts the device's top on the bottom edge.
            constraintLayout.post(() -> {
                // The device rises from the bottom edge, then the frame and the gifts fade in on it.
                deviceIv.setTranslationY(constraintLayout.getHeight() - deviceIv.getTop());
                deviceIv.animate().translationY(0f).alpha(1.0f).setDuration(700).start();
                // The frame waits the device's full 700 ms and fades over 400 ms, ending at 1100
                // ms.
                frameIv.animate().alpha(1.0f).setStartDelay(700).setDuration(400).start();
                // The gifts start at 900 ms, while the frame is still fading, so the two overlap
                // for 200 ms and the page completes at 1300 ms.
                giftsIv.animate().alpha(1.0f).setStartDelay(900).setDuration(400).start();
            });
        }
        // Cleared right after posting, so the runnable still plays once while later resumes skip
        // the block.
        isFirstResume = false;
        ((IntroActivity) getActivity()).updatePageIndicators(3);
    }
}
