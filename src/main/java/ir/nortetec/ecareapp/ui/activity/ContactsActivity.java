/*
 * Lets the user pick from the device's contacts. With READ_CONTACTS granted, contacts load on an
 * IO thread through ContactsLoadTask and fill a RecyclerView, and ContactsSearchWatcher filters
 * them as the user types; without it, a permission panel is shown whose button requests access.
 * The contacts list is shared: loading and filtering replace its contents in place, and the
 * adapter built over it is notified or rebuilt. Load subscriptions are kept in disposables and
 * disposed in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.Contact;
import ir.nortetec.ecareapp.ui.adapter.ContactsAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

public class ContactsActivity extends BaseActivity implements ContactsAdapter.OnContactSelectListener {
    public static final String TAG2 = ContactsActivity.class.getName();

    @BindView(R.id.contacts_rv_contacts_activity)
    public RecyclerView contactsRv;
    @BindView(R.id.permission_denied_ll_contacts_activity)
    public LinearLayout permissionLl;
    @BindView(R.id.search_input_edittext)
    public AppCompatEditText searchInputEt;
    @BindView(R.id.search_input_iv)
    public ImageView searchInputIv;
    @BindView(R.id.contacts_rl_contacts_activity)
    public RelativeLayout contactsRel;
    @BindView(R.id.contact_not_found_rl_contacts_activity)
    public RelativeLayout contactNotFoundRel;
    /**
     * Backing list given to every adapter this activity builds; its contents are replaced and the
     * reference is never reassigned, so the adapter always sees changes.
     */
    public ArrayList<Contact> contacts = new ArrayList<>();
    /** The adapter's click handler reads the chosen row from this list (same list as contacts). */
    public ArrayList<Contact> contactList = contacts;
    public ContactsAdapter contactsAdapter;
    /**
     * Holds load observers so onDestroy can dispose them and stop results reaching a destroyed
     * activity.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The dialog is shown first, the query runs on Schedulers.io(), and results arrive on the main
     * thread. Success replaces the shared list's contents, builds a new adapter each time with
     * this activity as listener, and shows the not-found panel when the list is empty. Error shows
     * that panel only when nothing was loaded before, so an earlier list stays visible.
     */
    public final void loadContacts() {

        showLoadingDialog();

        Single<ArrayList<Contact>> single = Single.fromCallable(new ContactsLoadTask(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ArrayList<Contact>> observer = new DisposableSingleObserver<ArrayList<Contact>>() {
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                e.printStackTrace();
                showErrorSnackbar(getString(R.string.fetchnig_contacts_error));
                if (contacts.isEmpty()) {
                    contactNotFoundRel.setVisibility(View.VISIBLE);
                    contactsRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(ArrayList<Contact> contactList) {

                dismissLoadingDialog();
                contacts.clear();
                contacts.addAll(contactList);
                if (contacts.isEmpty()) {
                    contactNotFoundRel.setVisibility(View.VISIBLE);
                    contactsRel.setVisibility(View.GONE);
                }
                contactsAdapter = new ContactsAdapter(contacts, ContactsActivity.this);
                contactsRv.setAdapter(contactsAdapter);
                CommonUtils.setLinearLayoutManager(1, false, contactsRv);
            }
        };
        single.subscribe(observer);
        // The observer is added after subscribing so disposing the container in onDestroy cancels
        // a load that is still running.
        disposables.add(observer);

    }

    /**
     * Close finishes the activity. The permission button sends a READ_CONTACTS request with code
     * 112 only when access is not yet granted, and does nothing otherwise.
     */
    @OnClick({R.id.close_iv_contacts_activity, R.id.request_contacts_permission_btn_contacts_activity})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.close_iv_contacts_activity: {
                finish();
                break;
            }
            case R.id.request_contacts_permission_btn_contacts_activity: {
                String[] permissions = {Manifest.permission.READ_CONTACTS};
                boolean readContactsPermissionAccess =
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

                if (!readContactsPermissionAccess) {
                    ActivityCompat.requestPermissions(this, permissions, 112);
                }
                break;
            }


        }
    }

    /**
     * Views are bound after setContentView so the IDs exist. The permission check chooses between
     * loading now and showing the permission panel. The search icon is hidden, the hint is set and
     * the watcher is attached in both cases; the watcher ignores input until an adapter exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        applyStatusBarColor();
        ButterKnife.bind(this);
        boolean readContactsPermissionAccess =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

        if (readContactsPermissionAccess) {
            permissionLl.setVisibility(View.GONE);
            loadContacts();
            searchInputEt.setEnabled(true);
            searchInputEt.setFocusable(true);
            searchInputEt.requestFocus();
            searchInputEt.setTextIsSelectable(true);
        } else {
            permissionLl.setVisibility(View.VISIBLE);
        }
        searchInputIv.setVisibility(View.INVISIBLE);
        searchInputEt.setHint(getString(R.string.search_number_hint));

        searchInputEt.addTextChangedListener(new ContactsSearchWatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
    }

    /**
     * requestCode is not checked: any result whose first entry is granted repeats the granted
     * setup from onCreate, including a new load. A denial only shows a toast and leaves the
     * permission panel visible.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionLl.setVisibility(View.GONE);
            loadContacts();
            searchInputEt.setEnabled(true);
            searchInputEt.setFocusable(true);
            searchInputEt.requestFocus();
            searchInputEt.setTextIsSelectable(true);
        } else {
            Toast.makeText(this, R.string.access_to_contacts_denied, Toast.LENGTH_LONG).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads every contact with a phone number from the device, sorted by display name. A number
     * listed twice for one name is kept once.
     */
    public static class ContactsLoadTask implements Callable<ArrayList<Contact>> {
        private final ContactsActivity activity;

        public ContactsLoadTask(ContactsActivity activity) {
            this.activity = activity;
        }

        /**
         * Rows come sorted by display name in ascending order, and a null cursor gives an empty
         * list. Rows without a number are skipped, and spaces and hyphens are removed, so "0912
         * 345-6789" becomes "09123456789" and two ways of writing one number under one name
         * collapse into a single entry. A blank name is replaced by the number, and the cursor is
         * closed in finally even if reading fails.
         */
        @Override
        public ArrayList<Contact> call() {
            ArrayList<Contact> result = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            Cursor cursor = activity.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor == null) {
                return result;
            }
            try {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String number = cursor.getString(1);
                    if (number == null) {
                        continue;
                    }
                    number = number.replace(" ", "").replace("-", "");
                    if (name == null || name.trim().isEmpty()) {
                        name = number;
                    }
                    // The key joins the untrimmed name and the number with a newline, and
                    // LinkedHashSet.add returns false for a repeat, so only the first occurrence
                    // is added.
                    if (seen.add(name + "\n" + number)) {
                        result.add(new Contact(name.trim(), number));
                    }
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    /**
     * Filters the list by name or number as the user types; an empty query shows every contact.
     * The filtered rows replace the shared list's contents so that the adapter's click handler
     * (which reads contactList) sees the same order.
     */
    public static class ContactsSearchWatcher implements TextWatcher {
        private final ContactsActivity activity;
        /**
         * Snapshot of the full list, copied from the adapter's contactsCopy on the first edit
         * after an adapter exists, and used for all later filtering.
         */
        private final ArrayList<Contact> all = new ArrayList<>();

        public ContactsSearchWatcher(ContactsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing before the first load finishes is ignored because no adapter has been built
            // yet.
            if (activity.contactsAdapter == null) {
                return;
            }
            if (all.isEmpty()) {
                all.addAll(activity.contactsAdapter.contactsCopy);
            }
            // The trimmed query is lowercased with Locale.ROOT and matched as a substring of the
            // lowercased name or of the raw number; "ali" matches "Ali Reza", and "0912" matches
            // any number containing it.
            String query = s.toString().trim().toLowerCase(Locale.ROOT);
            activity.contacts.clear();
            for (Contact contact : all) {
                if (query.isEmpty() || contact.getName().toLowerCase(Locale.ROOT).contains(query)
                        || contact.getNumber().contains(query)) {
                    activity.contacts.add(contact);
                }
            }
            activity.contactsAdapter.notifyDataSetChanged();
        }
    }

}
