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

import ir.nortetec.ecareapp.utils.CommonUtils;
import k.b.n_2;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.Contact;
import ir.nortetec.ecareapp.ui.adapter.ContactsAdapter;

import java.util.ArrayList;
import java.util.Map;

import ir.nortetec.ecareapp.ui.activity.ContactsActivity.ContactsLoadTask;
import ir.nortetec.ecareapp.ui.activity.ContactsActivity.ContactsSearchWatcher;

/**
 * Lists device contacts for selection. Without READ_CONTACTS it shows a permission panel with a
 * request button instead.
 */
public class ContactsActivity extends BaseActivity implements ContactsAdapter.OnContactSelectListener {
    public static final String TAG2 = ContactsActivity.class.getName();

    @BindView
    public RecyclerView contactsRv;
    @BindView
    public LinearLayout permissionLl;
    @BindView
    public AppCompatEditText searchInputEt;
    @BindView
    public ImageView searchInputIv;
    @BindView
    public RelativeLayout contactsRel, contactNotFoundRel;
    public ArrayList<Contact> contacts = new ArrayList<>();
    public ContactsAdapter contactsAdapter;
    /**
     * Holds the load subscription so that onDestroy can dispose it and no callback touches views
     * after the activity is destroyed.
     */
    public k.b.t.a disposables = new k.b.t.a();

    /**
     * Shows the loading dialog, and both the success and the error path dismiss it. On error, the
     * not-found panel appears only if nothing was loaded before.
     */
    public final void loadContacts() {

        showLoadingDialog();

        n_2<ArrayList<Contact>> single = n_2.e(new ContactsLoadTask(this)).o(k.b.y.a.b).j(k.b.s.a.a.a());
        k.b.w.c_2<ArrayList<Contact>> observer = new k.b.w.c_2<ArrayList<Contact>>() {
            @Override
            public void b(Throwable e) {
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
                if (contacts.isEmpty()) {
                    contactNotFoundRel.setVisibility(View.VISIBLE);
                    contactsRel.setVisibility(View.GONE);
                }
                contactsAdapter = new ContactsAdapter(contacts, ContactsActivity.this);
                contactsRv.setAdapter(contactsAdapter);
                CommonUtils.setLinearLayoutManager(1, false, contactsRv);
            }
        };
        single.b(observer);
        // Registered so that disposing the container in onDestroy also stops this delivery.
        disposables.c(observer);

    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.close_iv_contacts_activity: {
                finish();
                break;
            }
            case R.id.request_contacts_permission_btn_contacts_activity: {
                String[] permissions = {Manifest.permission.READ_CONTACTS};
                boolean readContactsPermissionAccess =
                        g.i.c.a.a(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

                if (!readContactsPermissionAccess) {
                    // The result handler never checks request code 112, so any permission result
                    // is treated as the contacts result.
                    g.i.b.a.e(this, permissions, 112);
                }
                break;
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        applyStatusBarColor();
        Map bindings = ButterKnife.a_4;
        ButterKnife.a(ContactsActivity.this, getWindow().getDecorView());
        boolean readContactsPermissionAccess =
                g.i.c.a.a(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

        // The search field is enabled and focused only once the permission is held; otherwise only
        // the permission panel is shown.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults counts as a denial and shows the toast.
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

}
