/*
 * Checks the student package screen against the in-process backend. The account's first number is
 * marked a student in ServicePagesState. The page then either buys the package through a
 * confirmation sheet or refuses the added number, which is not a student. A purchase is checked on
 * both sides: in the backend, as the stored package and the lowered balance, and on the page, as
 * its button and description.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.student_service.StudentServiceActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The student package of the user's numbers. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    Host host;
    /**
     * The account's first line, read after signIn; the number added in setUp comes after it.
     */
    SubscriberState.Line line;
    ServicePagesState servicePages;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Added before signIn and never made a student, so it is the number the refusal test
        // switches to.
        host.backend.state().lines.add(new SubscriberState.Line("09127654321", "PREPAID"));
        host.signIn();
        line = host.backend.state().lines.get(0);
        servicePages = host.backend.state().servicePages;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void aStudentActivatesThePackage() throws Exception {
        servicePages.students.add(line.msisdn);
        // Balance before buying; afterwards it must have fallen by exactly the backend's package
        // price.
        long balance = line.balance;
        StudentServiceActivity page = host.launch(StudentServiceActivity.class, new Intent());
        // Both shown and enabled: a shown but disabled button is how the page treats a
        // non-student.
        assertTrue(host.waitFor(() -> page.activateBtn.getVisibility() == View.VISIBLE && page.activateBtn.isEnabled()));
        assertEquals(page.getString(R.string.inactive_student_pack_desc), page.descTv.getText().toString());
        Ui.tap(page.activateBtn);
        host.idle();
        // The confirmation sheet is looked up by the tag the page gives it.
        ConfirmationBottomSheet confirm = (ConfirmationBottomSheet) page.getSupportFragmentManager().findFragmentByTag("student_package_confirmation");
        Ui.tap(confirm.positiveBtn);
        assertTrue(host.waitFor(() -> servicePages.studentPackages.containsKey(line.msisdn)));
        assertEquals(balance - servicePages.studentPackagePrice, line.balance);
        // Once the package is active the button goes away and the description names the number.
        assertTrue(host.waitFor(() -> page.activateBtn.getVisibility() == View.GONE));
        assertTrue(page.descTv.getText().toString().contains(line.msisdn));
    }

    @Test
    public void anotherNumberThatIsNoStudentIsTold() throws Exception {
        servicePages.students.add(line.msisdn);
        StudentServiceActivity page = host.launch(StudentServiceActivity.class, new Intent());
        assertTrue(host.waitFor(() -> page.activateBtn.getVisibility() == View.VISIBLE));
        // Opens the number picker dialog; child 1 of its list is the second number.
        Ui.tap(page.findViewById(R.id.change_acl_cv_activity_student_service));
        android.view.ViewGroup numbers = ShadowDialog.getLatestDialog().findViewById(R.id.numbers_ll_acl_numbers);
        Ui.tap(numbers.getChildAt(1));
        // The page fills the "xx" placeholder of its text with the chosen number.
        assertTrue(host.waitFor(() -> page.descTv.getText().toString().equals(
                page.getString(R.string.not_allowable_for_student_package).replace("xx", "09127654321"))));
        assertFalse(page.activateBtn.isEnabled());
        // The refusal happens on the page alone; no package is stored.
        assertFalse(servicePages.studentPackages.containsKey("09127654321"));
    }
}
