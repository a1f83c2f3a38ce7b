/*
 * Binds SlideFragment's imageView to the image_slide view of the source and clears it in reset;
 * findRequiredView fails if that id is missing.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;

import butterknife.ButterKnife;

public class SlideFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.OtherFragments.SlideFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.image_slide, "field 'image_slide'");
    target.imageView = finder.castView(view, ir.nortetec.ecareapp.R.id.image_slide, "field 'image_slide'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
