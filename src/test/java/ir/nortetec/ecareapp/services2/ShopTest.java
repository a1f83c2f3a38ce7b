package ir.nortetec.ecareapp.services2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicesTwoState;
import ir.nortetec.ecareapp.ui.activity.shop.BuySimCardActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopProductsDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopSimCardsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J49: the shop's modems with their price, and a search for a free SIM card number behind a captcha. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    Host host;
    ServicesTwoState two;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        two = host.backend.state().servicesTwo;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void aModemShowsItsPrice() throws Exception {
        ShopActivity shop = host.launch(ShopActivity.class, new Intent());
        assertTrue(host.waitFor(() -> shop.suggestedProductsRv.getAdapter() != null));
        assertEquals(3, shop.suggestedProductsRv.getAdapter().getItemCount()); // two products and "more"
        Ui.row(shop.suggestedProductsRv, 0).itemView.performClick();
        ShopProductsDetailsActivity details = (ShopProductsDetailsActivity) host.follow(shop);
        assertTrue(host.waitFor(() -> details.amountTv.getText().length() > 0));
        assertEquals("2,500,000", details.amountTv.getText().toString());
    }

    void pick(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        host.idle();
    }

    @Test
    public void searchFreeNumbersAfterAWrongCaptcha() throws Exception {
        ShopSimCardsActivity plans = host.launch(ShopSimCardsActivity.class, new Intent());
        Ui.row(plans.prePaidRv, 0).itemView.performClick();
        BuySimCardActivity buy = (BuySimCardActivity) host.follow(plans);
        assertTrue(host.waitFor(() -> !buy.plans.isEmpty() && !buy.captchaId.isEmpty()));
        Ui.tap(buy.findViewById(R.id.pre_code_ll_buy_sim_card_activity));
        pick(0); // 0912
        Ui.tap(buy.findViewById(R.id.numbers_ll_buy_sim_card_activity));
        pick(0); // 1
        assertEquals("0912", buy.preCodeTv.getText().toString());

        String first = buy.captchaId;
        buy.editText.setText("wrong");
        Ui.tap(buy.loadingButton);
        assertTrue(host.waitFor(() -> !buy.captchaId.equals(first))); // refused; a new captcha came
        buy.editText.setText(two.captchas.get(buy.captchaId));
        Ui.tap(buy.loadingButton);
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_description_message) != null));
        String found = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_description_message)).getText().toString();
        assertEquals("09121000001\n09121000002", found);
    }
}
