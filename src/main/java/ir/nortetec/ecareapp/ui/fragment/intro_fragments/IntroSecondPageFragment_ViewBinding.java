/*
 * Connects IntroSecondPageFragment's five @BindView fields to views in its inflated layout and
 * clears them again. ButterKnife.bind(fragment, view) finds this class by name and runs the
 * constructor. The constructor resolves every id against source, checks its class and assigns it
 * to the fragment. unbind may be called only once per instance.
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
 * <h1>IntroSecondPageFragment_ViewBinding</h1>
 * get some views from layout file
 */
public class IntroSecondPageFragment_ViewBinding implements Unbinder {

    //*******************************************************************************************FIELD
    public IntroSecondPageFragment target;

    // *****************************************************************************CONSTRUCTOR

    public IntroSecondPageFragment_ViewBinding(IntroSecondPageFragment target, View source) {
        // Retained for unbind. A null value means the bindings are already cleared.
        this.target = target;

        // Throws if the id is missing from source or the view is not an ImageView. The quoted name
        // is only used to build that message.
        target.humanIv = Utils.castView(Utils.findRequiredView(source, R.id.human_iv_intro_second_page_fragment, "field 'humanIv'"), R.id.human_iv_intro_second_page_fragment, "field 'humanIv'", ImageView.class);
        target.deviceIv = Utils.castView(Utils.findRequiredView(source, R.id.device_iv_intro_second_page_fragment, "field 'deviceIv'"), R.id.device_iv_intro_second_page_fragment, "field 'deviceIv'", ImageView.class);
        target.leavesIv = Utils.castView(Utils.findRequiredView(source, R.id.leaves_iv_intro_second_page_fragment, "field 'leavesIv'"), R.id.leaves_iv_intro_second_page_fragment, "field 'leavesIv'", ImageView.class);
        // Binds the root ConstraintLayout, whose post queue and size drive every entrance in
        // onResume.
        target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_intro_second_page_fragment, "field 'constraintLayout'"), R.id.frame_intro_second_page_fragment, "field 'constraintLayout'", ConstraintLayout.class);
        target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv_intro_second_page_fragment, "field 'hintTv'"), R.id.hint_tv_intro_second_page_fragment, "field 'hintTv'", TextView.class);
    }

//****************************************************************************************METHOD

    @Override
    public void unbind() {
        // Read into a local so this.target can be cleared before the fragment's fields are.
        IntroSecondPageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first means a repeated unbind throws instead of silently running again.
        this.target = null;
        // After these assignments the fragment's view fields are null and must not be used until
        // the fragment is bound again.
        target.humanIv = null;
        target.deviceIv = null;
        target.leavesIv = null;
        target.constraintLayout = null;
        target.hintTv = null;
    }
}
