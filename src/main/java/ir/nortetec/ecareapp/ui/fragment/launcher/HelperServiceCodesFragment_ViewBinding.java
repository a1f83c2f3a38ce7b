/*
 * Connects the fragment's annotated fields and its onClick handler to views found by id in an
 * inflated layout, and undoes that connection in unbind. Each field view is looked up with
 * Utils.findRequiredView and then cast to the field's declared type with Utils.castView. The two
 * panel headers and the back icon get debouncing click listeners that forward to target.onClick.
 * These three clickable views are kept in fields so unbind can remove their listeners. After a
 * successful unbind, target is null, so any later unbind call throws.
 */
package ir.nortetec.ecareapp.ui.fragment.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class HelperServiceCodesFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag that unbind checks.
     */
    public HelperServiceCodesFragment target;

    /**
     * Held only so unbind can clear the click listeners it set on these views.
     */
    public View prePaidClickView;
    public View postPaidClickView;
    public View backButtonView;

    public HelperServiceCodesFragment_ViewBinding(HelperServiceCodesFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids fails here instead of
        // leaving a null field. The description string names the field or method the view is
        // needed for.
        target.logoIv = Utils.castView(Utils.findRequiredView(source, R.id.logo_iv_helper_service_codes_fragment, "field 'logoIv'"), R.id.logo_iv_helper_service_codes_fragment, "field 'logoIv'", ImageView.class);
        target.prePaidUserTv = Utils.castView(Utils.findRequiredView(source, R.id.pre_paid_user_tv, "field 'prePaidUserTv'"), R.id.pre_paid_user_tv, "field 'prePaidUserTv'", TextView.class);
        target.prePaidLl = Utils.castView(Utils.findRequiredView(source, R.id.pre_paid_ll_helper_service_codes_fragment, "field 'prePaidLl'"), R.id.pre_paid_ll_helper_service_codes_fragment, "field 'prePaidLl'", LinearLayout.class);
        target.postPaidLl = Utils.castView(Utils.findRequiredView(source, R.id.post_paid_ll_helper_service_codes_fragment, "field 'postPaidLl'"), R.id.post_paid_ll_helper_service_codes_fragment, "field 'postPaidLl'", LinearLayout.class);
        target.postPaidUserTv = Utils.castView(Utils.findRequiredView(source, R.id.post_paid_user_tv, "field 'postPaidUserTv'"), R.id.post_paid_user_tv, "field 'postPaidUserTv'", TextView.class);
        target.prePaidCodesRv = Utils.castView(Utils.findRequiredView(source, R.id.pre_paid_services_rv, "field 'prePaidCodesRv'"), R.id.pre_paid_services_rv, "field 'prePaidCodesRv'", RecyclerView.class);
        target.postPaidCodesRv = Utils.castView(Utils.findRequiredView(source, R.id.post_paid_services_rv, "field 'postPaidCodesRv'"), R.id.post_paid_services_rv, "field 'postPaidCodesRv'", RecyclerView.class);
        target.postPaidLlItems = Utils.castView(Utils.findRequiredView(source, R.id.post_paid_codes_ll_items, "field 'postPaidLlItems'"), R.id.post_paid_codes_ll_items, "field 'postPaidLlItems'", LinearLayout.class);
        target.prePaidLlItems = Utils.castView(Utils.findRequiredView(source, R.id.pre_paid_codes_ll_items, "field 'prePaidLlItems'"), R.id.pre_paid_codes_ll_items, "field 'prePaidLlItems'", LinearLayout.class);
        // The same view backs both a field and the click handler, so a single lookup is reused for
        // the cast and for the listener.
        View viewRid = Utils.findRequiredView(source, R.id.include_pre_paid_ll, "field 'includePrePaidLl' and method 'onClick'");
        target.includePrePaidLl = Utils.castView(viewRid, R.id.include_pre_paid_ll, "field 'includePrePaidLl'", RelativeLayout.class);
        prePaidClickView = viewRid;
        // Taps are debounced before being forwarded. performClick calls made by the fragment also
        // pass through this listener.
        viewRid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRid = Utils.findRequiredView(source, R.id.include_post_paid_ll, "field 'includePostPaidLl' and method 'onClick'");
        target.includePostPaidLl = Utils.castView(viewRid, R.id.include_post_paid_ll, "field 'includePostPaidLl'", RelativeLayout.class);
        postPaidClickView = viewRid;
        viewRid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These fields are declared as plain View, so no cast is needed.
        target.backAreaPostPaid = Utils.findRequiredView(source, R.id.back_area_view_include_post_paid, "field 'backAreaPostPaid'");
        target.backAreaPrePaid = Utils.findRequiredView(source, R.id.back_area_view_include_pre_paid, "field 'backAreaPrePaid'");

        // The back icon is bound only for its click handler and is not stored in any fragment
        // field.
        viewRid = Utils.findRequiredView(source, R.id.back_iv_include_post_paid_codes, "method 'onClick'");
        backButtonView = viewRid;
        viewRid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may succeed only once. A second call finds target null and throws
        // IllegalStateException. On success, every view field is nulled so the fragment no longer
        // references views of the old layout, and the three listeners are removed.
        HelperServiceCodesFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            fragment.logoIv = null;
            fragment.prePaidUserTv = null;
            fragment.prePaidLl = null;
            fragment.postPaidLl = null;
            fragment.postPaidUserTv = null;
            fragment.prePaidCodesRv = null;
            fragment.postPaidCodesRv = null;
            fragment.postPaidLlItems = null;
            fragment.prePaidLlItems = null;
            fragment.includePrePaidLl = null;
            fragment.includePostPaidLl = null;
            fragment.backAreaPostPaid = null;
            fragment.backAreaPrePaid = null;

            prePaidClickView.setOnClickListener(null);
            prePaidClickView = null;
            postPaidClickView.setOnClickListener(null);
            postPaidClickView = null;
            backButtonView.setOnClickListener(null);
            backButtonView = null;
        }
    }
}
