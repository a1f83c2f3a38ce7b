/*
 * Tests the simple-mode home activity: credit and wallet balances, the per-kind cards for
 * internet, calls and SMS, the wallet's monthly transactions, and the offer to set an app
 * passcode. openSimpleHome signs in, stores an empty user profile and whether the passcode offer
 * was already shown, then launches SimpleHomeActivity. Backend data is seeded on SubscriberState
 * before the launch, except a transaction added later that the wallet page loads when opened.
 */
package ir.nortetec.ecareapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.MoneyState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.simple_wallet.SimpleWalletFragment;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;

/** The simple-mode home against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleHomeTest {

    Host host;
    SubscriberState state;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * passcodeOfferShown false leaves the offer unseen, so the passcode dialog appears on launch.
     */
    SimpleHomeActivity openSimpleHome(boolean passcodeOfferShown) {
        host.signIn();
        // An empty profile object is stored before launch so the activity has a stored profile to
        // read.
        PreferenceStore.putObject(host.context(), PreferenceStore.PreferenceKey.USER_PROFILE, new UserProfile.Result.Data());
        PreferenceStore.putBoolean(host.context(), PreferenceStore.PreferenceKey.SET_PASSWORD_SHOWN, passcodeOfferShown);
        return host.launch(SimpleHomeActivity.class, new Intent());
    }

    @Test
    public void simpleHomeShowsCreditWalletAndWhatIsLeftOfEachKind() throws Exception {
        SubscriberState.Line line = state.lines.get(0);
        // The balance of 42000 appears in chargeRemainsTv and the wallet balance of 15000 in
        // userCredit, each formatted with formatPrice.
        line.balance = 42000;
        line.walletBalance = 15000;
        line.packages.add(HomeTest.pack("NET2", "INTERNET", 2048, 1024));
        SubscriberState.ActivePackage night = HomeTest.pack("NIGHT1", "INTERNET", 1024, 512);
        // Marked SHABANET, but still added to the internet total below.
        night.usageCategory = "SHABANET";
        line.packages.add(night);
        line.packages.add(HomeTest.pack("VOICE30", "VOICE", 1800, 1200));

        SimpleHomeActivity home = openSimpleHome(true);
        assertTrue(host.waitFor(() -> AppUtils.formatPrice(home, 42000).equals(home.chargeRemainsTv.getText().toString())));
        assertTrue(host.waitFor(() -> AppUtils.formatPrice(home, 15000).equals(home.userCredit.getText().toString())));
        assertTrue(host.waitFor(() -> home.packagesLoaded));
        // The internet card totals what is left of both internet packages: 1024 plus 512 is 1536,
        // formatted by formatVolume.
        assertEquals(AppUtils.formatVolume(1536), home.allPackagesTv.getText().toString());
        assertEquals(View.VISIBLE, home.greenDetailsLl.getVisibility());
        // The duration filters for internet packages load as daily, weekly and monthly, in that
        // order.
        assertTrue(host.waitFor(() -> Arrays.asList("DAILY", "WEEKLY", "MONTHLY").equals(home.netDurations)));

        // the calls card: 1200 seconds left is 20 minutes
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The clock moves a second on before each card tap, the same pause the package share tap
        // waits out.
        home.callCv.performClick();
        host.idle();
        assertTrue(home.allPackagesTv.getText().toString().startsWith("20"));
        // The buy button's label follows the selected card.
        assertEquals(home.getString(R.string.buy_voice_package), home.buyNetBtn.getText().toString());
        host.screenshot(home, "simple_home");

        // no SMS package: the empty hint
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // No SMS package was seeded, so the SMS card shows the not-found layout and its hint.
        home.smsCv.performClick();
        host.idle();
        assertEquals(View.VISIBLE, home.notFoundPackageLl.getVisibility());
        assertEquals(home.getString(R.string.not_found_active_sms_package), home.hintTv.getText().toString());

        // the wallet's transactions of the month: one made today is listed, without the empty hint
        MoneyState.Transaction deposit = new MoneyState.Transaction();
        deposit.id = "T1";
        deposit.msisdn = line.msisdn;
        // An ISO local time one hour back without nanoseconds, so it falls in the current month as
        // listed by the wallet.
        deposit.ts = LocalDateTime.now().minusHours(1).withNano(0).toString();
        deposit.classX = "card-payment";
        deposit.type = "DEPOSIT";
        state.money.transactions.add(deposit);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Opening the transactions card puts SimpleWalletFragment into the full-page container.
        home.findViewById(R.id.transactions_list_cv_simple_home_activity).performClick();
        host.idle();
        SimpleWalletFragment wallet = (SimpleWalletFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        assertTrue(host.waitFor(() -> wallet.recyclerView.getAdapter() != null));
        // With a transaction listed, the empty image stays hidden.
        assertEquals(View.GONE, wallet.emptyIv.getVisibility());
    }

    @Test
    public void theOfferToProtectTheAppStoresAnAppPasscodeAndLeavesTheAccountPassword() throws Exception {
        // Set before launch; the last check shows the passcode flow keeps this flag true.
        PreferenceStore.putBoolean(host.context(), PreferenceStore.PreferenceKey.LOGIN_BY_PASS, true);
        SimpleHomeActivity home = openSimpleHome(false);
        assertTrue(home.passwordDialog.isShowing());
        // The dialog's set-password button starts the PIN screen for result.
        host.tap(home.passwordDialog.findViewById(R.id.set_password_btn_set_password_dialog));
        // for result 2000, so the tutorial follows
        assertEquals(2000, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        Activity pin = host.follow(home);
        assertTrue(pin instanceof PinActivity);
        ((EditText) pin.findViewById(R.id.pin_et_pin_activity)).setText("2468");
        ((EditText) pin.findViewById(R.id.pin_et_pin_activity)).setText("2468");
        host.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        // The passcode is saved on the device by DeviceUtils, read back from the PIN screen's
        // context.
        assertEquals("2468", DeviceUtils.getSavedPasscode(pin));
        assertTrue(PreferenceStore.getBoolean(pin, PreferenceStore.PreferenceKey.LOGIN_BY_PASS, false));
    }
}
