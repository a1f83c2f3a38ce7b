/*
 * Binds an ExtraPackageInfoAdapter.ExtraInfoVh's background layout, title and description to their
 * views by id, and clears them on unbind. Construction fails if a view is missing or has another
 * type. unbind can run once; after that, the cleared holder reference makes a repeat call throw
 * IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ExtraPackageInfoAdapter$ExtraInfoVh_ViewBinding implements Unbinder {
    public ExtraPackageInfoAdapter.ExtraInfoVh target;

    @UiThread
    public ExtraPackageInfoAdapter$ExtraInfoVh_ViewBinding(ExtraPackageInfoAdapter.ExtraInfoVh target, View source) {
        this.target = target;

        // extra_info_background is bound as a RelativeLayout, so the adapter can set its
        // background colour for each row.
        target.extraInfoRel = Utils.castView(Utils.findRequiredView(source, R.id.extra_info_background, "field 'extraInfoRel'"), R.id.extra_info_background, "field 'extraInfoRel'", RelativeLayout.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.extra_info_title, "field 'title'"), R.id.extra_info_title, "field 'title'", TextView.class);
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.extra_info_description, "field 'description'"), R.id.extra_info_description, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtraPackageInfoAdapter.ExtraInfoVh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.extraInfoRel = null;
        target.title = null;
        target.description = null;
    }
}
