/*
 * Connects PasswordManagerActivity's back icon and title fields to views in the given source, and
 * clears them again. Each lookup throws when the id is missing or the view has another type, and
 * the message names the field. unbind nulls the fields and works only once.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PasswordManagerActivity_ViewBinding implements Unbinder {
    public PasswordManagerActivity target;

    public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target, View source) {
        this.target = target;

        target.backIv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'backIv'"), R.id.toolbar_back_iv, "field 'backIv'", ImageView.class);
        target.toolbarTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTv'"), R.id.toolbar_title_tv, "field 'toolbarTv'", TextView.class);
        // only checks that the container view exists and is a FrameLayout
        FrameLayout frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'frameLayout'"), R.id.container_full_page, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PasswordManagerActivity target = this.target;
        // A second unbind finds target already null and throws, so the activity must unbind at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.toolbarTv = null;
    }
}
