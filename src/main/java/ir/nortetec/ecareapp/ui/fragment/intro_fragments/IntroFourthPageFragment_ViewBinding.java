/*
 * Wires IntroFourthPageFragment's five @BindView fields to views found in its layout, and clears
 * them on unbind. ButterKnife.bind(fragment, view) locates this class by name and calls the
 * constructor. Each lookup checks both that the id exists and that the view has the expected
 * class. An instance is meant for one bind and one unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.intro_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * <h1>IntroFourthPageFragment_ViewBinding</h1>
 * get some views from layout file
 */
public class IntroFourthPageFragment_ViewBinding implements Unbinder {

    //*******************************************************************************************FIELD
    public IntroFourthPageFragment target;

    // *****************************************************************************CONSTRUCTOR

    public IntroFourthPageFragment_ViewBinding(IntroFourthPageFragment target, View source) {
        // The stored fragment lets unbind clear its fields later. Null marks the bindings as
        // released.
        this.target = target;

        // Throws if source has no view with this id, or if that view is not an ImageView. The
        // quoted field text is used only in the exception message.
        target.deviceIv = Utils.castView(Utils.findRequiredView(source, R.id.device_iv_intro_fourth_page_fragment, "field 'deviceIv'"), R.id.device_iv_intro_fourth_page_fragment, "field 'deviceIv'", ImageView.class);
        target.giftsIv = Utils.castView(Utils.findRequiredView(source, R.id.gifts_iv_intro_fourth_page_fragment, "field 'giftsIv'"), R.id.gifts_iv_intro_fourth_page_fragment, "field 'giftsIv'", ImageView.class);
        target.frameIv = Utils.castView(Utils.findRequiredView(source, R.id.frame_iv_intro_fourth_page_fragment, "field 'frameIv'"), R.id.frame_iv_intro_fourth_page_fragment, "field 'frameIv'", ImageView.class);
        // The root ConstraintLayout is bound like the images. onResume posts to it and reads its
        // height.
        target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_intro_fourth_page_fragment, "field 'constraintLayout'"), R.id.frame_intro_fourth_page_fragment, "field 'constraintLayout'", ConstraintLayout.class);
        target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv_intro_fourth_page_fragment, "field 'hintTv'"), R.id.hint_tv_intro_fourth_page_fragment, "field 'hintTv'", TextView.class);
    }

//****************************************************************************************METHOD

    @Override
    public void unbind() {
        // Copied to a local first so this.target can be cleared before the fragment's fields are.
        IntroFourthPageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target makes a second unbind throw at the check above.
        this.target = null;
        // The fragment's fields are null from here on, so a posted animation must not run against
        // them after this.
        target.deviceIv = null;
        target.giftsIv = null;
        target.frameIv = null;
        target.constraintLayout = null;
        target.hintTv = null;
    }
}
