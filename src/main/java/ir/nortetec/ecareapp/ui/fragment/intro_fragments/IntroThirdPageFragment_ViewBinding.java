/*
 * Binds IntroThirdPageFragment's five @BindView fields to views in its layout and releases them on
 * unbind. ButterKnife.bind(fragment, view) finds this class by name and invokes the constructor.
 * The constructor looks up each id in source, verifies the view's class and stores it on the
 * fragment. A second unbind on the same instance throws.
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
 * <h1>IntroThirdPageFragment_ViewBinding</h1>
 * get some views from layout file
 */
public class IntroThirdPageFragment_ViewBinding implements Unbinder {

    //*******************************************************************************************FIELD
    public IntroThirdPageFragment target;

    // *****************************************************************************CONSTRUCTOR

    public IntroThirdPageFragment_ViewBinding(IntroThirdPageFragment target, View source) {
        // Stored so unbind can reach the fragment. Null afterwards marks the bindings as cleared.
        this.target = target;

        // Throws if the id is absent from source or the view is not an ImageView. The quoted text
        // only labels the error.
        target.wingIv = Utils.castView(Utils.findRequiredView(source, R.id.wing_iv_intro_third_page_fragment, "field 'wingIv'"), R.id.wing_iv_intro_third_page_fragment, "field 'wingIv'", ImageView.class);
        // This id reads box_iv_third_intro_page_fragment, ordered differently from its siblings.
        // It must match the layout exactly, or the lookup throws.
        target.boxIv = Utils.castView(Utils.findRequiredView(source, R.id.box_iv_third_intro_page_fragment, "field 'boxIv'"), R.id.box_iv_third_intro_page_fragment, "field 'boxIv'", ImageView.class);
        target.gifIv = Utils.castView(Utils.findRequiredView(source, R.id.gift_iv_intro_third_page_fragment, "field 'gifIv'"), R.id.gift_iv_intro_third_page_fragment, "field 'gifIv'", ImageView.class);
        target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_intro_third_page_fragment, "field 'constraintLayout'"), R.id.frame_intro_third_page_fragment, "field 'constraintLayout'", ConstraintLayout.class);
        target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv_intro_third_page_fragment, "field 'hintTv'"), R.id.hint_tv_intro_third_page_fragment, "field 'hintTv'", TextView.class);
    }

//****************************************************************************************METHOD

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared before the fragment's own fields are.
        IntroThirdPageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Once target is null, calling unbind again fails at the check above.
        this.target = null;
        // From here the fragment's view fields are null and may not be touched until the fragment
        // is bound again.
        target.wingIv = null;
        target.boxIv = null;
        target.gifIv = null;
        target.constraintLayout = null;
        target.hintTv = null;
    }
}
