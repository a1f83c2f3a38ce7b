/*
 * Wires AboutActivity to its layout for ButterKnife. The constructor looks up four text views and
 * stores them in the activity's fields. It then finds the back arrow and five social-media icons
 * and attaches click listeners, all of which forward to AboutActivity.onClick. Each clickable view
 * is kept in a field so unbind can later detach its listener, and unbind clears both the
 * activity's view fields and these references; it may run once per instance.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses the null to detect a repeat call.
   */
  public AboutActivity target;

  public View backView;

  public View instagramView;

  public View aparatView;

  public View tweeterView;

  public View igapView;

  public View rubikaView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing, and castView
    // throws when the view is not a TextView, so a layout mismatch surfaces at bind time.
    target.toolbarName = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarName'"), R.id.toolbar_title_tv, "field 'toolbarName'", TextView.class);
    target.aboutUsTv = Utils.castView(Utils.findRequiredView(source, R.id.about_us_tv_about_activity, "field 'aboutUsTv'"), R.id.about_us_tv_about_activity, "field 'aboutUsTv'", TextView.class);
    target.versionTv = Utils.castView(Utils.findRequiredView(source, R.id.version_tv_about_activity, "field 'versionTv'"), R.id.version_tv_about_activity, "field 'versionTv'", TextView.class);
    target.versionDescTv = Utils.castView(Utils.findRequiredView(source, R.id.version_description_tv_about_activity, "field 'versionDescTv'"), R.id.version_description_tv_about_activity, "field 'versionDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a further tap that arrives before the main thread's next
    // pass, so a quick double tap cannot open two links or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_iv_about_activity, "method 'onClick'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aparat_iv_about_activity, "method 'onClick'");
    aparatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tweeter_iv_about_activity, "method 'onClick'");
    tweeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.igap_iv_about_activity, "method 'onClick'");
    igapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rubika_iv_about_activity, "method 'onClick'");
    rubikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after its layout is torn down.
    target.toolbarName = null;
    target.aboutUsTv = null;
    target.versionTv = null;
    target.versionDescTv = null;

    // Removing each listener drops the reference to the activity that the view holds through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    aparatView.setOnClickListener(null);
    aparatView = null;
    tweeterView.setOnClickListener(null);
    tweeterView = null;
    igapView.setOnClickListener(null);
    igapView = null;
    rubikaView.setOnClickListener(null);
    rubikaView = null;
  }
}
