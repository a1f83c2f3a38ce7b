/*
 * Fills the fragment's view fields from the inflated layout and sends taps on four views to the
 * fragment's single onClick, and can later clear all of it. The constructor looks up each id with
 * findRequiredView, which fails with the quoted field description when the view is missing, and
 * casts the view to the field's type. It keeps each clickable view so unbind can detach its
 * listener. unbind works once; a second call throws because target is already null.
 */
package ir.nortetec.ecareapp.ui.fragment.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class HelperLauncherFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in; unbind sets it to null, which marks the bindings as cleared.
     */
    public HelperLauncherFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    public View tryBtnView;

    public View codesCvView;

    public View moreInfoLlView;

    /**
     * Unlike the others, the expand icon has no field in the fragment; it is held here only for
     * its listener.
     */
    public View expandIvView;

    public HelperLauncherFragment_ViewBinding(final HelperLauncherFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.logo_iv_helper_launcher_fragment, "field 'logoIv'");
        target.logoIv = Utils.castView(view, R.id.logo_iv_helper_launcher_fragment, "field 'logoIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.try_btn_helper_launcher_fragment, "field 'tryBtn' and method 'onClick'");
        target.tryBtn = Utils.castView(view, R.id.try_btn_helper_launcher_fragment, "field 'tryBtn'", Button.class);
        tryBtnView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap reaches onClick once and
        // the card toggle or page change does not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.helper_codes_cv_helper_launcher_fragment, "field 'codesCv' and method 'onClick'");
        target.codesCv = Utils.castView(view, R.id.helper_codes_cv_helper_launcher_fragment, "field 'codesCv'", CardView.class);
        codesCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_tv_helper_launcher_fragment, "field 'hintTv'");
        target.hintTv = Utils.castView(view, R.id.hint_tv_helper_launcher_fragment, "field 'hintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.connection_failed_iv_helper_launcher_fragment, "field 'connectionFailedIv'");
        target.connectionFailedIv = Utils.castView(view, R.id.connection_failed_iv_helper_launcher_fragment, "field 'connectionFailedIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.expandable_ll_helper_launcher_fragment, "field 'expandableLayout'");
        target.expandableLayout = Utils.castView(view, R.id.expandable_ll_helper_launcher_fragment, "field 'expandableLayout'", LinearLayout.class);
        // Both the "see more" row and the expand icon lead to the same case in onClick, which
        // expands or collapses the card.
        view = Utils.findRequiredView(source, R.id.see_more_info_ll, "field 'moreInfoLl' and method 'onClick'");
        target.moreInfoLl = Utils.castView(view, R.id.see_more_info_ll, "field 'moreInfoLl'", LinearLayout.class);
        moreInfoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_info_tv_helper_launcher_fragment, "field 'moreInfoTv'");
        target.moreInfoTv = Utils.castView(view, R.id.more_info_tv_helper_launcher_fragment, "field 'moreInfoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.connection_failed_tv, "field 'connectionFailedTv'");
        target.connectionFailedTv = Utils.castView(view, R.id.connection_failed_tv, "field 'connectionFailedTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.connection_failed_cv, "field 'connectionFailedCv'");
        target.connectionFailedCv = Utils.castView(view, R.id.connection_failed_cv, "field 'connectionFailedCv'", MaterialCardView.class);
        // Only a click handler is bound here, so a layout without this id fails here even though
        // no field uses it.
        view = Utils.findRequiredView(source, R.id.expand_iv_helper_launcher_fragment, "method 'onClick'");
        expandIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HelperLauncherFragment target = this.target;
        // Guards against a second unbind, which would otherwise clear fields on a fragment that
        // may already have new bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null and must not be used until the view is
        // bound again.
        target.logoIv = null;
        target.tryBtn = null;
        target.codesCv = null;
        target.hintTv = null;
        target.connectionFailedIv = null;
        target.expandableLayout = null;
        target.moreInfoLl = null;
        target.moreInfoTv = null;
        target.connectionFailedTv = null;
        target.connectionFailedCv = null;

        // Detaching the listeners stops the old views from calling back into the fragment.
        tryBtnView.setOnClickListener(null);
        tryBtnView = null;
        codesCvView.setOnClickListener(null);
        codesCvView = null;
        moreInfoLlView.setOnClickListener(null);
        moreInfoLlView = null;
        expandIvView.setOnClickListener(null);
        expandIvView = null;
    }
}
