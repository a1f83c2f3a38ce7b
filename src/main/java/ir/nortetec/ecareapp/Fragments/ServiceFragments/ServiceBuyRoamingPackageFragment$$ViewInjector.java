/*
 * Binds the roaming-package fragment's views and click handlers from its inflated layout. `inject`
 * looks up each view by resource id, casts it and stores it in a field of the target. It then
 * attaches debounced click listeners that call the target's buy and rule-toggle methods. `reset`
 * clears the stored view fields again.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * Generic in `T` so the same binder serves the fragment and any subclass of it.
 */
public class ServiceBuyRoamingPackageFragment$$ViewInjector<T extends ServiceBuyRoamingPackageFragment> implements ButterKnife.Injector<T> {
  /**
   * Must run after the layout is inflated, because every lookup here is required and the ids must
   * exist under `source`.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the binding in the error ButterKnife raises when a required
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.pv_buy_roaming_package, "field 'pv_buy_roaming_package'");
    target.loadingView = (SpinKitView) finder.castView(view, R.id.pv_buy_roaming_package, "field 'pv_buy_roaming_package'");
    view = finder.findRequiredView(source, R.id.nsv_buy_roaming_package, "field 'nsv_buy_roaming_package'");
    target.contentScrollView = (NestedScrollView) finder.castView(view, R.id.nsv_buy_roaming_package, "field 'nsv_buy_roaming_package'");
    view = finder.findRequiredView(source, R.id.txt_buy_roaming_package_countries, "field 'txt_buy_roaming_package_countries'");
    target.countriesText = (TextView) finder.castView(view, R.id.txt_buy_roaming_package_countries, "field 'txt_buy_roaming_package_countries'");
    view = finder.findRequiredView(source, R.id.txt_buy_roaming_package_note, "field 'txt_buy_roaming_package_note'");
    target.noteText = (TextView) finder.castView(view, R.id.txt_buy_roaming_package_note, "field 'txt_buy_roaming_package_note'");
    view = finder.findRequiredView(source, R.id.rv_buy_roaming_package_items, "field 'rv_buy_roaming_package_items'");
    target.itemsRecycler = (RecyclerView) finder.castView(view, R.id.rv_buy_roaming_package_items, "field 'rv_buy_roaming_package_items'");
    view = finder.findRequiredView(source, R.id.buy_roaming_package_content_ll, "field 'buy_roaming_package_content_ll'");
    target.contentLayout = (LinearLayout) finder.castView(view, R.id.buy_roaming_package_content_ll, "field 'buy_roaming_package_content_ll'");
    view = finder.findRequiredView(source, R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'");
    target.accompanimentText = (TextView) finder.castView(view, R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'");
    view = finder.findRequiredView(source, R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'");
    target.showImage = (ImageView) finder.castView(view, R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'");
    view = finder.findRequiredView(source, R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'");
    target.closeImage = (ImageView) finder.castView(view, R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'");
    view = finder.findRequiredView(source, R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'");
    target.ruleLayout = (LinearLayout) finder.castView(view, R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'");
    // The buy button is not stored in a field; it only receives a listener that forwards to
    // `onBuyClicked`, and the debouncing listener lets a rapid double tap trigger the handler
    // once.
    view = finder.findRequiredView(source, R.id.fab_buy_roaming_package, "method 'fab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBuyClicked();
        }
      });
    // The rule close area is bound the same way and forwards to `toggleRule`, which flips the rule
    // section between shown and hidden.
    view = finder.findRequiredView(source, R.id.service_internet_accompaniment_rl_close, "method 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toggleRule();
        }
      });
  }

  /**
   * Nulls only the ten view fields; the two click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.loadingView = null;
    target.contentScrollView = null;
    target.countriesText = null;
    target.noteText = null;
    target.itemsRecycler = null;
    target.contentLayout = null;
    target.accompanimentText = null;
    target.showImage = null;
    target.closeImage = null;
    target.ruleLayout = null;
  }
}
