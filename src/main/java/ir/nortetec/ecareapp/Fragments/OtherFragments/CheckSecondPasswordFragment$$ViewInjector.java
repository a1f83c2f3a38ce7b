/*
 * Binds CheckSecondPasswordFragment's spinner and description views from its inflated layout and
 * wires the check button to checkPassword. The fragment's onCreateView relies on this running
 * first, through ButterKnife.inject.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class CheckSecondPasswordFragment$$ViewInjector<T extends CheckSecondPasswordFragment>
    implements ButterKnife.Injector<T>
{

  /**
   * Each findRequiredView fails with the quoted description if the id is missing, so a layout
   * without one of these ids stops injection instead of leaving a field null.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.progressView =
        ((SpinKitView) finder.castView(
            (View) finder.findRequiredView(source, R.id.progress_check_second_password,
                "field 'progress_check_second_password'"),
            R.id.progress_check_second_password, "field 'progress_check_second_password'"));
    target.descriptionText =
        ((TextView) finder.castView(
            (View) finder.findRequiredView(source,
                R.id.fragment_check_second_password_txt_description_1,
                "field 'fragment_check_second_password_txt_description_1'"),
            R.id.fragment_check_second_password_txt_description_1,
            "field 'fragment_check_second_password_txt_description_1'"));
    ((View) finder.findRequiredView(source, R.id.button_check_second_pass_checkSecondPass,
        "method 'btn_check'")).setOnClickListener(new DebouncingOnClickListener()
    {

      // DebouncingOnClickListener ignores repeat taps that arrive in the same main-thread pass, so
      // a quick double tap normally starts one password check.
      @Override
      public void doClick(View view)
      {
        target.checkPassword();
      }
    });
  }

  /**
   * Clears only the two bound fields; the click listener stays on the button view.
   */
  public void reset(T target)
  {
    target.progressView = null;
    target.descriptionText = null;
  }
}
