/*
 * Connects IntroFirstPageFragment's eight @BindView fields to views in its layout and releases
 * them again. ButterKnife.bind(fragment, view) finds this class by name and runs the constructor,
 * which looks up every id in source, checks the view's class and writes it to the fragment. unbind
 * nulls the same eight fields in the same order. One instance supports a single bind followed by a
 * single unbind.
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
 * <h1>IntroFirstPageFragment_ViewBinding</h1>
 * get some views from layout file
 */
public class IntroFirstPageFragment_ViewBinding implements Unbinder {

    //*******************************************************************************************FIELD
    public IntroFirstPageFragment target;

    //***************************************************************************************CONSTRUCTOR
    public IntroFirstPageFragment_ViewBinding(IntroFirstPageFragment target, View source) {
        // Holding the fragment here lets unbind reach it later. Null marks the bindings as
        // cleared.
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different class.
        // The quoted field name only serves the error message.
        target.logoIv = Utils.castView(Utils.findRequiredView(source, R.id.logo_iv_fragment_intro_first_page_fragment, "field 'logoIv'"), R.id.logo_iv_fragment_intro_first_page_fragment, "field 'logoIv'", ImageView.class);
        // The class passed to castView must match the declared field type, which is ImageView
        // here.
        target.circleRl = Utils.castView(Utils.findRequiredView(source, R.id.circle_rl_intro_first_page_fragment, "field 'circleRl'"), R.id.circle_rl_intro_first_page_fragment, "field 'circleRl'", ImageView.class);
        target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_intro_first_page_fragment, "field 'constraintLayout'"), R.id.frame_intro_first_page_fragment, "field 'constraintLayout'", ConstraintLayout.class);
        target.deviceIv = Utils.castView(Utils.findRequiredView(source, R.id.device_iv_intro_first_page_fragment, "field 'deviceIv'"), R.id.device_iv_intro_first_page_fragment, "field 'deviceIv'", ImageView.class);
        target.shadowIv = Utils.castView(Utils.findRequiredView(source, R.id.shadow_iv_intro_first_page_fragment, "field 'shadowIv'"), R.id.shadow_iv_intro_first_page_fragment, "field 'shadowIv'", ImageView.class);
        // This id reads right_leaves_iv_intro_first_fragment, without the "_page" its siblings
        // carry. It must match the layout and the @BindView annotation exactly, or the lookup
        // fails.
        target.rightLeavesIv = Utils.castView(Utils.findRequiredView(source, R.id.right_leaves_iv_intro_first_fragment, "field 'rightLeavesIv'"), R.id.right_leaves_iv_intro_first_fragment, "field 'rightLeavesIv'", ImageView.class);
        target.leftLeavesIv = Utils.castView(Utils.findRequiredView(source, R.id.left_leaves_iv_intro_first_page_fragment, "field 'leftLeavesIv'"), R.id.left_leaves_iv_intro_first_page_fragment, "field 'leftLeavesIv'", ImageView.class);
        // After this line all eight fields are set, which is what onViewCreated's animations need.
        target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv_intro_first_page_fragment, "field 'hintTv'"), R.id.hint_tv_intro_first_page_fragment, "field 'hintTv'", TextView.class);
    }

//****************************************************************************************METHOD

    @Override
    public void unbind() {
        // Taken into a local so this.target can be nulled before the fragment's fields are
        // cleared.
        IntroFirstPageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Once target is null, a repeated unbind fails at the check above instead of repeating the
        // clearing.
        this.target = null;
        // The fragment's view fields become null here, so no animation or listener may touch them
        // afterwards.
        target.logoIv = null;
        target.circleRl = null;
        target.constraintLayout = null;
        target.deviceIv = null;
        target.shadowIv = null;
        target.rightLeavesIv = null;
        target.leftLeavesIv = null;
        target.hintTv = null;
    }
}
