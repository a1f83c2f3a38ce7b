/*
 * Binds the shared-data purchase fragment's views and click handlers from its inflated layout
 * through ButterKnife. inject looks up each required view by resource id, casts it to the type of
 * the fragment field it is stored in, and then attaches debounced click listeners that call
 * showPackageInfo and toggleRules on the fragment. reset nulls the stored view fields again.
 * inject has to run before the fragment touches any of these fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceBuySharedDataPackageFragment$$ViewInjector<T extends ServiceBuySharedDataPackageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error that quotes the description string when the id is
        // absent from the layout, and castView converts the found View to the assigned field's
        // type, here the SpinKitView spinner.
        target.progressView = finder.castView((View) finder.findRequiredView(source, R.id.pv_buy_shared_data_package, "field 'pv_buy_shared_data_package'"), R.id.pv_buy_shared_data_package, "field 'pv_buy_shared_data_package'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.nsv_buy_shared_data_package, "field 'nsv_buy_shared_data_package'"), R.id.nsv_buy_shared_data_package, "field 'nsv_buy_shared_data_package'");
        target.noteText = finder.castView((View) finder.findRequiredView(source, R.id.txt_buy_shared_data_package_note, "field 'txt_buy_shared_data_package_note'"), R.id.txt_buy_shared_data_package_note, "field 'txt_buy_shared_data_package_note'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_buy_shared_data_package, "field 'rv_buy_shared_data_package'"), R.id.rv_buy_shared_data_package, "field 'rv_buy_shared_data_package'");
        target.accompanimentText = finder.castView((View) finder.findRequiredView(source, R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'"), R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'");
        target.showImage = finder.castView((View) finder.findRequiredView(source, R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'"), R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'");
        target.closeImage = finder.castView((View) finder.findRequiredView(source, R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'"), R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'");
        target.ruleLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'"), R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'");
        ((View) finder.findRequiredView(source, R.id.fab_buy_shared_data_package, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPackageInfo();
            }
        });
        ((View) finder.findRequiredView(source, R.id.service_internet_accompaniment_rl_close, "method 'button'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toggleRules();
            }
        });
    }

    /**
     * Only the eight view fields are cleared here; the click listeners attached in inject remain
     * on their views.
     */
    public void reset(T target) {
        target.progressView = null;
        target.scrollView = null;
        target.noteText = null;
        target.recyclerView = null;
        target.accompanimentText = null;
        target.showImage = null;
        target.closeImage = null;
        target.ruleLayout = null;
    }
}
