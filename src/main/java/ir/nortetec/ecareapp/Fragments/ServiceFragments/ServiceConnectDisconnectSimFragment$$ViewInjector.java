/*
 * Binds the SIM connect/disconnect fragment to its inflated layout. inject looks up each required
 * view by resource ID and casts it into the matching package-visible field of the target. It also
 * attaches click listeners that forward the floating button and the two action buttons to the
 * fragment's handlers. reset nulls the same eleven view fields again. The fragment calls inject in
 * onCreateView before it reads any of these fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceConnectDisconnectSimFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceConnectDisconnectSimFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view. findRequiredView throws when an ID is absent, so a layout
   * missing any of these IDs fails here instead of leaving a null field. The quoted strings only
   * name the field or method in that error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_connect_disconnect_sim_status, "field 'text_connect_disconnect_sim_status'");
    // castView casts to the declared field type, here TextView; a view of another class at this ID
    // throws rather than being assigned.
    target.statusText = finder.castView(view, R.id.text_connect_disconnect_sim_status, "field 'text_connect_disconnect_sim_status'");
    view = finder.findRequiredView(source, R.id.progress_connect_disconnect_sim, "field 'progress_connect_disconnect_sim'");
    target.progressView = finder.castView(view, R.id.progress_connect_disconnect_sim, "field 'progress_connect_disconnect_sim'");
    view = finder.findRequiredView(source, R.id.spinner_connect_disconnect_sim, "field 'spinner_connect_disconnect_sim'");
    target.spinner = finder.castView(view, R.id.spinner_connect_disconnect_sim, "field 'spinner_connect_disconnect_sim'");
    view = finder.findRequiredView(source, R.id.l_layout_connect_disconnect_sim_connect_button, "field 'l_layout_connect_disconnect_sim_connect_button'");
    target.connectButtonLayout = finder.castView(view, R.id.l_layout_connect_disconnect_sim_connect_button, "field 'l_layout_connect_disconnect_sim_connect_button'");
    view = finder.findRequiredView(source, R.id.l_layout_connect_disconnect_sim_disconnect_button, "field 'l_layout_connect_disconnect_sim_disconnect_button'");
    target.disconnectButtonLayout = finder.castView(view, R.id.l_layout_connect_disconnect_sim_disconnect_button, "field 'l_layout_connect_disconnect_sim_disconnect_button'");
    view = finder.findRequiredView(source, R.id.text_connect_disconnect_sim_phone_number, "field 'text_connect_disconnect_sim_phone_number'");
    target.phoneNumberText = finder.castView(view, R.id.text_connect_disconnect_sim_phone_number, "field 'text_connect_disconnect_sim_phone_number'");
    view = finder.findRequiredView(source, R.id.checkbox_connect_disconnect_sim_agreement, "field 'checkbox_connect_disconnect_sim_agreement'");
    target.agreementCheckBox = finder.castView(view, R.id.checkbox_connect_disconnect_sim_agreement, "field 'checkbox_connect_disconnect_sim_agreement'");
    view = finder.findRequiredView(source, R.id.text_sub_menu_header_connect_disconnect_sim, "field 'text_sub_menu_header_connect_disconnect_sim'");
    target.subMenuHeaderText = finder.castView(view, R.id.text_sub_menu_header_connect_disconnect_sim, "field 'text_sub_menu_header_connect_disconnect_sim'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_connect_disconnect_sim, "field 'r_layout_sub_menu_header_connect_disconnect_sim'");
    target.subMenuHeaderLayout = finder.castView(view, R.id.r_layout_sub_menu_header_connect_disconnect_sim, "field 'r_layout_sub_menu_header_connect_disconnect_sim'");
    view = finder.findRequiredView(source, R.id.txt_note_1, "field 'txt_note_1'");
    target.noteText1 = finder.castView(view, R.id.txt_note_1, "field 'txt_note_1'");
    view = finder.findRequiredView(source, R.id.txt_note_3, "field 'txt_note_3'");
    target.noteText3 = finder.castView(view, R.id.txt_note_3, "field 'txt_note_3'");
    // The three click bindings are looked up but not stored in fields, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.fab_connect_disconnect_sim, "method 'fab'");
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled,
    // so a quick double tap runs the handler once; the same holds for the connect and disconnect
    // buttons below.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabClicked();
        }
      });
    // Bound to the inner button, not to connectButtonLayout; hiding that layout in onCreateView is
    // what keeps this button out of reach when the stored flag says the service is active.
    view = finder.findRequiredView(source, R.id.button_connect_disconnect_sim_connect_button, "method 'connect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConnectClicked();
        }
      });
    // Same pattern for disconnect; the button can only be tapped while disconnectButtonLayout is
    // visible.
    view = finder.findRequiredView(source, R.id.button_connect_disconnect_sim_disconnect_button, "method 'disConnect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDisconnectClicked();
        }
      });
  }

  /**
   * Clears only the view fields; the target's other state (codes, token, callback) is untouched,
   * and the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.statusText = null;
    target.progressView = null;
    target.spinner = null;
    target.connectButtonLayout = null;
    target.disconnectButtonLayout = null;
    target.phoneNumberText = null;
    target.agreementCheckBox = null;
    target.subMenuHeaderText = null;
    target.subMenuHeaderLayout = null;
    target.noteText1 = null;
    target.noteText3 = null;
  }
}
