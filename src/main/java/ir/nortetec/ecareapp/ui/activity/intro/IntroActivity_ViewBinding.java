/*
 * Connects IntroActivity's view fields and click handler to the inflated layout, and undoes that
 * on unbind. The constructor looks up each view by id and casts it to the field's type; a missing
 * or wrong-typed view stops binding with an exception. It routes clicks on the next, finish and
 * previous text views through debouncing listeners to IntroActivity.onClick. unbind may run only
 * once: it nulls the activity's fields and detaches the three listeners.
 */
package ir.nortetec.ecareapp.ui.activity.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class IntroActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  public IntroActivity target;

  /**
   * Held so unbind can remove the click listener from this exact view.
   */
  public View nextFragmentView;

  public View finishView;

  public View previousView;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    // Reused in turn for the three clickable views, which need both their field set and a click
    // listener.
    View view;
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_intro_activity, "field 'viewPager'"), R.id.view_pager_intro_activity, "field 'viewPager'", ViewPager2.class);
    target.circleIv = Utils.castView(Utils.findRequiredView(source, R.id.circle_iv_intro_activity, "field 'circleIv'"), R.id.circle_iv_intro_activity, "field 'circleIv'", ImageView.class);
    target.logoIv = Utils.castView(Utils.findRequiredView(source, R.id.logo_iv_intro_activity, "field 'logoIv'"), R.id.logo_iv_intro_activity, "field 'logoIv'", ImageView.class);
    target.firstCurrentIv = Utils.castView(Utils.findRequiredView(source, R.id.current_iv_first_page_intro_activity, "field 'firstCurrentIv'"), R.id.current_iv_first_page_intro_activity, "field 'firstCurrentIv'", ImageView.class);
    target.secondCurrentIv = Utils.castView(Utils.findRequiredView(source, R.id.current_iv_second_page_intro_activity, "field 'secondCurrentIv'"), R.id.current_iv_second_page_intro_activity, "field 'secondCurrentIv'", ImageView.class);
    target.thirdCurrentIv = Utils.castView(Utils.findRequiredView(source, R.id.current_iv_third_page_intro_activity, "field 'thirdCurrentIv'"), R.id.current_iv_third_page_intro_activity, "field 'thirdCurrentIv'", ImageView.class);
    target.fourthCurrentIv = Utils.castView(Utils.findRequiredView(source, R.id.current_iv_fourth_page_intro_activity, "field 'fourthCurrentIv'"), R.id.current_iv_fourth_page_intro_activity, "field 'fourthCurrentIv'", ImageView.class);
    target.fifthCurrentIv = Utils.castView(Utils.findRequiredView(source, R.id.current_iv_fifth_intro_activity, "field 'fifthCurrentIv'"), R.id.current_iv_fifth_intro_activity, "field 'fifthCurrentIv'", ImageView.class);
    // The description text names both the field and the method, so a lookup failure message says
    // which binding needed this id.
    view = Utils.findRequiredView(source, R.id.next_fragment_tv_intro_activity, "field 'nextFragmentTv' and method 'onClick'");
    target.nextFragmentTv = Utils.castView(view, R.id.next_fragment_tv_intro_activity, "field 'nextFragmentTv'", TextView.class);
    nextFragmentView = view;
    // Sends the tap to the activity's onClick; the debouncing base class holds back rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv_intro_activity, "field 'finishTv' and method 'onClick'");
    target.finishTv = Utils.castView(view, R.id.finish_tv_intro_activity, "field 'finishTv'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_item_tv_intro_activity, "field 'previousTv' and method 'onClick'");
    target.previousTv = Utils.castView(view, R.id.previous_item_tv_intro_activity, "field 'previousTv'", TextView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means a failure later in unbind still leaves the binding
    // marked as cleared.
    this.target = null;

    target.viewPager = null;
    target.circleIv = null;
    target.logoIv = null;
    target.firstCurrentIv = null;
    target.secondCurrentIv = null;
    target.thirdCurrentIv = null;
    target.fourthCurrentIv = null;
    target.fifthCurrentIv = null;
    target.nextFragmentTv = null;
    target.finishTv = null;
    target.previousTv = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer points back to it.
    nextFragmentView.setOnClickListener(null);
    nextFragmentView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }
}
