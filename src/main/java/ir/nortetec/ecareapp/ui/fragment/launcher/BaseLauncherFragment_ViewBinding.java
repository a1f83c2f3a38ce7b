/*
 * Binds the launcher layout's views to BaseLauncherFragment and releases them: the constructor
 * looks up each view by id and casts it, and unbind clears the fields and the fragment reference.
 */
package ir.nortetec.ecareapp.ui.fragment.launcher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BaseLauncherFragment_ViewBinding implements Unbinder {
  public BaseLauncherFragment fragment;

  public BaseLauncherFragment_ViewBinding(BaseLauncherFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredView and castView throw if an id is missing or of the wrong type.
    // backgound_launcher is checked this way but kept only in a local.
    fragment.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv_launcher_activity, "field 'hintTv'"), R.id.hint_tv_launcher_activity, "field 'hintTv'", TextView.class);
    fragment.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_launcher_activity, "field 'loading'"), R.id.loading_sv_launcher_activity, "field 'loading'", SpinKitView.class);
    RelativeLayout layout = Utils.castView(Utils.findRequiredView(source, R.id.backgound_launcher, "field 'rl'"), R.id.backgound_launcher, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseLauncherFragment fragment = this.fragment;
    // A second unbind throws, because the first clears the fragment reference.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.hintTv = null;
    fragment.loading = null;
  }
}
