/*
 * Binds BirthdayGifFragment to its layout. The constructor finds eight views by id. The three
 * radio buttons and the activate button are cast and stored in the fragment's fields, while the
 * three text labels and the rules button only get listeners. Each of the eight gets a debouncing
 * click listener that calls the fragment's onClick with the clicked view, and each is also kept in
 * a field here so unbind can remove its listener.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class BirthdayGifFragment_ViewBinding implements Unbinder {
  public BirthdayGifFragment target;

  /**
   * Read only by unbind, which removes this view's listener.
   */
  public View freeCallView;

  public View bonusView;

  public View netView;

  public View activateView;

  /**
   * This label has no matching field in the fragment; only its click listener is set.
   */
  public View callTextView;

  public View netTextView;

  public View firoozehiTextView;

  public View rulesView;

  public BirthdayGifFragment_ViewBinding(final BirthdayGifFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, naming both the
    // field and the onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.free_call_radio_btn_birthday_gift_fragment, "field 'freeCallRadioButton' and method 'onClick'");
    // castView fails if the found view is not a RadioButton.
    target.freeCallRadioButton = Utils.castView(view, R.id.free_call_radio_btn_birthday_gift_fragment, "field 'freeCallRadioButton'", RadioButton.class);
    freeCallView = view;
    // The debouncing listener drops clicks that follow each other quickly, so a double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonous_radio_btn_birthday_git_fragment, "field 'bonusRadioButton' and method 'onClick'");
    target.bonusRadioButton = Utils.castView(view, R.id.bonous_radio_btn_birthday_git_fragment, "field 'bonusRadioButton'", RadioButton.class);
    bonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_radio_btn_birthday_git_fragment, "field 'netRadioButton' and method 'onClick'");
    target.netRadioButton = Utils.castView(view, R.id.net_radio_btn_birthday_git_fragment, "field 'netRadioButton'", RadioButton.class);
    netView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activate_gift_btn_birthday_gift_fragment, "field 'activateButton' and method 'onClick'");
    // The activate button is bound as LoadingButton, which the fragment uses for startLoading and
    // stopLoading.
    target.activateButton = Utils.castView(view, R.id.activate_gift_btn_birthday_gift_fragment, "field 'activateButton'", LoadingButton.class);
    activateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only onClick is named in the message, since no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.birthday_call_tv_birthday_gift_fragment, "method 'onClick'");
    callTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_net_tv_birthday_gift_fragment, "method 'onClick'");
    netTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.firoozehi_birthday_tv_birthday_gift_fragment, "method 'onClick'");
    firoozehiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's four view fields, then detaches all eight listeners so none of them
   * keeps the fragment reachable.
   */
  @Override
  public void unbind() {
    BirthdayGifFragment target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeCallRadioButton = null;
    target.bonusRadioButton = null;
    target.netRadioButton = null;
    target.activateButton = null;

    freeCallView.setOnClickListener(null);
    freeCallView = null;
    bonusView.setOnClickListener(null);
    bonusView = null;
    netView.setOnClickListener(null);
    netView = null;
    activateView.setOnClickListener(null);
    activateView = null;
    callTextView.setOnClickListener(null);
    callTextView = null;
    netTextView.setOnClickListener(null);
    netTextView = null;
    firoozehiTextView.setOnClickListener(null);
    firoozehiTextView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
