/*
 * Finds the title text, description text and card view by id inside a
 * ServicesCodeAdapter.ServicesCodeVh row and assigns them to the holder's fields. unbind drops all
 * three references and may run only once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class ServicesCodeAdapter$ServicesCodeVh_ViewBinding implements Unbinder {
  public ServicesCodeAdapter.ServicesCodeVh target;

  public ServicesCodeAdapter$ServicesCodeVh_ViewBinding(ServicesCodeAdapter.ServicesCodeVh target,
      View source) {
    this.target = target;

    target.codeTitle = Utils.castView(Utils.findRequiredView(source, R.id.code_title_tv, "field 'codeTitle'"), R.id.code_title_tv, "field 'codeTitle'", TextView.class);
    target.codeDescription = Utils.castView(Utils.findRequiredView(source, R.id.code_description_tv, "field 'codeDescription'"), R.id.code_description_tv, "field 'codeDescription'", TextView.class);
    // The card is cast to MaterialCardView, so the row layout must use that type at
    // services_code_cv or the lookup throws.
    target.serviceCodeCv = Utils.castView(Utils.findRequiredView(source, R.id.services_code_cv, "field 'serviceCodeCv'"), R.id.services_code_cv, "field 'serviceCodeCv'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    ServicesCodeAdapter.ServicesCodeVh target = this.target;
    // A binding that is already cleared has a null target, so this line rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTitle = null;
    target.codeDescription = null;
    target.serviceCodeCv = null;
  }
}
