/*
 * Binds MyAboutFragment's header text and version text from its layout, before the fragment fills
 * them in onCreateView.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class MyAboutFragment$$ViewInjector<T extends MyAboutFragment>
    implements ButterKnife.Injector<T>
{

  /**
   * Both lookups are required, so a missing id fails injection with the quoted description instead
   * of leaving the field null.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.subMenuHeaderText =
        ((TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.text_my_about_submenu_header,
                "field 'text_my_about_submenu_header'"), R.id.text_my_about_submenu_header,
            "field 'text_my_about_submenu_header'"));
    target.versionText =
        ((TextView) finder.castView((View) finder.findRequiredView(source,
            R.id.text_my_about_version, "field 'text_my_about_version'"),
            R.id.text_my_about_version, "field 'text_my_about_version'"));
  }

  /**
   * Clears both references once the view is gone.
   */
  public void reset(T target)
  {
    target.subMenuHeaderText = null;
    target.versionText = null;
  }
}
