/*
 * Runs a bottom-sheet screen where the user picks a charge type card, then an amount button or a
 * typed amount, and passes the result to ChoosingTypeOfPaymentFragment as a
 * BuyChargeByWalletRequestBody. Each choice is pushed onto chargeTypeStack or amountStack. The top
 * of each stack is the current choice, and it is copied into chargeType and chargeAmount by the
 * methods that restyle the cards and buttons. onClick routes every bound view. t0 picks the
 * starting number from the stored ACL entries and the fragment arguments, then replays an earlier
 * type and amount. Remote sim-type and gender/age checks run through observers kept in
 * subscriptions, which e0 disposes.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import c.g.a.c.k1.e;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import g.m.b.r_2;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.data.model.operator_service.UserGenderAndAgeResult;
import ir.nortetec.ecareapp.data.model.payment.BuyChargeByWalletRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import k.b.m_2;
import k.b.n_2;

import app.shared.core.data.repository.RepositoryProvider;
import app.shared.core.ui.fragment.FragmentGlobalLayoutListener;
import app.shared.core.ui.fragment.bottomnavigation.charge.AclHolderClickListener;
import app.shared.core.ui.fragment.bottomnavigation.charge.ChargePanelScrollRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.DefaultScrollRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.GenderAndAgeObserver;
import app.shared.core.ui.fragment.bottomnavigation.charge.IncredibleChargeScrollRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.IncrediblePackagesScrollRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.NoArgumentsScrollRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.NormalTypeDesiredButtonRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.PhoneNumberChangeListener;
import app.shared.core.ui.fragment.bottomnavigation.charge.PostPaidFinalScrollRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.PostPaidScrollRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.PriceFocusChangeListener;
import app.shared.core.ui.fragment.bottomnavigation.charge.PriceTextWatcher;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectDesiredAmountRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectFiveAmountRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectFromContactsClickListener;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectOneAmountRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectPostPaidAmountRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectTenAmountRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectTwentyAmountRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SelectTwoAmountRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SetActiveNumberRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SetEnteredNumberRunnable;
import app.shared.core.ui.fragment.bottomnavigation.charge.SimTypeObserver;
import app.shared.core.ui.fragment.bottomnavigation.charge.SpecialTypeDesiredButtonRunnable;
import app.shared.core.ui.listener.OnResultListener;
import app.shared.core.ui.model.ChargeOpenSource;
import app.shared.core.ui.model.SimType;
import app.shared.core.ui.model.charge.ChargeAmount;
import app.shared.core.ui.model.charge.ChargeType;
import app.shared.core.ui.model.payment.PurchaseType;
import app.shared.core.util.Analytics;
import app.shared.core.util.SharedPrefs;

/**
 * Its state lives in public fields. Many of the listener and runnable objects built here receive
 * the fragment itself, and the views they touch are the ButterKnife-bound fields below.
 */
public class ChargeBuyFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener {

    public static final String TAG = ChargeBuyFragment.class.getName();
    /**
     * Made visible in t0 only on the charge-panel path. On that path the number is typed into
     * phoneNumberEt instead of being taken from the ACL card.
     */
    @BindView(R.id.price_holder_layout)
    public LinearLayout phoneNumberHolderLL;

    /**
     * In this class, updateRequestButtonState is the only place that enables this button and
     * disableRequestButton is the only place that disables it.
     */
    @BindView(R.id.buy_charge_btn_charge_buy_fragment)
    public MaterialButton requestForChargeButton;
    /**
     * The regular presets push ONE, TWO, FIVE, TEN and TWENTY, which getChargeAmount values at
     * 10000, 20000, 50000, 100000 and 200000.
     */
    @BindView(R.id.one_thousands_btn_charge_buy_fragment)
    public MaterialButton oneThousandsButton;
    @BindView(R.id.two_thousands_charge_buy_fragment)
    public MaterialButton twoThousandsButton;
    @BindView(R.id.five_thousands_btn_charge_buy_fragment)
    public MaterialButton fiveThousandsButton;
    @BindView(R.id.ten_thousands_btn_charge_buy_fragment)
    public MaterialButton tenThousandsButton;
    @BindView(R.id.twenty_thousands_btn_charge_buy_fragment)
    public MaterialButton twentyThousandsButton;
    /**
     * Pushes DESIRED, reveals desiredLinearLayout and focuses priceEditText so the user can type
     * an amount.
     */
    @BindView(R.id.desired_btn_charge_buy_fragment)
    public MaterialButton desiredButton;


    /**
     * The youth buttons reuse the smaller constants: fiftyThousands pushes FIVE (50000),
     * oneHundred pushes TEN (100000), twoHundred pushes TWENTY (200000), fiveHundred pushes FIFTY
     * (500000) and oneMillion pushes ONE_HUNDRED (1000000).
     */
    @BindView(R.id.one_hundred_thousands_youth_btn_charge_buy_fragment)
    public MaterialButton oneHundredYouthBtn;
    @BindView(R.id.two_hundred_thousands_youth_btn_charge_buy_fragment)
    public MaterialButton twoHundredYouthBtn;
    @BindView(R.id.five_hundred_youth_btn_charge_buy_fragment)
    public MaterialButton fiveHundredYouthBtn;
    @BindView(R.id.one_million_youth_btn_charge_buy_fragment)
    public MaterialButton oneMillionYouthBtn;
    @BindView(R.id.fifty_thousands_btn_youth_charge_buy_fragment)
    public MaterialButton fiftyThousandsYouthBtn;


    /**
     * The loyalty buttons push ONE, TWO, FIVE, TEN, TWENTY and FIFTY, so their amounts run from
     * 10000 to 500000 through getChargeAmount.
     */
    @BindView(R.id.one_loyalty_btn_charge_buy_fragment)
    public MaterialButton oneLoyaltyBtn;
    @BindView(R.id.two_loyalty_charge_buy_fragment)
    public MaterialButton twoLoyaltyBtn;
    @BindView(R.id.five_loyalty_btn_charge_buy_fragment)
    public MaterialButton fiveLoyaltyBtn;
    @BindView(R.id.ten_loyalty_btn_charge_buy_fragment)
    public MaterialButton tenLoyaltyBtn;
    @BindView(R.id.twenty_loyalty_charge_buy_fragment)
    public MaterialButton twentyLoyaltyBtn;
    @BindView(R.id.fifty_loyalty_btn_charge_buy_fragment)
    public MaterialButton fiftyLoyaltyBtn;


    /**
     * These are the six type cards. For each type it handles, updateChargeTypeCards gives exactly
     * one card the blue_accent and brandColor pair, chosen from the top of chargeTypeStack.
     */
    @BindView(R.id.regular_charge_cv_charge_buy_fragment)
    public MaterialCardView regularChargeCv;
    @BindView(R.id.pin_charge_cv_charge_buy_fragment)
    public MaterialCardView pinChargeCv;
    @BindView(R.id.loyalty_charge_cv_charge_buy_fragment)
    public MaterialCardView loyaltyChargeCv;
    @BindView(R.id.teen_charge_cv_charge_buy_fragment)
    public MaterialCardView teenChargeCv;
    @BindView(R.id.awesome_charge_cv_charge_buy_fragment)
    public MaterialCardView awesomeChargeCv;
    @BindView(R.id.women_charge_cv_charge_buy_fragment)
    public MaterialCardView womenChargeCv;

    /**
     * Each row pair is shown by one path (showYouthRows, showNormalRows, or the loyalty case in
     * onClick), and that path hides the other two pairs, so only one amount group is visible at a
     * time.
     */
    @BindView(R.id.first_row_youth)
    public LinearLayout firstRowYouth;
    @BindView(R.id.second_row_youth)
    public LinearLayout secondRowYouth;

    @BindView(R.id.first_loyalty_row)
    public LinearLayout firstLoyaltyRow;
    @BindView(R.id.second_loyalty_row)
    public LinearLayout secondLoyaltyRow;

    /**
     * Holds the typed amount for DESIRED. Its text goes through c.g.a.f.a.L before it is parsed in
     * getChargeAmount, updateRequestButtonState and the plus/minus handlers.
     */
    @BindView(R.id.price_edt)
    public PriceEditText priceEditText;
    @BindView(R.id.second_row_lin)
    public LinearLayout secondRowLin;
    @BindView(R.id.first_row_lin)
    public LinearLayout firstRowLin;
    /**
     * The number shown to the user. submitCharge sends its text as the phone_number argument. On
     * the charge-panel path it must reach 10 characters before the buy button can be enabled.
     */
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;
    @BindView(R.id.number_phone_et)
    public PhoneNumberEditText phoneNumberEt;
    @BindView(R.id.rial_format_tv)
    public TextView rialFormatTv;
    @BindView(R.id.acl_holder_cv)
    public CardView aclHolderCv;

    @BindView(R.id.close_bottom_sheet)
    public ImageView closeBottomSheet;

    /**
     * Loaded from SharedPrefs in t0, then extended with a final entry whose msisdn is "-1". That
     * last element is not a real line.
     */
    public List<LoginData.Result.Data.Acl> acls;

    /**
     * A choice is pushed, never replaced, and the code reads the stacks only with peek, so the top
     * is the current choice. Calling peek on an empty Stack throws EmptyStackException, so the
     * restyle methods need a prior push.
     */
    public Stack<ChargeType> chargeTypeStack = new Stack<>();
    /**
     * resetAmountButtons empties this stack whenever a type card is clicked, so after a type
     * change an amount must be picked again.
     */
    public Stack<ChargeAmount> amountStack = new Stack<>();

    public Unbinder unbinder;
    @BindView(R.id.h_scroll_view_charge_buy_fragment)
    public HorizontalScrollView hScrollView;
    @BindView(R.id.desired_amount_ll_charge_buy_fragment)
    public LinearLayout desiredLinearLayout;

    /**
     * These hold copies of the stack tops. updateChargeTypeCards refreshes chargeType; the
     * enable*AmountButtons methods refresh chargeAmount.
     */
    public ChargeType chargeType;
    /**
     * resetAmountButtons empties amountStack but does not touch this field. After a type change it
     * still holds the earlier choice until a new amount is pressed.
     */
    public ChargeAmount chargeAmount;
    /**
     * Both flags start false and gate submitCharge for YOUTH and LADIES. Nothing in this class
     * sets them to true.
     */
    public boolean isYouthAllowed = false;
    public boolean isLadiesAllowed = false;
    /**
     * submitCharge uses this value, passed through c.g.a.f.a.E0, as the msisdn. It is set in t0
     * from e.v, from the first prepaid ACL, or from the postpaid-conversion arguments, and in U
     * from a phone_number result extra.
     */
    public String phoneNumber;
    /**
     * Set in t0 when is_from_charge_panel is true. It makes updateRequestButtonState require a
     * 10-character number, and it makes e0 call onChargePanelClosed.
     */
    public boolean isFromChargePanel = false;
    /**
     * isOpenedFromHome and hasNoOpenChargeExtra are set in c0 from the open_charge argument. In t0
     * they together decide whether the ACLs choose the starting number.
     */
    public boolean isOpenedFromHome = false;
    public boolean hasNoOpenChargeExtra = false;
    /**
     * U compares the result's request code with this value (1000) to recognise a contact pick.
     */
    public int contactPickRequestCode = 1000;
    /**
     * Collects the observers of the sim-type and gender/age requests so that e0 can pass them all
     * to disposeSubscriptions at once.
     */
    public k.b.t.a subscriptions = new k.b.t.a();


    @Override
    public void Z(Bundle savedInstanceState) {
        super.Z(savedInstanceState);

    }


    //نوع خط
    public static void fetchSimType(ChargeBuyFragment fragment, String needToCheckNumber) {

        ((BaseActivity) fragment.v()).showLoading();
        // The method is static and takes the fragment explicitly. After loading is shown, the
        // number passed through c.g.a.f.a.E0 is sent to getSimType.
        n_2<SimTypeResult> simTypeRequest = RepositoryProvider.getInstance().getOperatorRepository()
                .getSimType(c.g.a.f.a.E0(needToCheckNumber));
        m_2 ioScheduler = k.b.y.a.b;
        // c.d.a.a.a.c wraps the scheduled request with the arguments 2 and 2000 before it is
        // subscribed.
        n_2 retryingRequest = c.d.a.a.a.c(2, 2000, simTypeRequest.m(ioScheduler).h(k.b.s.a.a.a()), ioScheduler);
        // SimTypeObserver receives the fragment and the number as given, not the E0 form. Adding
        // it to subscriptions means e0 disposes it with the rest.
        SimTypeObserver observer = new SimTypeObserver(fragment, needToCheckNumber);
        retryingRequest.b(observer);
        fragment.subscriptions.c(observer);
    }

    /**
     * Handles a returned Intent. A contact pick fills phoneNumberEt from the picked row's number;
     * any other request code copies the phone_number extra into phoneNumber. With null data
     * nothing happens, whatever the codes are.
     */
    @Override
    public void U(int requestCode, int resultCode, Intent data) {

        String log = "onActivityResult => result code => data  => " + data;

        if (data != null) {
            if (requestCode == contactPickRequestCode) {

                // A contact result other than RESULT_OK is ignored, even when data is present.
                if (resultCode == Activity.RESULT_OK) {

                    Uri uri = data.getData();
                    // The projection asks only for the NUMBER column, so the cursor has just that
                    // column for getColumnIndex to find.
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor cursor = y().getContentResolver().query(uri, projection, null, null, null);

                    if (cursor != null && cursor.moveToFirst()) {

                        int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String number = c.g.a.f.a.E0(cursor.getString(numberColumn));

                        // When E0 turns the stored number into an empty string, the user sees
                        // selected_number_is_not_valid and the field is left as it was.
                        if (number.isEmpty()) {
                            Toast.makeText(y(), M(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                        } else {
                            phoneNumberEt.setText(number);
                        }

                    } else {
                        // A null cursor or an empty result gives the invalid_selected_number toast
                        // instead.
                        Toast.makeText(y(), M(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                // Any other request code with data lands here. If the extra is absent,
                // getStringExtra returns null and phoneNumber becomes null.
                phoneNumber = data.getStringExtra("phone_number");
            }
        }
    }

    /**
     * Called from resetAmountButtons and from enableAmountButtons when DESIRED is chosen while the
     * amount field is empty.
     */
    public final void disableRequestButton() {
        requestForChargeButton.setEnabled(false);
    }

    /**
     * Restyles the regular row for the amount on top of amountStack. The chosen button gets
     * blue_accent and brandColor; the other five are gathered and reset to unselected_background
     * and border_color. Example: pressing the 5,000 button pushes FIVE, so fiveThousandsButton is
     * highlighted and the other five, including desiredButton, are dimmed.
     */
    public final void enableAmountButtons() {

        // Runs before chargeAmount is refreshed. That is fine because updateRequestButtonState
        // reads amountStack directly and already sees the new top.
        updateRequestButtonState();

        List<MaterialButton> otherButtons = new ArrayList<>();

        ChargeAmount userCurrentSelectedAmount = amountStack.peek();
        // FIFTY and ONE_HUNDRED have no case here. For them nothing is highlighted and
        // otherButtons stays empty, so the row keeps its previous colours.
        switch (userCurrentSelectedAmount) {
            case ONE:
                oneThousandsButton.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                oneThousandsButton.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));
                otherButtons.add(twoThousandsButton);
                otherButtons.add(fiveThousandsButton);
                otherButtons.add(tenThousandsButton);
                otherButtons.add(twentyThousandsButton);
                otherButtons.add(desiredButton);
                break;

            case TWO:
                twoThousandsButton.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                twoThousandsButton.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));
                otherButtons.add(oneThousandsButton);
                otherButtons.add(fiveThousandsButton);
                otherButtons.add(tenThousandsButton);
                otherButtons.add(twentyThousandsButton);
                otherButtons.add(desiredButton);
                break;

            case FIVE:
                fiveThousandsButton.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                fiveThousandsButton.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));
                otherButtons.add(oneThousandsButton);
                otherButtons.add(twoThousandsButton);
                otherButtons.add(tenThousandsButton);
                otherButtons.add(twentyThousandsButton);
                otherButtons.add(desiredButton);
                break;

            case TEN:

                tenThousandsButton.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                tenThousandsButton.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));
                otherButtons.add(oneThousandsButton);
                otherButtons.add(twoThousandsButton);
                otherButtons.add(fiveThousandsButton);
                otherButtons.add(twentyThousandsButton);
                otherButtons.add(desiredButton);

                break;

            case TWENTY:

                twentyThousandsButton.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                twentyThousandsButton.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));
                otherButtons.add(oneThousandsButton);
                otherButtons.add(twoThousandsButton);
                otherButtons.add(fiveThousandsButton);
                otherButtons.add(tenThousandsButton);
                otherButtons.add(desiredButton);

                break;

            case DESIRED:

                desiredButton.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                desiredButton.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));

                otherButtons.add(oneThousandsButton);
                otherButtons.add(twoThousandsButton);
                otherButtons.add(fiveThousandsButton);
                otherButtons.add(tenThousandsButton);
                otherButtons.add(twentyThousandsButton);

                // With DESIRED and an empty field the buy button is forced off. With text present
                // the state is evaluated again, which can clamp the amount to the configured limit
                // and enable the button.
                String clickedButtonText = priceEditText.getText().toString();
                if (clickedButtonText.isEmpty()) {
                    disableRequestButton();
                } else {
                    updateRequestButtonState();

                }


        }

        for (MaterialButton otherButton :
                otherButtons) {
            otherButton.setBackgroundColor(g.i.c.a.b(y(), R.color.unselected_background));
            otherButton.setStrokeColor(g.i.c.a.c(y(), R.color.border_color));
        }


        // Copied only after restyling. Any preset amount then hides the custom-amount layout, so
        // it stays open only for DESIRED.
        chargeAmount = amountStack.peek();


        if (chargeAmount != ChargeAmount.DESIRED) {
            hideDesiredAmount();
        }

        if (chargeAmount != null) {
            ChargeType chargeType = this.chargeType;
        }


        otherButtons.clear();
        String log = "enableChargeAmountsButtonsAndDisableOthers => " + chargeAmount;


    }

    /**
     * Youth version of the same restyle. FIVE, TEN, TWENTY, FIFTY and ONE_HUNDRED highlight the
     * 50k, 100k, 200k, 500k and one-million buttons. ONE, TWO and DESIRED have no case and change
     * nothing.
     */
    public final void enableYouthAmountButtons() {
        updateRequestButtonState();
        List<MaterialButton> otherButtons = new ArrayList<>();
        ChargeAmount userCurrentSelectedAmount = amountStack.peek();
        switch (userCurrentSelectedAmount) {

            case FIVE:
                fiftyThousandsYouthBtn.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                fiftyThousandsYouthBtn.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));
                otherButtons.add(oneHundredYouthBtn);
                otherButtons.add(twoHundredYouthBtn);
                otherButtons.add(fiveHundredYouthBtn);
                otherButtons.add(oneMillionYouthBtn);
                break;


            case TEN:
                oneHundredYouthBtn.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                oneHundredYouthBtn.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));

                otherButtons.add(fiftyThousandsYouthBtn);
                otherButtons.add(twoHundredYouthBtn);
                otherButtons.add(fiveHundredYouthBtn);
                otherButtons.add(oneMillionYouthBtn);
                break;

            case TWENTY:
                twoHundredYouthBtn.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                twoHundredYouthBtn.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));

                otherButtons.add(fiftyThousandsYouthBtn);
                otherButtons.add(oneHundredYouthBtn);
                otherButtons.add(fiveHundredYouthBtn);
                otherButtons.add(oneMillionYouthBtn);
                break;

            case FIFTY:
                fiveHundredYouthBtn.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                fiveHundredYouthBtn.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));

                otherButtons.add(fiftyThousandsYouthBtn);
                otherButtons.add(oneHundredYouthBtn);
                otherButtons.add(twoHundredYouthBtn);
                otherButtons.add(oneMillionYouthBtn);
                break;

            // This is the last case, so it needs no break.
            case ONE_HUNDRED:

                oneMillionYouthBtn.setBackgroundColor(g.i.c.a.b(y(), R.color.blue_accent));
                oneMillionYouthBtn.setStrokeColor(g.i.c.a.c(y(), R.color.brandColor));

                otherButtons.add(fiftyThousandsYouthBtn);
                otherButtons.add(oneHundredYouthBtn);
                otherButtons.add(twoHundredYouthBtn);
                otherButtons.add(fiveHundredYouthBtn);

        }


        for (MaterialButton otherButton :
                otherButtons) {
            otherButton.setBackgroundColor(g.i.c.a.b(y(), R.color.unselected_background));
            otherButton.setStrokeColor(g.i.c.a.c(y(), R.color.border_color));
        }

        chargeAmount = amountStack.peek();

        // Any non-DESIRED youth amount hides the custom-amount layout, as the regular variant
        // does.
        if (chargeAmount != ChargeAmount.DESIRED) {
            hideDesiredAmount();
        }

        if (chargeAmount != null) {
            ChargeType chargeType = this.chargeType;
        }

        otherButtons.clear();
        String log = "enableChargeAmountsButtonsAndDisableOthers => " + chargeAmount;

    }

    /**
     * Enables the buy button once an amount and a type are both chosen, any DESIRED text is
     * non-empty, and, on the charge-panel path, the shown number has at least 10 characters. It
     * never disables. Each early return simply leaves the button as it was, so a button that is
     * already on stays on.
     */
    public final void updateRequestButtonState() {

        if (amountStack.isEmpty()) return;

        if (chargeTypeStack.isEmpty()) return;

        // Only a DESIRED amount is checked against the limit. Preset amounts skip straight to the
        // charge-panel test.
        if (amountStack.peek() == ChargeAmount.DESIRED) {
            if (priceEditText.getText().toString().isEmpty()) return;

            // The limit comes from the app configuration. If the parsed text is above it, the
            // field is rewritten with c.g.a.f.a.R applied to the limit and invalid_max_amount is
            // shown. The method then carries on and enables the button with the clamped value.
            long chargeBuyLimit = MciApp.instance.getAppConfig().getResult().getData().getConfigurations().getChargeBuyLimit();
            if (Long.parseLong(c.g.a.f.a.L(priceEditText.getText().toString())) > chargeBuyLimit) {
                priceEditText.setText(c.g.a.f.a.R(y(), chargeBuyLimit));
                showError(M(R.string.invalid_max_amount));
            }

        }

        // The charge-panel path empties activeNumberTv in t0. Example: a 9-character number
        // returns here; a 10-character one lets the button enable.
        if (isFromChargePanel) {
            if (activeNumberTv.getText().toString().length() < 10)
                return;
        }


        requestForChargeButton.setEnabled(true);

    }

    /**
     * Loyalty version of the restyle. ONE through FIFTY each highlight their own button and dim
     * the other five. Unlike the regular and youth versions, it does not hide the custom-amount
     * layout, and DESIRED and ONE_HUNDRED change nothing.
     */
    public final void enableLoyaltyAmountButtons() {

        updateRequestButtonState();
        List<MaterialButton> otherButtons = new ArrayList<>();
        ChargeAmount userCurrentSelectedAmount = amountStack.peek();
        // Calling peek on an empty amountStack throws EmptyStackException. The loyalty clicks in
        // onClick push before calling this method.
        switch (userCurrentSelectedAmount) {


            case FIFTY:
                fiftyLoyaltyBtn.setBackgroundColor(g.i.c.a.b(B0(), R.color.blue_accent));
                fiftyLoyaltyBtn.setStrokeColor(g.i.c.a.c(B0(), R.color.brandColor));

                otherButtons.add(oneLoyaltyBtn);
                otherButtons.add(twoLoyaltyBtn);
                otherButtons.add(fiveLoyaltyBtn);
                otherButtons.add(tenLoyaltyBtn);
                otherButtons.add(twentyLoyaltyBtn);
                break;
            case TWENTY:
                twentyLoyaltyBtn.setBackgroundColor(g.i.c.a.b(B0(), R.color.blue_accent));
                twentyLoyaltyBtn.setStrokeColor(g.i.c.a.c(B0(), R.color.brandColor));

                otherButtons.add(oneLoyaltyBtn);
                otherButtons.add(twoLoyaltyBtn);
                otherButtons.add(fiveLoyaltyBtn);
                otherButtons.add(tenLoyaltyBtn);
                otherButtons.add(fiftyLoyaltyBtn);

                break;

            case TEN:
                tenLoyaltyBtn.setBackgroundColor(g.i.c.a.b(B0(), R.color.blue_accent));
                tenLoyaltyBtn.setStrokeColor(g.i.c.a.c(B0(), R.color.brandColor));

                otherButtons.add(oneLoyaltyBtn);
                otherButtons.add(twoLoyaltyBtn);
                otherButtons.add(fiveLoyaltyBtn);
                otherButtons.add(twentyLoyaltyBtn);
                otherButtons.add(fiftyLoyaltyBtn);

                break;
            case FIVE:
                fiveLoyaltyBtn.setBackgroundColor(g.i.c.a.b(B0(), R.color.blue_accent));
                fiveLoyaltyBtn.setStrokeColor(g.i.c.a.c(B0(), R.color.brandColor));

                otherButtons.add(oneLoyaltyBtn);
                otherButtons.add(twoLoyaltyBtn);
                otherButtons.add(tenLoyaltyBtn);
                otherButtons.add(twentyLoyaltyBtn);
                otherButtons.add(fiftyLoyaltyBtn);

                break;
            case TWO:
                twoLoyaltyBtn.setBackgroundColor(g.i.c.a.b(B0(), R.color.blue_accent));
                twoLoyaltyBtn.setStrokeColor(g.i.c.a.c(B0(), R.color.brandColor));


                otherButtons.add(oneLoyaltyBtn);
                otherButtons.add(fiveLoyaltyBtn);
                otherButtons.add(tenLoyaltyBtn);
                otherButtons.add(twentyLoyaltyBtn);
                otherButtons.add(fiftyLoyaltyBtn);

                break;
            case ONE:
                oneLoyaltyBtn.setBackgroundColor(g.i.c.a.b(B0(), R.color.blue_accent));
                oneLoyaltyBtn.setStrokeColor(g.i.c.a.c(B0(), R.color.brandColor));


                otherButtons.add(twoLoyaltyBtn);
                otherButtons.add(fiveLoyaltyBtn);
                otherButtons.add(tenLoyaltyBtn);
                otherButtons.add(twentyLoyaltyBtn);
                otherButtons.add(fiftyLoyaltyBtn);

                break;


        }

        for (MaterialButton otherButton :
                otherButtons) {
            otherButton.setBackgroundColor(g.i.c.a.b(B0(), R.color.unselected_background));
            otherButton.setStrokeColor(g.i.c.a.c(B0(), R.color.border_color));
        }

        chargeAmount = amountStack.peek();
        otherButtons.clear();

    }

    /**
     * Inflates charge_buy_fragment, sets ADJUST_PAN and reads open_charge. FROM_HOME sets
     * isOpenedFromHome; a missing key sets hasNoOpenChargeExtra. Any other value, or no argument
     * bundle at all, leaves both false, and only then does t0 choose the number from the ACLs.
     */
    @Override
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = c.d.a.a.a.I(inflater, R.layout.charge_buy_fragment, container, false);

        v().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setFragmentName(ChargeBuyFragment.class.getName());

        Bundle bundle = this.e_3;
        if (bundle != null) {

            String chargePanel = bundle.getString("open_charge");

            if (chargePanel != null) {

                if (chargePanel.equals(ChargeOpenSource.FROM_HOME.toString()))
                    isOpenedFromHome = true;

            } else {
                hasNoOpenChargeExtra = true;
            }


        }
        // The Unbinder is kept so e0 can release these bindings. Every @BindView field is unusable
        // until this line has run.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void d0() {
        E = true;
    }


    public final void hideDesiredAmount() {
        desiredLinearLayout.setVisibility(View.GONE);
    }


    /**
     * Sets E and passes the buy_charge name and this class to c.d.a.a.a.c0.
     */
    @Override
    public void p0() {
        E = true;
        c.d.a.a.a.c0("buy_charge", ChargeBuyFragment.class);

    }

    /**
     * Teardown. It hides the keyboard and disposes the pending sim-type and gender/age observers.
     * When fragmentManager.L() returns 0 it restores the host view: MainActivity through
     * restoreMainView, plus onChargePanelClosed for the charge-panel path, or SimpleHomeActivity
     * through restoreSimpleHomeView.
     */
    @Override
    public void e0() {
        hideKeyboard(y(), activeNumberTv);
        ((BaseActivity) v()).disposeSubscriptions(subscriptions);
        r_2 fragmentManager = v().x();
        if (fragmentManager.L() == 0) {
            if (v() instanceof MainActivity) {
                ((MainActivity) v()).restoreMainView();
                if (isFromChargePanel) ((BaseActivity) z0()).onChargePanelClosed();
            } else if (v() instanceof SimpleHomeActivity) {
                ((SimpleHomeActivity) v()).restoreSimpleHomeView();
            }
        }
        // unbinder is assigned only in c0, hence the null check before unbinding.
        if (unbinder != null)
            unbinder.unbind();

        fragmentManager.L();
        E = true;

    }

    /**
     * Validates the choice, then builds the bundle for ChoosingTypeOfPaymentFragment. A DESIRED
     * amount must be a multiple of 10000: 60000 passes, while 55000 leaves 5000 and is refused
     * with invalid_custom_amount. Preset amounts skip that rule.
     */
    public final void submitCharge() {

        // An empty amountStack skips the multiple rule, but chargeAmount can still hold an older
        // value, and that value is then used below.
        if (!amountStack.isEmpty()) {
            if (amountStack.peek() == ChargeAmount.DESIRED) {

                if (getChargeAmount() % 10000L != 0L) {
                    showError(M(R.string.invalid_custom_amount));
                    return;
                }

            }
        }


        // chargeType must be non-null, because calling equals on null throws NullPointerException.
        // The buy click checks for null before calling this method.
        if (chargeType.equals(ChargeType.LADIES)) {
            if (!isLadiesAllowed) {
                showError(M(R.string.unable_to_buy_ladies_charge));
                return;
            }


        } else if (chargeType.equals(ChargeType.YOUTH)) {
            if (!isYouthAllowed) {
                showError(M(R.string.unable_to_buy_youth_charge));
                return;
            }
        }


        ChoosingTypeOfPaymentFragment fragment = new ChoosingTypeOfPaymentFragment();

        r_2 fragmentManager = v().x();
        g.m.b.a transaction = new g.m.b.a(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_type", PurchaseType.CHARGE);

        // Display text for the next screen. Presets use fixed comma-separated strings, while
        // DESIRED passes the field text exactly as it is shown.
        String amount;
        switch (chargeAmount) {
            case ONE:
                amount = "10,000";
                break;
            case TWO:
                amount = "20,000";
                break;
            case FIVE:
                amount = "50,000";
                break;
            case TEN:
                amount = "100,000";
                break;
            case TWENTY:
                amount = "200,000";
                break;
            case FIFTY:
                amount = "500,000";
                break;
            case ONE_HUNDRED:
                amount = "1,000,000";
                break;
            case DESIRED:

                amount = priceEditText.getText().toString();
                break;
            default:
                amount = "0";
                break;
        }

        bundle.putSerializable("purchase_amount_with_thousand_separator", amount);
        // The phone_number argument is the displayed text, whereas msisdn below comes from the
        // phoneNumber field passed through E0.
        bundle.putString("phone_number", activeNumberTv.getText().toString());

        BuyChargeByWalletRequestBody requestBody = new BuyChargeByWalletRequestBody();
        requestBody.setMsisdn(c.g.a.f.a.E0(phoneNumber));

        String number = c.g.a.f.a.E0(phoneNumber);
        requestBody.setAmount(getChargeAmount());

        // A DESIRED amount is always sent as DYNAMIC, whatever card is selected; presets send the
        // card's ChargeType name. Example: LADIES with the 20,000 button gives LADIES and 20000,
        // while LADIES with a typed amount gives DYNAMIC.
        if (chargeAmount.equals(ChargeAmount.DESIRED))
            requestBody.setRechargeType(ChargeType.DYNAMIC.toString());
        else
            requestBody.setRechargeType(chargeType.toString());

        String type = requestBody.getRechargeType();
        long amountReq = getChargeAmount();


        // The request body travels inside the bundle under charge_request_body, so the next screen
        // receives the type, amount and msisdn computed here.
        bundle.putSerializable("charge_request_body", requestBody);


        // The keyboard is hidden and focus cleared before the next screen appears. The four
        // animation arguments all use the same slide_in_up and slide_out_down pair.
        hideKeyboard(B0(), desiredButton);
        priceEditText.clearFocus();
        fragment.G0(bundle);
        transaction.j(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        // The payment fragment is passed to c.d.a.a.a.W together with the transaction and the
        // container_full_page id.
        c.d.a.a.a.W(transaction, R.id.container_full_page, fragment, null);
    }


    /**
     * Maps chargeAmount to the request amount: ONE, TWO, FIVE, TEN, TWENTY, FIFTY and ONE_HUNDRED
     * give 10000, 20000, 50000, 100000, 200000, 500000 and 1000000. DESIRED parses the field
     * through c.g.a.f.a.L, and any other constant gives 0. A null chargeAmount makes the switch
     * throw NullPointerException.
     */
    public final long getChargeAmount() {


        switch (chargeAmount) {

            case ONE:
                return 10000;
            case TWO:
                return 20000;
            case FIVE:
                return 50000;
            case TEN:
                return 100000;
            case TWENTY:
                return 200000;
            case FIFTY:
                return 500000;
            case ONE_HUNDRED:
                return 1000000;
            case DESIRED:

                return Long.valueOf(c.g.a.f.a.L(priceEditText.getText().toString()));

            default:
                return 0;
        }

    }


    /**
     * Runs after every type-card click except loyalty, where the rows are swapped first. It
     * empties amountStack, clears the typed amount, disables buy and dims all seventeen amount
     * buttons in the three groups, so no highlight outlives a type change.
     */
    public final void resetAmountButtons() {

        amountStack.clear();
        priceEditText.getText().clear();
        disableRequestButton();
        List<MaterialButton> list = new ArrayList<>();
        list.add(oneThousandsButton);
        list.add(twoThousandsButton);
        list.add(fiveThousandsButton);
        list.add(tenThousandsButton);
        list.add(twentyThousandsButton);
        list.add(desiredButton);

        list.add(fiftyThousandsYouthBtn);
        list.add(oneHundredYouthBtn);
        list.add(twoHundredYouthBtn);
        list.add(fiveHundredYouthBtn);
        list.add(oneMillionYouthBtn);

        list.add(oneLoyaltyBtn);
        list.add(twoLoyaltyBtn);
        list.add(fiveLoyaltyBtn);
        list.add(tenLoyaltyBtn);
        list.add(twentyLoyaltyBtn);
        list.add(fiftyLoyaltyBtn);

        for (MaterialButton materialButton : list) {
            materialButton.setBackgroundColor(g.i.c.a.b(y(), R.color.unselected_background));
            materialButton.setStrokeColorResource(R.color.border_color);
        }

    }

    @Override
    @OnClick({R.id.close_charge_buy_fragment, R.id.close_bottom_sheet, R.id.number_et_price_layout, R.id.regular_charge_cv_charge_buy_fragment, R.id.acl_numbers_cv, R.id.awesome_charge_cv_charge_buy_fragment, R.id.holder_ll_price_holder_layout, R.id.one_thousands_btn_charge_buy_fragment, R.id.price_edt, R.id.two_thousands_charge_buy_fragment, R.id.five_thousands_btn_charge_buy_fragment, R.id.ten_thousands_btn_charge_buy_fragment, R.id.twenty_thousands_btn_charge_buy_fragment, R.id.fifty_thousands_btn_youth_charge_buy_fragment, R.id.one_hundred_thousands_youth_btn_charge_buy_fragment, R.id.two_hundred_thousands_youth_btn_charge_buy_fragment, R.id.five_hundred_youth_btn_charge_buy_fragment, R.id.one_million_youth_btn_charge_buy_fragment, R.id.one_loyalty_btn_charge_buy_fragment, R.id.two_loyalty_charge_buy_fragment, R.id.five_loyalty_btn_charge_buy_fragment, R.id.ten_loyalty_btn_charge_buy_fragment, R.id.twenty_loyalty_charge_buy_fragment, R.id.fifty_loyalty_btn_charge_buy_fragment, R.id.buy_charge_btn_charge_buy_fragment, R.id.desired_btn_charge_buy_fragment, R.id.pin_charge_cv_charge_buy_fragment, R.id.loyalty_charge_cv_charge_buy_fragment, R.id.teen_charge_cv_charge_buy_fragment, R.id.women_charge_cv_charge_buy_fragment, R.id.desired_amount_ll_charge_buy_fragment, R.id.minus_iv_edit_text, R.id.plus_iv_edit_text})
    public void onClick(View view) {

        if (!((BaseActivity) v()).isClickAllowed())
            return;
        switch (view.getId()) {


            case R.id.close_charge_buy_fragment:
                //CLOSE BUTTON
                Analytics.logEvent("close_buy_charge");

                closeFragment(view);
                break;

            // Taps on the amount field and its holders are consumed with no action, and the list
            // at the end also excludes them from the runnable post.
            case R.id.desired_amount_ll_charge_buy_fragment:
            case R.id.holder_ll_price_holder_layout:
            case R.id.price_edt:
                break;

            case R.id.two_loyalty_charge_buy_fragment:
                Analytics.logEvent("two_loyalty_charge");

                hideKeyboard(v(), view);

                // Loyalty amounts reuse the shared constants; TWO here is valued at 20000, like
                // the regular 2,000 button.
                amountStack.push(ChargeAmount.TWO);
                enableLoyaltyAmountButtons();
                break;
            case R.id.one_loyalty_btn_charge_buy_fragment:

                Analytics.logEvent("one_loyalty_charge");

                hideKeyboard(v(), view);

                amountStack.push(ChargeAmount.ONE);
                enableLoyaltyAmountButtons();
                break;

            case R.id.five_loyalty_btn_charge_buy_fragment:
                Analytics.logEvent("five_loyalty_charge");

                hideKeyboard(v(), view);


                amountStack.push(ChargeAmount.FIVE);
                enableLoyaltyAmountButtons();
                break;

            case R.id.ten_loyalty_btn_charge_buy_fragment:
                Analytics.logEvent("ten_loyalty_charge");

                hideKeyboard(v(), view);
                amountStack.push(ChargeAmount.TEN);

                enableLoyaltyAmountButtons();

                break;

            case R.id.fifty_loyalty_btn_charge_buy_fragment:
                Analytics.logEvent("fifty_loyalty_charge");

                hideKeyboard(v(), view);

                amountStack.push(ChargeAmount.FIFTY);

                enableLoyaltyAmountButtons();

                break;

            // The 50k youth button pushes FIVE, which getChargeAmount values at 50000, and then
            // highlights through enableYouthAmountButtons.
            case R.id.fifty_thousands_btn_youth_charge_buy_fragment:
                Analytics.logEvent("fifty_thousands_charge");

                amountStack.push(ChargeAmount.FIVE);
                hideKeyboard(v(), view);
                enableYouthAmountButtons();
                break;
            case R.id.one_hundred_thousands_youth_btn_charge_buy_fragment:
                Analytics.logEvent("one_hundred_thousands_charge");

                amountStack.push(ChargeAmount.TEN);
                hideKeyboard(v(), view);

                enableYouthAmountButtons();
                break;

            case R.id.one_million_youth_btn_charge_buy_fragment:
                Analytics.logEvent("one_million_charge");

                // The one-million youth button is the only button that pushes ONE_HUNDRED, worth
                // 1000000.
                amountStack.push(ChargeAmount.ONE_HUNDRED);
                hideKeyboard(v(), view);
                enableYouthAmountButtons();
                break;

            case R.id.five_hundred_youth_btn_charge_buy_fragment:
                Analytics.logEvent("five_hundred_charge");

                amountStack.push(ChargeAmount.FIFTY);
                hideKeyboard(v(), view);
                enableYouthAmountButtons();
                break;

            case R.id.two_hundred_thousands_youth_btn_charge_buy_fragment:

                Analytics.logEvent("two_hundred_thousands_charge");

                amountStack.push(ChargeAmount.TWENTY);
                hideKeyboard(v(), view);
                enableYouthAmountButtons();
                break;


            case R.id.buy_charge_btn_charge_buy_fragment:

                hideKeyboard(v(), view);

                Analytics.logEvent("buy_charge");

                // All three checks must pass or the click does nothing after logging. Because
                // resetAmountButtons leaves chargeAmount untouched, this condition can pass with
                // an amount chosen before the last type change.
                if (chargeAmount != null && chargeType != null && !chargeTypeStack.isEmpty()) {
                    String selectionLog =
                            "user selected charge and type =>" + chargeType + " " + chargeAmount;

                    // LADIES and YOUTH are never submitted here directly. The displayed number,
                    // passed through E0, is sent to getUserGenderAndAge, and the rest is left to
                    // GenderAndAgeObserver, which receives this fragment.
                    if (chargeTypeStack.peek().equals(ChargeType.LADIES) ||
                            chargeTypeStack.peek().equals(ChargeType.YOUTH)) {

                        String numberToCheck = activeNumberTv.getText().toString();
                        ((BaseActivity) v()).showLoading();
                        n_2<UserGenderAndAgeResult> genderAndAgeRequest = RepositoryProvider.getInstance().getOperatorRepository()
                                .getUserGenderAndAge(c.g.a.f.a.E0(numberToCheck));
                        m_2 ioScheduler = k.b.y.a.b;
                        // Wrapped by c.d.a.a.a.c with 2 and 2000, the same way as in fetchSimType.
                        // The observer goes into subscriptions so that e0 disposes it.
                        n_2 retryingRequest = c.d.a.a.a.c(2, 2000, genderAndAgeRequest.m(ioScheduler).h(k.b.s.a.a.a()), ioScheduler);
                        GenderAndAgeObserver observer = new GenderAndAgeObserver(this);
                        retryingRequest.b(observer);
                        subscriptions.c(observer);


                    } else {

                        // For DESIRED, a field for which c.d.a.a.a.x reports less than 6 is
                        // refused with invalid_amount. Otherwise submitCharge applies its own
                        // multiple-of-10000 rule.
                        if (chargeAmount.equals(ChargeAmount.DESIRED) && c.d.a.a.a.x(priceEditText) < 6) {
                            ((BaseActivity) v()).showMessage(M(R.string.invalid_amount));
                        } else {
                            submitCharge();
                        }


                    }
                }
                break;


            case R.id.five_thousands_btn_charge_buy_fragment:
                Analytics.logEvent("five_thousands_charge");

                hideKeyboard(v(), view);
                amountStack.push(ChargeAmount.FIVE);
                enableAmountButtons();
                break;

            case R.id.ten_thousands_btn_charge_buy_fragment:
                Analytics.logEvent("ten_thousands_charge");

                hideKeyboard(v(), view);
                amountStack.push(ChargeAmount.TEN);
                enableAmountButtons();
                break;

            case R.id.twenty_thousands_btn_charge_buy_fragment:
                Analytics.logEvent("twenty_thousands_charge");

                amountStack.push(ChargeAmount.TWENTY);
                hideKeyboard(v(), view);
                enableAmountButtons();
                break;


            case R.id.two_thousands_charge_buy_fragment:
                Analytics.logEvent("two_thousands_charge");

                hideKeyboard(v(), view);

                amountStack.push(ChargeAmount.TWO);
                enableAmountButtons();
                break;

            case R.id.one_thousands_btn_charge_buy_fragment:
                Analytics.logEvent("one_thousands_charge");

                hideKeyboard(v(), view);

                amountStack.push(ChargeAmount.ONE);
                enableAmountButtons();
                break;

            // When the field has content, its parsed value grows by 1000; example: 12000 becomes
            // 13000. When it is empty, it starts at 1000. No upper bound applies here, and
            // updateRequestButtonState is what later clamps to the limit.
            case R.id.plus_iv_edit_text:
                Analytics.logEvent("plus_desired_charge");

                if (c.d.a.a.a.x(priceEditText) >= 1) {
                    int currentAmount = Integer.parseInt(c.g.a.f.a.L(priceEditText.getText().toString()));

                    currentAmount += 1000;
                    priceEditText.setText(String.valueOf(currentAmount));
                } else {
                    priceEditText.setText(String.valueOf(1000));
                }
                break;

            // When c.d.a.a.a.x reports 6 or more, the parsed value drops by 1000. Anything at or
            // below 50000 clears the field instead; example: 60000 becomes 59000, but 50000
            // empties. Shorter content is always cleared.
            case R.id.minus_iv_edit_text:
                Analytics.logEvent("minus_desired_charge");

                if (c.d.a.a.a.x(priceEditText) >= 6) {

                    int currentAmount = Integer.valueOf(c.g.a.f.a.L(priceEditText.getText().toString()));

                    if (currentAmount <= 50000) {
                        priceEditText.setText("");
                    } else {
                        currentAmount -= 1000;
                        priceEditText.setText(String.valueOf(currentAmount));
                    }

                } else {
                    priceEditText.setText("");
                }

                break;

            case R.id.twenty_loyalty_charge_buy_fragment:
                Analytics.logEvent("twenty_loyalty_charge");

                hideKeyboard(v(), view);
                amountStack.push(ChargeAmount.TWENTY);
                enableLoyaltyAmountButtons();
                break;


            // The layout is shown and focused before enableAmountButtons. With an empty field,
            // that call switches buy off until an amount is typed.
            case R.id.desired_btn_charge_buy_fragment:

                Analytics.logEvent("desired_charge");

                desiredLinearLayout.setVisibility(View.VISIBLE);

                amountStack.push(ChargeAmount.DESIRED);
                priceEditText.requestFocus();
                enableAmountButtons();


                break;

            // WOW and YOUTH both show the youth rows, so a WOW purchase uses the youth amounts
            // from 50000 to 1000000.
            case R.id.awesome_charge_cv_charge_buy_fragment:
                Analytics.logEvent("wow_charge_type");

                chargeTypeStack.push(ChargeType.WOW);
                updateChargeTypeCards();

                showYouthRows();
                resetAmountButtons();
                break;

            case R.id.teen_charge_cv_charge_buy_fragment:
                Analytics.logEvent("teen_charge_type");

                chargeTypeStack.push(ChargeType.YOUTH);
                updateChargeTypeCards();
                showYouthRows();
                resetAmountButtons();

                break;

            case R.id.regular_charge_cv_charge_buy_fragment:

                Analytics.logEvent("regular_charge_type");

                chargeTypeStack.push(ChargeType.NORMAL);
                updateChargeTypeCards();
                showNormalRows();
                resetAmountButtons();

                break;

            // Loyalty swaps the rows inline rather than through a helper, and shows only the two
            // loyalty rows.
            case R.id.loyalty_charge_cv_charge_buy_fragment:

                Analytics.logEvent("loyalty_charge_type");

                chargeTypeStack.push(ChargeType.LOYALTY);
                updateChargeTypeCards();


                firstLoyaltyRow.setVisibility(View.VISIBLE);
                secondLoyaltyRow.setVisibility(View.VISIBLE);

                firstRowLin.setVisibility(View.GONE);
                secondRowLin.setVisibility(View.GONE);
                firstRowYouth.setVisibility(View.GONE);
                secondRowYouth.setVisibility(View.GONE);

                resetAmountButtons();
                break;

            // PIN, like LADIES, uses the normal rows. Because its type is not NORMAL,
            // showNormalRows paints desiredButton redd.
            case R.id.pin_charge_cv_charge_buy_fragment:

                chargeTypeStack.push(ChargeType.PIN);
                updateChargeTypeCards();

                showNormalRows();

                resetAmountButtons();
                break;


            case R.id.women_charge_cv_charge_buy_fragment:
                Analytics.logEvent("woman_charge_type");

                chargeTypeStack.push(ChargeType.LADIES);
                updateChargeTypeCards();
                showNormalRows();
                resetAmountButtons();
                break;

            default:
                // Any other bound id, including close_bottom_sheet and acl_numbers_cv, is handed
                // to the base class.
                super.onClick(view);
                break;
        }

        // The excluded ids are the desired button, plus and minus, the amount field and its
        // holder, acl_numbers_cv and buy. Every other click, including close and ids sent to
        // super.onClick, queues one runnable on desiredButton. Its class depends on whether the
        // current type is NORMAL.
        if (view.getId() != R.id.desired_btn_charge_buy_fragment &&
                view.getId() != R.id.minus_iv_edit_text &&
                view.getId() != R.id.plus_iv_edit_text &&
                view.getId() != R.id.price_edt &&
                view.getId() != R.id.acl_numbers_cv &&
                view.getId() != R.id.holder_ll_price_holder_layout &&
                view.getId() != R.id.buy_charge_btn_charge_buy_fragment) {


            // With no type chosen yet nothing is posted. Posting defers the runnable until this
            // click's handling has returned.
            if (chargeType != null) {
                if (chargeType != ChargeType.NORMAL) {

                    desiredButton.post(new SpecialTypeDesiredButtonRunnable(this));
                } else {
                    desiredButton.post(new NormalTypeDesiredButtonRunnable(this));
                }
            }
        }
    }


    /**
     * Completes setup once the view exists. It picks the starting number, appends the placeholder
     * ACL, and branches on the arguments: incredible charge from home, charge panel, postpaid
     * conversion, or default. Each branch schedules a scroll runnable 200 ms later. It then
     * replays a remembered type and amount, hides teen and women for restricted numbers, and
     * attaches the price watcher last.
     */
    @Override
    public void t0(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentGlobalLayoutListener(this, view));

        // phoneNumber starts from the value e.v returns, and the ACL search below can replace it.
        String LATESTpickedChargeNUMBER = e.v(y().getApplicationContext());

        phoneNumber = LATESTpickedChargeNUMBER;

        acls = (List) SharedPrefs.getList(v().getApplicationContext(), SharedPrefs.Key.ACL, LoginData.Result.Data.Acl.class);
        String mobileNo = SharedPrefs.getString(v().getApplicationContext(), SharedPrefs.Key.MOBILE_NUMBER, "");
        // Runs only when both flags are false, that is when open_charge held a value other than
        // FROM_HOME or there were no arguments. Example: if the logged-in number is a POSTPAID
        // ACL, mobileNo is blanked, the first PREPAID ACL is taken, and if none exists the
        // enter-number sheet opens.
        if (!isOpenedFromHome && !hasNoOpenChargeExtra) {
            for (LoginData.Result.Data.Acl acl : acls) {
                if (acl.getMsisdn().equals(mobileNo) && acl.getSimType().equals(SimType.POSTPAID.toString())) {
                    mobileNo = "";
                }


            }

            // The first PREPAID entry in list order wins, and both mobileNo and phoneNumber take
            // its msisdn.
            if (mobileNo.equals("")) {
                for (LoginData.Result.Data.Acl acl : acls) {
                    if (acl.getSimType().equals(SimType.PREPAID.toString())) {
                        mobileNo = acl.getMsisdn();
                        phoneNumber = mobileNo;
                        break;
                    }
                }
            }
            if (mobileNo.equals("")) {
                showEnterPhoneNumberSheet();
            }
        }


        String numberToSetInTv;

        // When c.g.a.f.a.e0 accepts mobileNo, a leading 0 is added for display; otherwise mobileNo
        // is shown unchanged, even when it is empty.
        if (c.g.a.f.a.e0(mobileNo)) {
            numberToSetInTv = "0" + mobileNo;
        } else {
            numberToSetInTv = mobileNo;
        }

        activeNumberTv.setText(numberToSetInTv);
        // Appended after the search, so the "-1" placeholder with NOT_DEFINED sim type can never
        // be picked as the prepaid line above.
        acls.add(new LoginData.Result.Data.Acl("-1", M(R.string.desired_phone_number), SimType.NOT_DEFINED.toString()));
        // Looked up through v() instead of the inflated view. The default branch below sets the
        // same listener on the same id again.
        CardView posInSizedCardView = (CardView) v().findViewById(R.id.acl_holder_cv_charge_buy_fragment);
        posInSizedCardView.setOnClickListener(new AclHolderClickListener(this));
        Bundle bundle = this.e_3;
        if (bundle != null) {

            if (bundle.getSerializable("open_incredible_charge_from_home") != null) {


                // Two argument values share this key. The packages value chooses
                // IncrediblePackagesScrollRunnable and anything else chooses
                // IncredibleChargeScrollRunnable, both after 200 ms.
                if (this.e_3.getSerializable("open_incredible_charge_from_home").toString().equals("open_choosing_type_fragment_from_packages_value")) {
                    hScrollView.postDelayed(new IncrediblePackagesScrollRunnable(this), 200);
                } else {
                    hScrollView.postDelayed(new IncredibleChargeScrollRunnable(this), 200);

                }


            } else if (this.e_3.getBoolean("is_from_charge_panel")) {


                // On the charge-panel path the number is typed instead of picked. activeNumberTv
                // is emptied, so buy waits for 10 characters. The ACL card is hidden, the contacts
                // icon is wired, and ADJUST_NOTHING overrides the ADJUST_PAN set in c0.
                hScrollView.postDelayed(new ChargePanelScrollRunnable(this), 200);

                isFromChargePanel = true;

                ImageView selectFromContacts =
                        (ImageView) v().findViewById(R.id.select_from_contacts_iv);

                selectFromContacts.setOnClickListener(new SelectFromContactsClickListener(this));

                activeNumberTv.setText("");
                aclHolderCv.setVisibility(View.GONE);


                v().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                priceEditText.setOnFocusChangeListener(new PriceFocusChangeListener(this));
                phoneNumberHolderLL.setVisibility(View.VISIBLE);

                phoneNumberEt.setPhoneNumberListener(new PhoneNumberChangeListener(this));

            } else if (this.e_3.getBoolean("is_from_convert_to_post_paid")) {


                // Only with a phone_number argument are the teen, women and awesome cards disabled
                // and the number posted through SetActiveNumberRunnable. getLong returns 0 when
                // charge_amount is absent, and that value plus the configured getPreToPostPrice go
                // to SelectPostPaidAmountRunnable after 700 ms.
                if (this.e_3.getString("phone_number") != null) {
                    long predefinedAmount = this.e_3.getLong("charge_amount");
                    String number = this.e_3.getString("phone_number");

                    teenChargeCv.setEnabled(false);
                    womenChargeCv.setEnabled(false);
                    activeNumberTv.post(new SetActiveNumberRunnable(this, number));

                    awesomeChargeCv.setEnabled(false);
                    hScrollView.postDelayed(new PostPaidScrollRunnable(this), 200);
                    long height = MciApp.instance.getAppConfig().getResult().getData().getRolesAndCaptions().getPreToPostPrice();
                    long priceDifference = (height - predefinedAmount) / 10000;

                    desiredButton.postDelayed(new SelectPostPaidAmountRunnable(this, predefinedAmount, height), 700);

                    phoneNumber = this.e_3.getString("phone_number");


                }


                // Posted whether or not phone_number was given, so with a number two scroll
                // runnables are queued at 200 ms.
                hScrollView.postDelayed(new PostPaidFinalScrollRunnable(this), 200);


            } else {
                CardView acl_holder_cv_charge_buy_fragment = (CardView) v().findViewById(R.id.acl_holder_cv_charge_buy_fragment);
                acl_holder_cv_charge_buy_fragment.setOnClickListener(new AclHolderClickListener(this));


                hScrollView.postDelayed(new DefaultScrollRunnable(this), 200);
            }


        } else {
            // With no argument bundle at all, only the plain scroll runs. On this path both c0
            // flags are false, so the ACL search above has already run.
            hScrollView.postDelayed(new NoArgumentsScrollRunnable(this), 200);
        }


        // Keeps the close icon above views that overlap it in the layout.
        closeBottomSheet.bringToFront();

        // Replays a remembered type and amount. performClick runs onClick synchronously, including
        // its isClickAllowed gate, and for these cards that clears amountStack. The amount
        // selection is therefore posted so it runs after that reset. LOYALTY, FIFTY and
        // ONE_HUNDRED have no case and are not replayed.
        if (chargeType != null) {
            if (chargeAmount != null) {
                switch (chargeType) {
                    case PIN:
                        pinChargeCv.performClick();
                        break;
                    case NORMAL:
                        regularChargeCv.performClick();
                        break;
                    case WOW:
                        awesomeChargeCv.performClick();
                        break;
                    case LADIES:
                        womenChargeCv.performClick();
                        break;
                    case YOUTH:
                        teenChargeCv.performClick();
                        break;
                }
                switch (chargeAmount) {

                    case ONE:
                        oneThousandsButton.post(new SelectOneAmountRunnable(this));
                        break;
                    case TWO:
                        twoThousandsButton.post(new SelectTwoAmountRunnable(this));
                        break;
                    case FIVE:
                        fiveThousandsButton.post(new SelectFiveAmountRunnable(this));
                        break;
                    case DESIRED:
                        desiredButton.post(new SelectDesiredAmountRunnable(this));
                        break;
                    case TEN:
                        tenThousandsButton.post(new SelectTenAmountRunnable(this));
                        break;
                    case TWENTY:
                        twentyThousandsButton.post(new SelectTwentyAmountRunnable(this));
                        break;
                }
            }
        }

        // The number returned by e.v is checked, not the displayed one. For a restricted number
        // the teen and women cards disappear.
        if (((BaseActivity) z0()).isRestrictedNumber(e.v(B0()))) {
            teenChargeCv.setVisibility(View.GONE);
            womenChargeCv.setVisibility(View.GONE);
        }

        // Attached after the replay runnables are queued but before they run, so any text change
        // they make to the amount field reaches PriceTextWatcher.
        priceEditText.addTextChangedListener(new PriceTextWatcher(this));


    }

    /**
     * Opens the number-entry sheet with request type charge and tag enter_phone_number. Inside the
     * anonymous listener, this refers to the listener object, and that object is what
     * SetEnteredNumberRunnable receives along with the result.
     */
    public final void showEnterPhoneNumberSheet() {

        EnterPhoneNumberBottomSheetFragment fragment = EnterPhoneNumberBottomSheetFragment.newInstance();
        fragment.requestType = "charge";
        fragment.listener = new OnResultListener() {
            @Override
            public void onResult(Object object) {

                activeNumberTv.post(new SetEnteredNumberRunnable(this, object));
            }

        };
        fragment.T0(F(), "enter_phone_number");
    }


    /**
     * Recolours the six cards for the type on top of chargeTypeStack. The chosen card gets
     * blue_accent and brandColor; the rest get container_color2 and container_color. SDK LOLLIPOP
     * and later use c.d.a.a.a.a0 for the first colour, older versions use c.d.a.a.a.Y. The stack
     * must not be empty, or peek throws EmptyStackException.
     */
    public final void updateChargeTypeCards() {

        int deviceAndroidOsVersion = Build.VERSION.SDK_INT;

        // DYNAMIC and any other type without a case recolour nothing, but chargeType is still
        // updated below.
        switch (chargeTypeStack.peek()) {


            case LOYALTY:
                if (deviceAndroidOsVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    c.d.a.a.a.a0(this, R.color.blue_accent, loyaltyChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, womenChargeCv);
                } else {
                    c.d.a.a.a.Y(this, R.color.blue_accent, loyaltyChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, womenChargeCv);
                }
                c.d.a.a.a.Z(this, R.color.container_color, regularChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, awesomeChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, pinChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, teenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, womenChargeCv);
                c.d.a.a.a.Z(this, R.color.brandColor, loyaltyChargeCv);
                break;


            case WOW:
                if (deviceAndroidOsVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    c.d.a.a.a.a0(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.a0(this, R.color.blue_accent, awesomeChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, loyaltyChargeCv);
                } else {
                    regularChargeCv.setCardBackgroundColor(g.i.c.a.c(y(), R.color.container_color2));
                    c.d.a.a.a.Y(this, R.color.blue_accent, awesomeChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, loyaltyChargeCv);
                }
                c.d.a.a.a.Z(this, R.color.container_color, regularChargeCv);
                c.d.a.a.a.Z(this, R.color.brandColor, awesomeChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, pinChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, womenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, teenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, loyaltyChargeCv);
                break;

            case NORMAL:
                if (deviceAndroidOsVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    c.d.a.a.a.a0(this, R.color.blue_accent, regularChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, loyaltyChargeCv);
                } else {
                    c.d.a.a.a.Y(this, R.color.blue_accent, regularChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, loyaltyChargeCv);
                }
                c.d.a.a.a.Z(this, R.color.brandColor, regularChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, awesomeChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, pinChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, womenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, teenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, loyaltyChargeCv);
                break;

            case PIN:
                if (deviceAndroidOsVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    c.d.a.a.a.a0(this, R.color.blue_accent, pinChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, loyaltyChargeCv);
                } else {
                    c.d.a.a.a.Y(this, R.color.blue_accent, pinChargeCv);
                    regularChargeCv.setCardBackgroundColor(g.i.c.a.c(y(), R.color.container_color2));
                    awesomeChargeCv.setCardBackgroundColor(g.i.c.a.c(y(), R.color.container_color2));
                    c.d.a.a.a.Y(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, loyaltyChargeCv);
                }
                c.d.a.a.a.Z(this, R.color.container_color, regularChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, awesomeChargeCv);
                c.d.a.a.a.Z(this, R.color.brandColor, pinChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, womenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, teenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, loyaltyChargeCv);

                break;

            case LADIES:
                if (deviceAndroidOsVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    c.d.a.a.a.a0(this, R.color.blue_accent, womenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, loyaltyChargeCv);
                } else {
                    c.d.a.a.a.Y(this, R.color.blue_accent, womenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, teenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, loyaltyChargeCv);
                }
                c.d.a.a.a.Z(this, R.color.container_color, regularChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, awesomeChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, pinChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, teenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, loyaltyChargeCv);
                c.d.a.a.a.Z(this, R.color.brandColor, womenChargeCv);
                break;

            case YOUTH:
                if (deviceAndroidOsVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    c.d.a.a.a.a0(this, R.color.blue_accent, teenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.a0(this, R.color.container_color2, loyaltyChargeCv);
                } else {
                    c.d.a.a.a.Y(this, R.color.blue_accent, teenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, regularChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, awesomeChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, pinChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, womenChargeCv);
                    c.d.a.a.a.Y(this, R.color.container_color2, loyaltyChargeCv);
                }
                c.d.a.a.a.Z(this, R.color.container_color, regularChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, awesomeChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, pinChargeCv);
                c.d.a.a.a.Z(this, R.color.brandColor, teenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, womenChargeCv);
                c.d.a.a.a.Z(this, R.color.container_color, loyaltyChargeCv);
                break;

        }


        // Copied only after recolouring. showNormalRows and the post at the end of onClick run
        // later and read this new value.
        chargeType = chargeTypeStack.peek();

        if (chargeType != null && chargeAmount != null) {
            String selectedLog = "enableClickedButtonOfChargeTypesAndDisableOthers => if user selected charge type was not null =>" + chargeAmount;
        }

        String defaultLog = "enableClickedButtonOfChargeTypesAndDisableOthers => user choose => " + chargeType;
    }


    /**
     * Shows the regular amount rows and hides the youth and loyalty rows. Any type other than
     * NORMAL turns desiredButton redd, for example after PIN or LADIES. NORMAL leaves its current
     * background in place.
     */
    public final void showNormalRows() {
        firstRowLin.setVisibility(View.VISIBLE);
        secondRowLin.setVisibility(View.VISIBLE);

        boolean isCharegTypeSelected = chargeType != ChargeType.NORMAL;
        if (isCharegTypeSelected)
            desiredButton.setBackgroundColor(g.i.c.a.b(y(), R.color.redd));


        firstRowYouth.setVisibility(View.GONE);
        secondRowYouth.setVisibility(View.GONE);

        firstLoyaltyRow.setVisibility(View.GONE);
        secondLoyaltyRow.setVisibility(View.GONE);

    }

    /**
     * Used by both WOW and YOUTH. It shows the five youth buttons and hides the regular and
     * loyalty rows, without touching desiredButton.
     */
    public final void showYouthRows() {
        firstRowYouth.setVisibility(View.VISIBLE);
        secondRowYouth.setVisibility(View.VISIBLE);

        firstRowLin.setVisibility(View.GONE);
        secondRowLin.setVisibility(View.GONE);

        firstLoyaltyRow.setVisibility(View.GONE);
        secondLoyaltyRow.setVisibility(View.GONE);

    }


}
