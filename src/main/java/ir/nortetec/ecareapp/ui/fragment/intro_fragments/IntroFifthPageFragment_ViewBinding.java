/*
 * Connects IntroFifthPageFragment's @BindView fields to views in its inflated layout and later
 * releases them. ButterKnife.bind(fragment, view) finds this class by name and calls the
 * constructor. The constructor looks up each id in source, checks the view's class and stores it
 * on the fragment, and unbind clears those references. An instance binds once and can be unbound
 * once.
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
 * <h1>IntroFifthPageFragment_ViewBinding</h1>
 * get some views from layout file
 */
public class IntroFifthPageFragment_ViewBinding implements Unbinder {

    //*******************************************************************************************FIELD
    public IntroFifthPageFragment target;

    //***************************************************************************************CONSTRUCTOR
    public IntroFifthPageFragment_ViewBinding(IntroFifthPageFragment target, View source) {
        // Kept so unbind can reach the fragment. Null here also marks the bindings as cleared.
        this.target = target;

        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not the given class. The quoted field text only appears in those error messages.
        target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_intro_fifth_page_fragment, "field 'constraintLayout'"), R.id.frame_intro_fifth_page_fragment, "field 'constraintLayout'", ConstraintLayout.class);
        target.deviceIv = Utils.castView(Utils.findRequiredView(source, R.id.device_iv_intro_fifth_page_fragment, "field 'deviceIv'"), R.id.device_iv_intro_fifth_page_fragment, "field 'deviceIv'", ImageView.class);
        target.frameIv = Utils.castView(Utils.findRequiredView(source, R.id.frame_iv_intro_fifth_page_fragment, "field 'frameIv'"), R.id.frame_iv_intro_fifth_page_fragment, "field 'frameIv'", ImageView.class);
        target.coinIv = Utils.castView(Utils.findRequiredView(source, R.id.coin_iv_intro_fifth_page_fragment, "field 'coinIv'"), R.id.coin_iv_intro_fifth_page_fragment, "field 'coinIv'", ImageView.class);
        target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv_intro_fifth_page_fragment, "field 'hintTv'"), R.id.hint_tv_intro_fifth_page_fragment, "field 'hintTv'", TextView.class);
    }

//****************************************************************************************METHOD

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared before the fragment's fields are.
        IntroFifthPageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any second unbind call hit the check above and throw.
        this.target = null;
        // From here on the fragment's view fields are null, so nothing may use them until the
        // fragment is bound again.
        target.constraintLayout = null;
        target.deviceIv = null;
        target.frameIv = null;
        target.coinIv = null;
        target.hintTv = null;
    }
}
