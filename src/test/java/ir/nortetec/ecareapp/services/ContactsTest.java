/*
 * Replaces the contacts provider with PhoneBook, a fixed two-row cursor, and runs ContactsActivity
 * over it twice. With READ_CONTACTS granted, the test checks the list, the initials badge, the
 * search filter and the number the page returns. Without the permission, it checks the prompt and
 * the denial toast. setUp registers the provider before any launch, so the activity's first
 * contacts query already reaches it. The finishing result is read back through the activity's
 * shadow, with no calling activity involved.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.ContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Picking a number from the phone's contacts (ContactsActivity), with and without the contacts permission. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The phone's address book: two people, one listed with a spaced number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so queries can reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri, selection, args and sort are ignored, so every query gets both rows.
            // MatrixCursor.addRow throws unless the caller's projection has exactly two columns,
            // and each row puts the name first and the number second.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ali Rezaei", "0912 111 2233"});
            cursor.addRow(new Object[]{"Sara", "09125550000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        // The provider is registered under ContactsContract.AUTHORITY, so the app's contact
        // queries resolve to PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen, and by the tests after this one) open again
        host.idle();
        host.stop();
    }

    @Test
    public void pickANumberFromTheContacts() throws Exception {
        // The permission is granted before launch so the activity finds it on its first check,
        // loads the contacts and hides the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsActivity page = host.launch(ContactsActivity.class, new Intent());
        // The adapter is assigned some time after launch, so the test waits for it before reading
        // any rows.
        assertTrue(host.waitFor(() -> page.contactsAdapter != null));
        assertEquals(View.GONE, page.permissionLl.getVisibility());
        assertEquals(2, page.contactsAdapter.getItemCount());
        TextView name = Ui.row(page.contactsRv, 0).itemView.findViewById(R.id.contact_name_contact_item);
        assertEquals("Ali Rezaei", name.getText().toString());
        TextView badge = Ui.row(page.contactsRv, 0).itemView.findViewById(R.id.name_short_form_tv);
        // The badge joins the first letter of each word of the name with a space, so a two-word
        // name gives two letters such as "A R".
        assertEquals("A R", badge.getText().toString());

        // "sar" keeps only the second contact, whose name starts with a capital S, which shows the
        // filter ignores case.
        page.searchInputEt.setText("sar");
        // idle runs the filtering that the text change posted, before the count is read.
        host.idle();
        assertEquals(1, page.contactsAdapter.getItemCount());
        Ui.tap(Ui.row(page.contactsRv, 0).itemView.findViewById(R.id.main_ll_contact_item));
        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Tapping a row finishes the page with RESULT_OK and returns the number, exactly as the
        // provider stores it, under "phone_number".
        assertEquals("09125550000", shadow.getResultIntent().getStringExtra("phone_number"));
    }

    @Test
    public void withoutPermissionItAsksAndADenialIsShown() throws Exception {
        // This test grants no permission, so the prompt layout is showing.
        ContactsActivity page = host.launch(ContactsActivity.class, new Intent());
        assertEquals(View.VISIBLE, page.permissionLl.getVisibility());
        Ui.tap(page.findViewById(R.id.request_contacts_permission_btn_contacts_activity));
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // Robolectric shows no system dialog, so the denial goes straight into
        // onRequestPermissionsResult with the request code and permissions the activity asked
        // with.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Access to contacts was denied", ShadowToast.getTextOfLatestToast());
        // After a denial the prompt stays visible, so the user can ask again.
        assertEquals(View.VISIBLE, page.permissionLl.getVisibility());
    }
}
