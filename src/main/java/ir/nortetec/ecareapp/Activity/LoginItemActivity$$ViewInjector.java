/*
 * Binds LoginItemActivity's toolbarTitle field to the layout's text_toolbar_loginItem TextView;
 * reset clears that field again.
 */
package ir.nortetec.ecareapp.Activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class LoginItemActivity$$ViewInjector<T extends LoginItemActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent from source, and the quoted field name
        // appears in that error.
        target.toolbarTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_toolbar_loginItem, "field 'toolbar_loginItem'"), R.id.text_toolbar_loginItem, "field 'toolbar_loginItem'");
    }

    public void reset(T target) {
        target.toolbarTitle = null;
    }
}
