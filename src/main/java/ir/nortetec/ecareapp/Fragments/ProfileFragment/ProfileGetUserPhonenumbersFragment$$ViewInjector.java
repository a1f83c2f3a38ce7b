/*
 * Binds the phone-number fragment's header text, spinner, list and count view from the inflated
 * view, then gives the floating action button a debouncing listener that calls onFabClick; reset
 * nulls the four bound fields. The header layout is not bound here, so the fragment looks it up
 * itself with findViewById.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * Each findRequiredView call throws when its id is missing from the layout. The fragment's layout
 * must therefore provide all five ids: the four fields plus the floating action button.
 */
public class ProfileGetUserPhonenumbersFragment$$ViewInjector<T extends ProfileGetUserPhonenumbersFragment> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.subMenuHeaderText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_user_phoneNumbers_subMenu_header, "field 'text_get_user_phoneNumbers_subMenu_header'"), R.id.text_get_user_phoneNumbers_subMenu_header, "field 'text_get_user_phoneNumbers_subMenu_header'");
        target.progressView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_get_user_phoneNumbers_userPhoneNumber, "field 'progress_get_user_phoneNumbers_userPhoneNumber'"), R.id.progress_get_user_phoneNumbers_userPhoneNumber, "field 'progress_get_user_phoneNumbers_userPhoneNumber'");
        target.phoneNumbersList = (ListView) finder.castView(finder.findRequiredView(source, R.id.list_get_user_phoneNumbers_userPhoneNumbers, "field 'list_get_user_phoneNumbers_userPhoneNumbers'"), R.id.list_get_user_phoneNumbers_userPhoneNumbers, "field 'list_get_user_phoneNumbers_userPhoneNumbers'");
        target.countText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_user_phoneNumbers_count, "field 'text_get_user_phoneNumbers_count'"), R.id.text_get_user_phoneNumbers_count, "field 'text_get_user_phoneNumbers_count'");
        // The button listener survives reset, since reset only clears fields.
        finder.findRequiredView(source, R.id.fab_get_user_phone_number, "method 'fab'").setOnClickListener(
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
        target.progressView = null;
        target.phoneNumbersList = null;
        target.countText = null;
    }
}
