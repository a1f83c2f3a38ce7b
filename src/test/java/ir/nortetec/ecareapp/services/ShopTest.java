/*
 * Robolectric tests for the shop: modem lists and their prices, a free SIM number search behind a
 * captcha ending in a pre-registration, the pre-registration rules, the buyer's profile form and
 * address list, the banner slider when the shop is left, and analytics logging. Each test signs in
 * fresh and uses servicePages, the backend's shop state, both to shape what the screens get and to
 * check what they sent. Screens are moved through with Ui.tap and Ui.row, and host.follow(x) gives
 * the activity that x started, cast to the screen expected next. A picker dialog is read through
 * picker and answered through pick.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import com.google.gson.Gson;

import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.ui.activity.shop.AddressInfoActivity;
import ir.nortetec.ecareapp.ui.activity.shop.BuySimCardActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopPreRegisterActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopProfileCompletionActivity;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.activity.shop.ShopActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopItemsActivity;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.AddressInfoAdapter;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.ShopItemsAdapter;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.SimNumbersToBuyAdapter;
import ir.nortetec.ecareapp.ui.activity.shop.ShopProductsDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopSimCardsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The shop's modems with their price, a search for a free SIM card number behind a captcha, and its pre-registration. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    Host host;
    /**
     * The backend's shop state: tests trim its products, read the right captcha answer from its
     * captchas map and check its preRegistrations and freeNumbers after a submit.
     */
    ServicePagesState servicePages;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        servicePages = host.backend.state().servicePages;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void aModemShowsItsPrice() throws Exception {
        ShopActivity shop = (ShopActivity) ServicesCatalogueTest.openService(host, ServiceItemModel.MciServiceType.SHOP);
        assertTrue(host.waitFor(() -> shop.suggestedProductsRv.getAdapter() != null));
        assertEquals(7, shop.suggestedProductsRv.getAdapter().getItemCount()); // six products and "more"
        // The first suggested product opens its detail page, whose price is shown grouped by
        // commas.
        Ui.row(shop.suggestedProductsRv, 0).itemView.performClick();
        ShopProductsDetailsActivity details = (ShopProductsDetailsActivity) host.follow(shop);
        assertTrue(host.waitFor(() -> details.amountTv.getText().length() > 0));
        assertEquals("2,500,000", details.amountTv.getText().toString());

        // all modems: two columns of three; the first column's top card is the fourth product
        Ui.tap(shop.findViewById(R.id.buy_modem_btn_shop_activity));
        ShopItemsActivity modems = (ShopItemsActivity) host.follow(shop);
        assertTrue(host.waitFor(() -> modems.recyclerView.getAdapter() != null));
        ShopItemsAdapter.ViewHolder top = (ShopItemsAdapter.ViewHolder) Ui.row(modems.recyclerView, 0);
        // Six products in two columns give three rows.
        assertEquals(3, modems.recyclerView.getAdapter().getItemCount());
        top.firstItem.performClick();
        ShopProductsDetailsActivity fourth = (ShopProductsDetailsActivity) host.follow(modems);
        assertTrue(host.waitFor(() -> fourth.amountTv.getText().length() > 0));
        assertEquals("6,500,000", fourth.amountTv.getText().toString());
    }

    @Test
    public void fourModemsFillTwoRowsAndACardOpensTheModemItShows() throws Exception {
        // Removing indexes 4 and 5 leaves four modems, so the two-column list holds two rows
        // instead of three.
        servicePages.products.subList(4, 6).clear(); // four modems on sale
        ShopActivity shop = (ShopActivity) ServicesCatalogueTest.openService(host, ServiceItemModel.MciServiceType.SHOP);
        assertTrue(host.waitFor(() -> shop.suggestedProductsRv.getAdapter() != null));
        Ui.tap(shop.findViewById(R.id.buy_modem_btn_shop_activity));
        ShopItemsActivity modems = (ShopItemsActivity) host.follow(shop);
        assertTrue(host.waitFor(() -> modems.recyclerView.getAdapter() != null));
        assertEquals(2, modems.recyclerView.getAdapter().getItemCount());
        // Row 1 holds the second pair of modems; both title fields are checked so the test can
        // tell which card opens which product.
        ShopItemsAdapter.ViewHolder second = (ShopItemsAdapter.ViewHolder) Ui.row(modems.recyclerView, 1);
        assertEquals("Pocket router", second.titleTvSecond.getText().toString());
        assertEquals("5G router", second.titleTv.getText().toString());
        // Clicking firstItem in this row opens the product priced "6,500,000".
        second.firstItem.performClick();
        ShopProductsDetailsActivity details = (ShopProductsDetailsActivity) host.follow(modems);
        assertTrue(host.waitFor(() -> details.amountTv.getText().length() > 0));
        assertEquals("6,500,000", details.amountTv.getText().toString());
    }

    /** The rows of the picker shown last. */
    static RecyclerView picker() {
        // Precondition: a dialog with custom content must have been shown last, and its
        // container's first child must be the list; otherwise the cast or the null lookup throws.
        ViewGroup content = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom);
        return (RecyclerView) content.getChildAt(0);
    }

    /**
     * Idling after the click lets the pick's effects run, such as closing the dialog and setting
     * the chosen text, before the caller asserts.
     */
    void pick(int item) {
        Ui.row(picker(), item).itemView.performClick();
        host.idle();
    }

    @Test
    public void searchFreeNumbersAfterAWrongCaptchaAndPreRegisterOne() throws Exception {
        ShopActivity shop = (ShopActivity) ServicesCatalogueTest.openService(host, ServiceItemModel.MciServiceType.SHOP);
        Ui.tap(shop.findViewById(R.id.buy_sim_btn_shop_activity));
        ShopSimCardsActivity plans = (ShopSimCardsActivity) host.follow(shop);
        Ui.row(plans.prePaidRv, 0).itemView.performClick();
        BuySimCardActivity buy = (BuySimCardActivity) host.follow(plans);
        // Both the plans and a captcha load after the screen opens, so the test waits for both
        // before tapping.
        assertTrue(host.waitFor(() -> !buy.plans.isEmpty() && !buy.captchaId.isEmpty()));
        // after 0919 only the digit its free numbers have is offered
        Ui.tap(buy.findViewById(R.id.pre_code_ll_buy_sim_card_activity));
        pick(1); // 0919
        Ui.tap(buy.findViewById(R.id.numbers_ll_buy_sim_card_activity));
        // Only one digit is offered here, "5", because the picker is built from the free numbers
        // under 0919.
        assertEquals(1, picker().getAdapter().getItemCount());
        assertEquals("5", ((SimNumbersToBuyAdapter.ViewHolder) Ui.row(picker(), 0)).detailsTv.getText().toString());
        // Cancelled so that the next tap opens a new picker, which is then the one
        // getLatestAlertDialog returns.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        Ui.tap(buy.findViewById(R.id.pre_code_ll_buy_sim_card_activity));
        pick(0); // 0912
        Ui.tap(buy.findViewById(R.id.numbers_ll_buy_sim_card_activity));
        pick(0); // 1
        assertEquals("0912", buy.preCodeTv.getText().toString());

        // The captcha id is kept so the test can see it change after the wrong answer is refused.
        String first = buy.captchaId;
        buy.editText.setText("wrong");
        Ui.tap(buy.loadingButton);
        assertTrue(host.waitFor(() -> !buy.captchaId.equals(first))); // refused; a new captcha came
        // The right answer is taken from the backend's captchas map, keyed by the id the screen
        // now holds.
        buy.editText.setText(servicePages.captchas.get(buy.captchaId));
        Ui.tap(buy.loadingButton);
        // getListView is null until a list dialog is shown, so the checks run in this order before
        // the two found numbers are counted.
        assertTrue(host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 2));
        AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("09121000002", found.getListView().getItemAtPosition(1).toString());

        // the second number picked: its pre-registration, delivered home with the profile's details
        PreferenceStore.putObject(host.context(), PreferenceStore.PreferenceKey.USER_PROFILE, new Gson().fromJson(PROFILE, UserProfile.Result.Data.class));
        shadowOf(found).clickOnItem(1);
        host.idle();
        ShopPreRegisterActivity register = (ShopPreRegisterActivity) host.follow(buy);
        assertEquals("09121000002", register.simCardNumberTv.getText().toString());
        Ui.tap(register.userHasSimCardIv);
        Ui.tap(register.activateInHomeIv);
        Ui.tap(register.infoFromProfileIv);
        Ui.tap(register.findViewById(R.id.submit_btn_shop_pre_register_activity));
        // A submit is recorded under the number; tapping activateInHomeIv gives delivery type
        // "HOME", and the number leaves the free list.
        assertTrue(host.waitFor(() -> servicePages.preRegistrations.containsKey("09121000002")));
        assertEquals("HOME", servicePages.preRegistrations.get("09121000002").deliveryType);
        assertFalse(servicePages.freeNumbers.contains("09121000002"));
    }

    /**
     * Lenient JSON with single quotes and unquoted keys, which Gson's fromJson accepts; it fills
     * every attribute that the incomplete profile in preRegisterRulesAndTheBuyersForm leaves
     * empty.
     */
    static final String PROFILE = "{firstName:'Sara',lastName:'Ahmadi',attributes:{fatherName:'Ali',gender:'FEMALE',birthDate:'1990-01-01',"
            + "nationalCode:'0012345678',ssn:'123',postalCode:'1234567890',homePhoneNumber:'02122223333',issuePlace:'Tehran',birthPlace:'Tehran'}}";

    @Test
    public void leavingTheShopStopsItsBannerSlides() throws Exception {
        host.backend.state().homeBanners.add(new SubscriberState.Banner("Modems", "BROWSER", "https://shop.example/"));
        host.signIn(); // the config with the banner
        // Built with a controller instead of host.launch, so the test can pause, stop and destroy
        // the activity itself.
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class, new Intent()).setup();
        assertEquals(1, shop.get().bannerCount);
        shop.pause().stop().destroy();
        // a slide is due five seconds after the page opened
        Thread.sleep(5500);
        host.idle();
    }

    @Test
    public void homeDeliveryIsOffWithoutASimCardAndOnAgainWithOne() {
        ShopPreRegisterActivity register = host.launch(ShopPreRegisterActivity.class, new Intent());
        // Without the operator's SIM card, home activation is disabled; office is then chosen, and
        // having a SIM card enables home again.
        Ui.tap(register.userDoesNotHaveAnySimCardIv);
        assertFalse(register.activateInHomeIv.isEnabled());
        Ui.tap(register.activateInOfficeIv);
        Ui.tap(register.userHasSimCardIv);
        assertTrue(register.activateInHomeIv.isEnabled());
    }

    @Test
    public void preRegisterRulesAndTheBuyersForm() throws Exception {
        // a profile that lacks details
        PreferenceStore.putObject(host.context(), PreferenceStore.PreferenceKey.USER_PROFILE, new Gson().fromJson("{firstName:'Sara',attributes:{},addresses:[{cityName:'Kashan',stateName:'Isfahan',address:'Bagh St 12'}]}", UserProfile.Result.Data.class));
        // The SIM card extras come with a product id that ServicePagesState.simProductId derives
        // from the number.
        ShopPreRegisterActivity register = host.launch(ShopPreRegisterActivity.class, new Intent()
                .putExtra("sim_card_id", "15800f1e-1859-47af-8924-f5f20c73264b").putExtra("sim_card_no", "09195000004")
                .putExtra("sim_product_id", ServicePagesState.simProductId("09195000004")));
        View submit = register.findViewById(R.id.submit_btn_shop_pre_register_activity);
        // nothing chosen, then home delivery with the incomplete profile: nothing is sent
        Ui.tap(submit);
        Ui.tap(register.userHasSimCardIv);
        Ui.tap(register.activateInHomeIv);
        Ui.tap(register.infoFromProfileIv);
        Ui.tap(submit);
        host.idle();
        assertTrue(servicePages.preRegistrations.isEmpty());

        // without a SIM card of the operator: the buyer's form, with a state's cities, then the address
        Ui.tap(register.userDoesNotHaveAnySimCardIv);
        Ui.tap(register.activateInOfficeIv);
        Ui.tap(register.completeProfileIv);
        // Choosing to complete the profile makes the submit open the buyer's form instead of
        // sending.
        Ui.tap(submit);
        ShopProfileCompletionActivity form = (ShopProfileCompletionActivity) host.follow(register);
        assertTrue(host.waitFor(() -> form.states.size() == 2));
        Ui.tap(form.findViewById(R.id.state_ll_profile_completion_activity));
        // Row 1 of the states picker is "Isfahan"; choosing it limits the city picker to that
        // state's cities.
        pick(1);
        assertEquals("Isfahan", form.stateTv.getText().toString());
        Ui.tap(form.findViewById(R.id.city_ll_profile_completion_activity));
        assertEquals(2, picker().getAdapter().getItemCount()); // Isfahan's cities only
        pick(1);
        assertEquals("Kashan", form.cityTv.getText().toString());
        Ui.tap(form.findViewById(R.id.submit_btn_profile_completion_activity));
        AddressInfoActivity address = (AddressInfoActivity) host.follow(form);
        // The address screen loads both states and all four cities on its own before listing
        // addresses.
        assertTrue(host.waitFor(() -> address.states.size() == 2 && address.cities.size() == 4));
        RecyclerView addresses = address.findViewById(R.id.recycler_view_address_info_activity);
        // The row is built as city, state and address joined by " - ", from the stored profile's
        // address.
        assertEquals("Kashan - Isfahan - Bagh St 12", ((AddressInfoAdapter.ViewHolder) Ui.row(addresses, 0)).address.getText().toString());
    }

    @Test
    public void aTrackedClickCarriesNoSignInToken() {
        // The token is read with its "Bearer " prefix removed, and it must be non-empty, because
        // every message contains an empty string and the check below would then fail.
        String token = DeviceUtils.getAuthToken(host.context()).replace("Bearer ", "");
        assertFalse(token.isEmpty());
        ShopPreRegisterActivity register = host.launch(ShopPreRegisterActivity.class, new Intent());
        // Earlier log lines are cleared so that only what this tap logs is checked.
        ShadowLog.clear();
        Ui.tap(register.userHasSimCardIv);
        boolean clicked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // At least one message starting with "click " must appear, so the loop cannot pass on
            // an empty log.
            clicked |= item.msg.startsWith("click ");
            assertFalse(item.msg, item.msg.contains(token));
        }
        assertTrue(clicked);
    }

    @Test
    public void theAddressListsComeWhenTheScreenIsLeftWhileTheyLoadAndReturnedTo() throws Exception {
        ActivityController<AddressInfoActivity> address;
        // the backend answers one request at a time over its state: held here, the states have not come when the screen is left
        synchronized (host.backend.state()) {
            // The activity is set up and stopped while the state's monitor is held, so its lists
            // are still loading when it is left; restart and resume come after the monitor is
            // released.
            address = Robolectric.buildActivity(AddressInfoActivity.class, new Intent()).setup();
            address.pause().stop();
        }
        address.restart().resume();
        assertTrue(host.waitFor(() -> address.get().states.size() == 2 && address.get().cities.size() == 4));
        // Torn down at the end so the controller's activity does not outlive the test.
        address.pause().stop().destroy();
    }
}
