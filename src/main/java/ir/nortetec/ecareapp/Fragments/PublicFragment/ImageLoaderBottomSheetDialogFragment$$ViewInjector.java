/*
 * Wires the camera and gallery entries of the image-picker bottom sheet to chooseFromCamera and
 * chooseFromGallery through debouncing click listeners, which drop rapid repeat taps. No fields
 * are set on the target, so reset has nothing to clear.
 */
package ir.nortetec.ecareapp.Fragments.PublicFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ImageLoaderBottomSheetDialogFragment$$ViewInjector<T extends ImageLoaderBottomSheetDialogFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView makes inject fail if either id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tvCamera, "method 'chooseFromCamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseFromCamera();
            }
        });
        view = finder.findRequiredView(source, R.id.tvGallery, "method 'chooseFromGallery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseFromGallery();
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
