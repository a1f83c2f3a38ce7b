/*
 * Wires the IMSI fragment's views for ButterKnife. inject is called from the fragment's
 * onCreateView: it casts the required header view into subMenuHeaderText and gives the floating
 * action button a listener that calls onFabClick. reset nulls the header field.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ProfileGetImsiInformationFragment$$ViewInjector<T extends ProfileGetImsiInformationFragment> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.subMenuHeaderText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_imsi_information_sub_menu_header, "field 'text_get_imsi_information_sub_menu_header'"), R.id.text_get_imsi_information_sub_menu_header, "field 'text_get_imsi_information_sub_menu_header'");
        // The click goes through DebouncingOnClickListener, so taps in quick succession collapse
        // into a single onFabClick call.
        finder.findRequiredView(source, R.id.fab_get_imsi_information, "method 'fab'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onFabClick();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.subMenuHeaderText = null;
    }
}
