/*
 * Wires the login layout's views into LoginFragment's fields and routes six clickable views to its
 * onClick; unbind undoes both. Each view is looked up by id and type-checked, so a layout missing
 * one fails at bind time rather than on first use.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  /**
   * Each view that receives a listener is kept so unbind can detach it.
   */
  public View loginButtonView;

  public View loginTextView;

  public View shopView;

  public View helperCodesView;

  public View appHelpView;

  public View loginByPassView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, when the id is absent from the
    // source view.
    view = Utils.findRequiredView(source, R.id.login_btn_login_fragment, "field 'loginButton' and method 'onClick'");
    // castView fails if the view is not a LoadingButton, so the layout and the field type must
    // agree.
    target.loginButton = Utils.castView(view, R.id.login_btn_login_fragment, "field 'loginButton'", LoadingButton.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNumberEdt = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt, "field 'phoneNumberEdt'"), R.id.phone_number_edt, "field 'phoneNumberEdt'", PhoneNumberEditText.class);
    target.contactsIv = Utils.castView(Utils.findRequiredView(source, R.id.select_from_contacts_iv, "field 'contactsIv'"), R.id.select_from_contacts_iv, "field 'contactsIv'", ImageView.class);
    // The container is looked up and type-checked, so a layout without it fails here, though no
    // field receives it.
    Utils.castView(Utils.findRequiredView(source, R.id.layout_container_helper_codes_login_fragment, "field 'helperCodesFl'"), R.id.layout_container_helper_codes_login_fragment, "field 'helperCodesFl'", FrameLayout.class);
    target.moreServicesBeforeLoginCV = Utils.castView(Utils.findRequiredView(source, R.id.more_services_before_login_cv_login_fragment, "field 'moreServicesBeforeLoginCV'"), R.id.more_services_before_login_cv_login_fragment, "field 'moreServicesBeforeLoginCV'", CardView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_login, "field 'loading'"), R.id.loading_login, "field 'loading'", SpinKitView.class);
    // This view is bound only for clicks; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.text_view_login_activity, "method 'onClick'");
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cv_login_activity, "method 'onClick'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_codes_cv_login_activity, "method 'onClick'");
    helperCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_help_cv_login_activity, "method 'onClick'");
    appHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_pass_tv, "method 'onClick'");
    loginByPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and then nulled, so a second unbind throws instead of
    // clearing twice.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling moreServicesBeforeLoginCV is what turns KeyboardLayoutListener into a no-op after
    // unbind.
    target.loginButton = null;
    target.phoneNumberEdt = null;
    target.contactsIv = null;
    target.moreServicesBeforeLoginCV = null;
    target.loading = null;

    // Detaching the listeners drops each view's reference to the fragment held through the click
    // listeners.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    helperCodesView.setOnClickListener(null);
    helperCodesView = null;
    appHelpView.setOnClickListener(null);
    appHelpView = null;
    loginByPassView.setOnClickListener(null);
    loginByPassView = null;
  }
}
