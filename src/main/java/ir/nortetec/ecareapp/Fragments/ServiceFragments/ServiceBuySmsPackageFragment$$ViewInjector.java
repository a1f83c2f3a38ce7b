/*
 * Binds the SMS package fragment's spinner and list views by id through ButterKnife and wires the
 * floating button to showPackageInfo with a debounced click listener. reset clears the two view
 * fields again.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceBuySmsPackageFragment$$ViewInjector<T extends ServiceBuySmsPackageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.progressView = finder.castView(finder.findRequiredView(source, R.id.progress_buy_sms_package, "field 'progress_buy_sms_package'"), R.id.progress_buy_sms_package, "field 'progress_buy_sms_package'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_buy_sms_package, "field 'recycler_buy_sms_package'"), R.id.recycler_buy_sms_package, "field 'recycler_buy_sms_package'");
        // The description string only appears in the error raised when the id is missing.
        // Debouncing keeps rapid repeated taps from opening the message more than once.
        finder.findRequiredView(source, R.id.fab_buy_sms_package, "method 'fab'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPackageInfo();
            }
        });
    }

    public void reset(T target) {
        target.progressView = null;
        target.recyclerView = null;
    }
}
