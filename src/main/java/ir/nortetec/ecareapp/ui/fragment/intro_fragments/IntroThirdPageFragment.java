/*
 * Third intro page. It binds five views and, on the first onResume, drops the box in from above,
 * then scales the gift up from nothing once the box has landed. Every resume tells the host
 * IntroActivity to highlight indicator 2. finishIntro has an empty body here.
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
 * <h1>IntroThirdPageFragment</h1>
 * create animations for third intro page
 */
public class IntroThirdPageFragment extends BaseFragment {

    //****************************************************************************************INFO
    public static final String TAG = IntroThirdPageFragment.class.getName();
    /**
     * Ensures the box-and-gift entrance is posted only on the first resume of this fragment
     * instance.
     */
    public boolean isFirstResume = true;

    //*******************************************************************************************FIELD
    @BindView(R.id.wing_iv_intro_third_page_fragment)
    public ImageView wingIv;
    @BindView(R.id.box_iv_third_intro_page_fragment)
    public ImageView boxIv;
    @BindView(R.id.gift_iv_intro_third_page_fragment)
    public ImageView gifIv;
    @BindView(R.id.frame_intro_third_page_fragment)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.hint_tv_intro_third_page_fragment)
    public TextView hintTv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_intro_third_page, container, false);
        // Fields stay null until this runs, and onResume posts work that reads them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            // Deferred with post, because getBottom is 0 before layout. Shifting up by the box's
            // bottom puts its lower edge at y 0. Example: a bottom of 700 gives -700, animated to
            // 0 over 600 ms.
            constraintLayout.post(() -> {
                // The box drops in from above the page.
                boxIv.setTranslationY(-boxIv.getBottom());
                boxIv.animate().translationY(0f).alpha(1.0f).setDuration(600).start();
            });
            constraintLayout.post(() -> {
                // The gift pops up once the box has landed.
                gifIv.setScaleX(0f);
                gifIv.setScaleY(0f);
                // The 600 ms delay matches the box's duration, so the gift starts exactly as the
                // box lands and finishes at 1100 ms.
                gifIv.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setStartDelay(600).setDuration(500).start();
            });
        }
        ((IntroActivity) getActivity()).updatePageIndicators(2);
        // The flag is cleared after the indicator update. Either order works, because the posted
        // runnables run later in both cases.
        isFirstResume = false;

    }

    //****************************************************************************************METHOD
    @Override
    public void finishIntro() {

    }
}
