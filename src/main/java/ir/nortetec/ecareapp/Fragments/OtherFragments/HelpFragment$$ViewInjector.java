/*
 * Binds HelpFragment's version TextView; the lookup is required, so a layout without that id fails
 * injection with the quoted description.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class HelpFragment$$ViewInjector<T extends HelpFragment>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.versionText =
        ((TextView) finder.castView(
            finder.findRequiredView(source, R.id.text_help_version,
                "field 'text_help_version'"), R.id.text_help_version,
            "field 'text_help_version'"));
  }

  /**
   * Drops the reference so the fragment no longer holds the old view.
   */
  public void reset(T target)
  {
    target.versionText = null;
  }
}
