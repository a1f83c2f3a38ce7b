/*
 * Connects ContactsActivity's bound fields and click handler to its layout. The constructor finds
 * each required view by ID in source, casts it to the field's type and assigns it, then gives the
 * close and permission buttons debouncing listeners that forward to onClick. A missing view or a
 * wrong type makes Utils throw with the field or method description in the message. unbind nulls
 * the fields and removes the listeners; a second call throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ContactsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    public ContactsActivity target;

    /**
     * The button views are kept so unbind can remove their click listeners.
     */
    public View requestPermissionButton;

    public View closeButton;

    public ContactsActivity_ViewBinding(ContactsActivity contactsActivity,
            View source) {
        this.target = contactsActivity;

        View view;
        // Each description string, such as "field 'contactsRv'", appears in the error message when
        // the view is missing or has the wrong type.
        contactsActivity.contactsRv = Utils.castView(Utils.findRequiredView(source, R.id.contacts_rv_contacts_activity, "field 'contactsRv'"), R.id.contacts_rv_contacts_activity, "field 'contactsRv'", RecyclerView.class);
        contactsActivity.permissionLl = Utils.castView(Utils.findRequiredView(source, R.id.permission_denied_ll_contacts_activity, "field 'permissionLl'"), R.id.permission_denied_ll_contacts_activity, "field 'permissionLl'", LinearLayout.class);
        contactsActivity.searchInputEt = Utils.castView(Utils.findRequiredView(source, R.id.search_input_edittext, "field 'searchInputEt'"), R.id.search_input_edittext, "field 'searchInputEt'", AppCompatEditText.class);
        contactsActivity.searchInputIv = Utils.castView(Utils.findRequiredView(source, R.id.search_input_iv, "field 'searchInputIv'"), R.id.search_input_iv, "field 'searchInputIv'", ImageView.class);
        contactsActivity.contactsRel = Utils.castView(Utils.findRequiredView(source, R.id.contacts_rl_contacts_activity, "field 'contactsRel'"), R.id.contacts_rl_contacts_activity, "field 'contactsRel'", RelativeLayout.class);
        contactsActivity.contactNotFoundRel = Utils.castView(Utils.findRequiredView(source, R.id.contact_not_found_rl_contacts_activity, "field 'contactNotFoundRel'"), R.id.contact_not_found_rl_contacts_activity, "field 'contactNotFoundRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.request_contacts_permission_btn_contacts_activity, "method 'onClick'");
        this.requestPermissionButton = view;
        // DebouncingOnClickListener lets through only one click from a burst, so a double tap
        // cannot send two permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                contactsActivity.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv_contacts_activity, "method 'onClick'");
        this.closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                contactsActivity.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {

        ContactsActivity contactsActivity = this.target;
        // This guard makes unbind fail loudly on a second call instead of quietly doing nothing.
        if(contactsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            contactsActivity.contactsRv = null;
            contactsActivity.permissionLl = null;
            contactsActivity.searchInputEt = null;
            contactsActivity.searchInputIv = null;
            contactsActivity.contactsRel = null;
            contactsActivity.contactNotFoundRel = null;
            this.requestPermissionButton.setOnClickListener(null);
            this.requestPermissionButton = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
    }
}
