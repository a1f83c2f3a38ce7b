/*
 * Robolectric tests for the ways into the app from outside its own screens: the home screen
 * widget, push messages, app shortcuts and page links, run against the fake backend in Host.
 * ProviderUpdates extends Robolectric's widget manager shadow so an update sent for the whole
 * widget provider reaches every widget id of that provider, which lets getViewFor see it. Each
 * test sets up the backend state, signs in where it needs to, then triggers the entry point and
 * checks the view, notification or started intent it produces, plus what the backend was asked
 * for.
 */
package ir.nortetec.ecareapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import ir.nortetec.ecareapp.HomeScreenWidget;
import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.services.fcm.FcmMessagingService;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.club.CustomersClubActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge.NewChargeFragment;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home screen widget, push messages, app shortcuts and page links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EntryPointsTest.ProviderUpdates.class)
public class EntryPointsTest {

    /** Robolectric's widget host, also taking the updates the widget sends for its whole provider. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        /**
         * The shadow keeps views per widget id, so a provider-wide update is passed on to the
         * id-array overload for every id of that provider.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    Host host;
    /**
     * The backend subscriber state; tests change it before signIn so the app reads the changed
     * values.
     */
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

    @Test
    public void theWidgetShowsWhatIsLeftOfThePackages() throws Exception {
        // A net package with 4096 and 1024 as its amounts; the net bar must read 25, the share
        // 1024 is of 4096, while voice reads 0 with no voice package.
        state.lines.get(0).packages.add(HomeTest.pack("NET4", "INTERNET", 4096, 1024));
        host.signIn();
        Context context = host.context();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Creates a widget of this provider with its layout and returns its id for reading its
        // views back.
        int id = widgets.createWidget(HomeScreenWidget.class, R.layout.home_screen_widget_layout);
        // The widget is driven by calling onReceive directly with the standard update action.
        new HomeScreenWidget().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        // The loading spinner hides once the packages' data has been applied, so the bars are read
        // after that.
        assertTrue(host.waitFor(() -> widgets.getViewFor(id).findViewById(R.id.loading_packages_data_pb).getVisibility() == View.GONE));
        View view = widgets.getViewFor(id);
        assertEquals(25, ((ProgressBar) view.findViewById(R.id.net_progress_pb)).getProgress());
        assertEquals(0, ((ProgressBar) view.findViewById(R.id.voice_progress_pb)).getProgress());
        assertEquals(View.GONE, view.findViewById(R.id.login_required_lin).getVisibility());
    }

    @Test
    public void signedOutTheWidgetAsksToSignIn() {
        // No signIn in this test, so the widget has no signed-in line.
        Context context = host.context();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(HomeScreenWidget.class, R.layout.home_screen_widget_layout);
        // A custom update action, which the widget must also handle.
        new HomeScreenWidget().onReceive(context, new Intent("UPDATE_WIDGET"));
        host.idle();
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.login_required_lin).getVisibility());
        // Signed out, the widget asks to sign in and never requests the balance.
        assertNull(host.backend.lastRequest("/balance"));
    }

    @Test
    public void aPushMessageNotifiesAndOpensItsPage() {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        // A new push token is kept in preferences under FCM_TOKEN.
        service.onNewToken("token-1");
        assertEquals("token-1", PreferenceStore.getString(service, PreferenceStore.PreferenceKey.FCM_TOKEN, ""));
        Map<String, String> data = new HashMap<>();
        // A deep link message: the category and page name decide where the notification leads.
        data.put("Category", "DEEPLINK");
        data.put("Page_Name", "BUY_NET_PACKAGE");
        service.onMessageReceived(new RemoteMessage(data, "Weekend offer", "Half price packages"));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Weekend offer", shadowOf(shown.get(0)).getContentTitle().toString());
        // The notification's pending intent starts the launcher with the page name as its action.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("BUY_NET_PACKAGE", opens.getAction());

        // a data-only message shows nothing
        service.onMessageReceived(new RemoteMessage(data, null, null));
        // A message with no title or body adds no notification, so the count stays 1.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theShortcutsOpenTheirPage() throws Exception {
        // the app keeps numbers without the leading 0 (BaseActivity.getSimTypeForMsisdn)
        state.lines.get(0).msisdn = "9121234567";
        // Signs in only after the number change so the app reads the changed number.
        host.signIn();
        MainActivity home = host.launch(MainActivity.class, new Intent());
        List<ShortcutInfo> shortcuts = home.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(3, shortcuts.size());
        ShortcutInfo chargeOrBill = null;
        // Picks the shortcut by id; if it is missing, chargeOrBill stays null and the next line
        // fails the test.
        for (ShortcutInfo s : shortcuts) if (s.getId().equals("CHARGE_OR_BILL_SHORTCUT")) chargeOrBill = s;
        assertEquals("BUY_CHARGE", chargeOrBill.getIntent().getStringExtra("shortcut_name"));

        // the launcher hands the page on as the home's action
        MainActivity opened = host.launch(MainActivity.class, new Intent("BUY_CHARGE"));
        Fragment page = opened.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        assertTrue(page instanceof NewChargeFragment);
        assertEquals(View.VISIBLE, opened.findViewById(R.id.container_full_page).getVisibility());
    }

    @Test
    public void aClubLinkJoinsTheClubAndOpensTheClubPage() throws Exception {
        host.signIn();
        // A club link carries the club page as its action and an extra the club page receives
        // unchanged.
        MainActivity home = host.launch(MainActivity.class, new Intent("CLUB_GIFTS").putExtra("Page_Extra_Info", "G7"));
        // Following the link registers the line with the club before the club page is opened.
        assertTrue(host.waitFor(() -> state.lines.get(0).clubMember));
        // Peeking waits without taking the intent, which is then taken by getNextStartedActivity.
        assertTrue(host.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent club = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomersClubActivity.class.getName(), club.getComponent().getClassName());
        assertEquals("CLUB_GIFTS", club.getStringExtra("club_sub_page"));
        assertEquals("G7", club.getStringExtra("Page_Extra_Info"));
        // The join went through the backend's club registration endpoint.
        assertNotNull(host.backend.lastRequest("/club/register"));
    }
}
