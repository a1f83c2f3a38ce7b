/*
 * Connects PackageHistoryActivity to its layout. The constructor finds eight views by id under the
 * given root, casts each to its field's type and assigns it. It then attaches click listeners to
 * the back icon and the two date rows, and all three forward to the activity's onClick. The
 * clicked views are kept in fields so unbind can detach their listeners; unbind also nulls the
 * activity's view fields and may run only once.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PackageHistoryActivity_ViewBinding implements Unbinder {
    public PackageHistoryActivity target;

    /**
     * Held only so unbind can remove the listeners that the constructor sets.
     */
    public View backView;
    public View fromDateView;
    public View toDateView;

    public PackageHistoryActivity_ViewBinding(final PackageHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each of these lines fails at construction if the id is missing under source or the view
        // has another type; the quoted field name is used in that message.
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.toDateTv = Utils.castView(Utils.findRequiredView(source, R.id.to_date_tv_package_history_activity, "field 'toDateTv'"), R.id.to_date_tv_package_history_activity, "field 'toDateTv'", TextView.class);
        target.fromDateTv = Utils.castView(Utils.findRequiredView(source, R.id.from_date_tv_package_history_activity, "field 'fromDateTv'"), R.id.from_date_tv_package_history_activity, "field 'fromDateTv'", TextView.class);
        target.historyRv = Utils.castView(Utils.findRequiredView(source, R.id.details_rv_package_history_activity, "field 'historyRv'"), R.id.details_rv_package_history_activity, "field 'historyRv'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_package_history_activity, "field 'loading'"), R.id.loading_package_history_activity, "field 'loading'", SpinKitView.class);
        target.enterDateTv = Utils.castView(Utils.findRequiredView(source, R.id.enter_date_tv_package_history_activity, "field 'enterDateTv'"), R.id.enter_date_tv_package_history_activity, "field 'enterDateTv'", TextView.class);
        target.boxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_package_history_activity, "field 'boxIv'"), R.id.empty_box_iv_package_history_activity, "field 'boxIv'", ImageView.class);
        target.notFoundTv = Utils.castView(Utils.findRequiredView(source, R.id.not_found_tv_package_history_activity, "field 'notFoundTv'"), R.id.not_found_tv_package_history_activity, "field 'notFoundTv'", TextView.class);
        // Here the quoted text names the handler, and it appears in the message raised when this
        // view is missing.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // run again, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can choose the action by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.from_date_package_history_activity, "method 'onClick'");
        fromDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_date_package_history_activity, "method 'onClick'");
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PackageHistoryActivity target = this.target;
        // The target is cleared before anything else, so a second call throws here rather than
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toDateTv = null;
        target.fromDateTv = null;
        target.historyRv = null;
        target.loading = null;
        target.enterDateTv = null;
        target.boxIv = null;
        target.notFoundTv = null;

        // Removing the listeners stops these views from reaching the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        fromDateView.setOnClickListener(null);
        fromDateView = null;
        toDateView.setOnClickListener(null);
        toDateView = null;
    }
}
