/*
 * Shows the final-term bill for one month and lets the user pay it, share it, pick another month
 * or open detail screens. onViewCreated sets the month label to an earlier month, loads the latest
 * bill through loadBill, and registers a local broadcast receiver that reloads the last
 * successfully loaded code after a purchase. loadBill clears billStatus, billId and paymentId,
 * fetches bill items on an IO thread, then on the main thread fills the two adapters, the amounts
 * and the payment button. onClick reads that shared state: the payment screen opens only once a
 * bill with both ids has loaded, and the share text copies the values on screen. The month sheet
 * is built from earlier Gregorian months labelled with PersianDate month names, and a chosen month
 * is passed back into loadBill.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.PopupMenuModel;
import ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult;
import ir.nortetec.ecareapp.network.core.MCIException;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillInfoAdapter;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillsAdapter;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.BillMonthsBottomSheetFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.model.BillType;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.widgets.BillsLayoutManager;
import ir.nortetec.ecareapp.ui.widgets.BillInfoLayoutManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentManager;

public class FinalTermBillFragment extends BaseFragment implements View.OnClickListener{
    public static final String TAG = FinalTermBillFragment.class.getName();

    /**
     * Both adapters are created once per fragment instance and refilled on each successful load,
     * so switching months reuses them rather than replacing them.
     */
    public BillsAdapter billsAdapter = new BillsAdapter();
    public BillInfoAdapter billInfoAdapter = new BillInfoAdapter();
    /**
     * Collects each bill request observer so that onDestroyView can dispose of any request still
     * running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created in onViewCreated and unregistered in onDestroyView; it stays null until the view
     * exists.
     */
    public BroadcastReceiver purchaseReceiver;
    public Unbinder unbinder;
    /**
     * billId and paymentId are cleared at the start of every load and set only on success, so the
     * payment branch can treat an empty value as meaning no bill is loaded.
     */
    public String billId = "";
    public String paymentId = "";
    /**
     * "CLOSED" is the value loadBill resets to before each request, and the payment click rejects
     * it; after a successful load this holds the single-letter status the server returned.
     */
    public String billStatus = "CLOSED";
    /**
     * Formatted payable amount with thousand separators, handed to the payment screen unchanged.
     */
    public String purchaseAmountText = "";
    /**
     * Set only in onSuccess, so the purchase receiver reloads the last month that actually loaded;
     * before the first success it is the empty string.
     */
    public String selectedMonthCode = "";

    @BindView(R.id.bill_details_lin)
    public LinearLayout billDetailsLin;
    @BindView(R.id.recycler_view_final_term_bill_fragment)
    public RecyclerView recyclerView;
    @BindView(R.id.bill_info_rv_final_term_bill_fragment)
    public RecyclerView billInfoRv;
    @BindView(R.id.final_term_payment_btn_final_term_bill_fragment)
    public MaterialButton finalTermPaymentBtn;
    @BindView(R.id.final_debt_hint_tv_final_term_bill_fragment)
    public MaterialTextView finalDebtHintTv;
    @BindView(R.id.paid_hint_tv)
    public MaterialTextView paidHintTv;
    @BindView(R.id.payable_hint_tv_final_term_bill_fragment)
    public MaterialTextView payableHintTv;
    @BindView(R.id.payable_tv_final_term_bill_fragment)
    public MaterialTextView payablePrice;
    @BindView(R.id.final_debt_tv_final_term_bill_fragment)
    public MaterialTextView finalDebtTv;
    @BindView(R.id.hot_payment_tv_final_term_fragment)
    public TextView hotBillPayHint;
    @BindView(R.id.month_pop_up_tv_final_term_bill_fragment)
    public MaterialTextView currentMonthTv;
    @BindView(R.id.loading_sv_final_term_bill_fragment)
    public SpinKitView loading;
    @BindView(R.id.share_btn_final_term_bill_fragment)
    public ImageView shareBtn;

    /**
     * Two-digit Gregorian month of the previous month, e.g. "04" when opened in May, written only
     * by the month-sheet branch when isFirstQuarterOfYear is false; persianMonthToCode falls back
     * to it and sees null until then.
     */
    public String currentMonthName;
    public PersianDate persianDate;
    public int currentPersianMonth;
    public String currentYearMonth;
    public String currentYear;
    public int currentMonth;
    /**
     * Rebuilt each time the month sheet opens; addMonthLabel and addMonthKey drop repeats, so the
     * two lists can end up with different sizes.
     */
    public ArrayList<String> monthLabels;
    public ArrayList<String> monthKeys;

    /**
     * Logs every click before the isClickAllowed gate, so clicks that are blocked are still
     * tracked; the gate then decides whether any branch runs at all.
     */
    @OnClick({R.id.final_term_payment_btn_final_term_bill_fragment, R.id.month_pop_up_tv_final_term_bill_fragment, R.id.more_details_btn_final_term_bill_fragment, R.id.bills_caption_btn_final_term_bill_fragment, R.id.bills_codes_btn_final_term_bill_fragment, R.id.share_btn_final_term_bill_fragment})
    @Override
    public void onClick(View v) {
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), FinalTermBillFragment.class.getSimpleName()));
        // The host activity is cast to BaseActivity here and, in several branches, to
        // MainActivity, so this fragment must be hosted by a MainActivity.
        if (((BaseActivity)getActivity()).isClickAllowed()) {
            switch (v.getId()) {
                case R.id.final_term_payment_btn_final_term_bill_fragment:
                    // A bill that has not loaded, or whose load failed, still holds the "CLOSED"
                    // reset value, so the click shows the status error rather than opening
                    // payment.
                    if (billStatus.equals("CLOSED")) {
                        ((BaseActivity)getActivity()).showErrorSnackbar(getString(R.string.bill_status_error));
                    } else if (!billId.isEmpty() && !paymentId.isEmpty()) {
                        // The payment screen receives the bill and payment ids, the formatted
                        // amount and the FINAL_TERM_BILL purchase type in its arguments bundle.
                        Fragment newFragment = new ChoosingTypeOfPaymentFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bill_id", billId);
                        bundle.putSerializable("payment_id", paymentId);
                        bundle.putSerializable("purchase_amount_with_thousand_separator", purchaseAmountText);
                        bundle.putSerializable("purchase_type", PurchaseType.FINAL_TERM_BILL);
                        // Prefixes the MSISDN with a zero, e.g. "9123456789" becomes
                        // "09123456789".
                        String phoneNumberWithZero = "0".concat(DeviceUtils.getCurrentMsisdn(getContext().getApplicationContext()));
                        bundle.putString("phone_number", phoneNumberWithZero);
                        newFragment.setArguments(bundle);
                        ((MainActivity) getActivity()).showFullPageLayout();
                        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                        // replace swaps out whatever occupies container_full_page, and
                        // addToBackStack lets Back pop the payment screen and restore what was
                        // there.
                        transaction.replace(R.id.container_full_page, newFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        ((BaseActivity)getActivity()).showErrorSnackbar(getString(R.string.bill_id_error));
                    }
                    break;
                case R.id.more_details_btn_final_term_bill_fragment: {
                    Fragment newFragment = new BillsMoreDetailsFragment();
                    ((MainActivity) getActivity()).showFullPageLayout();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // Same slide-up animations as the payment branch, built through
                    // CommonUtils.animatedTransaction rather than set on the transaction directly.
                    FragmentTransaction transaction =
                            CommonUtils.animatedTransaction(fragmentManager, R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    transaction.replace(R.id.container_full_page, newFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                // Builds up to seven month choices for the bill-month sheet, newest first. Each
                // label is a Persian month name and each key is a Gregorian year-month. The loop
                // steps back one Gregorian month per pass, starting at the 1st of the last
                // Gregorian month. For example, in May 2024 the first loop entry is 2024-04-01,
                // then 2024-03-01, and so on.
                case R.id.month_pop_up_tv_final_term_bill_fragment: {
                    // year and month come from formatting the current date as "yyyy-MM"; for
                    // example, May 2024 gives year 2024 and month 4 after the 0-based shift.
                    Date now = Calendar.getInstance().getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                    String[] explodedStr = simpleDateFormat.format(now).split("-");
                    int year = Integer.parseInt(explodedStr[0]);
                    // Calendar's months are 0-based
                    int month = Integer.parseInt(explodedStr[1]) - 1;
                    String monthNumber;
                    String monthName;
                    // startFrom being 1 marks that one entry was already added before the loop, so
                    // the loop starts at 2 and still stops after pass 7.
                    int startFrom = 0;
                    monthLabels = new ArrayList<>();
                    monthKeys = new ArrayList<>();
                    monthLabels.clear();
                    monthKeys.clear();
                    // When isFirstQuarterOfYear is false, an extra first entry is added: its label
                    // comes from a PersianDate for the current moment, and its key is the previous
                    // Gregorian month without a dash, e.g. "202404".
                    if (!isFirstQuarterOfYear()) {
                        startFrom = 1;
                        Calendar lastMonth = Calendar.getInstance();
                        PersianDate quickJumpDate = new PersianDate(lastMonth.getTimeInMillis());
                        quickJumpDate.getMonthName();
                        addMonthLabel(quickJumpDate.getMonthName());
                        SimpleDateFormat monthFormatter = new SimpleDateFormat("yyyy-MM");
                        // lastMonth is recreated here, so the PersianDate above reflects the
                        // current moment and only the key and currentMonthName use the month-back
                        // calendar.
                        lastMonth = Calendar.getInstance();
                        lastMonth.add(Calendar.MONTH, -1);
                        Date monthDate = lastMonth.getTime();
                        String formattedMonth = monthFormatter.format(monthDate);
                        currentMonthName = formattedMonth.split("-")[1];
                        // This key has no dash while the loop's keys look like "2024-04", so
                        // addMonthKey treats both as distinct strings.
                        addMonthKey(formattedMonth.replace("-", ""));
                    }
                    // Each pass steps month back by one and stamps the 1st of that month. When
                    // month reaches 0 (January) it is set to 12 and year drops, so the next pass's
                    // decrement lands on 11, December of the previous year.
                    for (int i = startFrom + 1; i <= 7; i++) {
                        // The startFrom branch runs only on the first pass after the extra entry,
                        // resetting startFrom so later passes take the else branch.
                        if (startFrom != 0) {
                            startFrom = 0;
                            month--;
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, 1);
                            Date date = calendar.getTime();
                            PersianDate persianDate = new PersianDate(date.getTime());
                            monthName = persianDate.getMonthName();
                            addMonthLabel(monthName);
                            monthNumber = simpleDateFormat.format(date);
                            addMonthKey(monthNumber);
                            // Example: opened in February 2024, the first pass yields January
                            // 2024, then year becomes 2023 and month 12, so the next pass yields
                            // December 2023.
                            if (month == 0) {
                                year--;
                                month = 12;
                            }
                        } else {
                            month--;
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, 1);
                            Date date = calendar.getTime();
                            PersianDate persianDate = new PersianDate(date.getTime());
                            monthName = persianDate.getMonthName();
                            addMonthLabel(monthName);

                            monthNumber = simpleDateFormat.format(date);
                            addMonthKey(monthNumber);
                            if (month == 0) {
                                year--;
                                month = 12;
                            }
                            // When addMonthLabel has dropped a repeated name and only five labels
                            // exist by the sixth pass, i is stepped back so pass six runs again
                            // with the next earlier month.
                            if (i == 6 && monthLabels.size() != 6) {
                                i--;
                            }
                        }
                    }
                    for (String monthLabel : monthLabels) {
                    }
                    // Each entry pairs the key parsed as an integer (dash removed, e.g. "2024-04"
                    // becomes 202404) with the label and a Persian year.
                    ArrayList<PopupMenuModel> menuModels = new ArrayList<>();
                    for (int i = 0; i < monthLabels.size(); i++) {
                        String normalizedMonth = monthKeys.get(i);
                        if (normalizedMonth.contains("-")) {
                            normalizedMonth = normalizedMonth.replace("-", "");
                        }
                        // Only the first entry uses the five-argument constructor: its first
                        // boolean is always false, and its second is the current
                        // isFirstQuarterOfYear result.
                        if (i == 0) {
                            if (isFirstQuarterOfYear()) {
                                // A month whose index exceeds currentPersianMonth is taken to
                                // belong to the previous Persian year; e.g. with
                                // currentPersianMonth 2, a label with index 11 gives 2 - 11 < 0,
                                // so persianDate.year - 1 is used.
                                if ((currentPersianMonth - persianMonthToIndex(monthLabels.get(i))) < 0) {
                                    menuModels.add(new PopupMenuModel(Integer.parseInt(normalizedMonth), monthLabels.get(i), false, true, String.valueOf(persianDate.year - 1)));
                                } else {
                                    menuModels.add(new PopupMenuModel(Integer.parseInt(normalizedMonth), monthLabels.get(i), false, true, String.valueOf(persianDate.year)));
                                }
                            } else {
                                if ((currentPersianMonth - persianMonthToIndex(monthLabels.get(i))) < 0) {
                                    menuModels.add(new PopupMenuModel(Integer.parseInt(normalizedMonth), monthLabels.get(i), false, false, String.valueOf(persianDate.year - 1)));
                                } else {
                                    menuModels.add(new PopupMenuModel(Integer.parseInt(normalizedMonth), monthLabels.get(i), false, false, String.valueOf(persianDate.year)));
                                }
                            }
                        } else {
                            // Later entries apply the same year rule through the three-argument
                            // constructor.
                            if ((currentPersianMonth - persianMonthToIndex(monthLabels.get(i))) < 0) {
                                menuModels.add(new PopupMenuModel(Integer.parseInt(normalizedMonth), monthLabels.get(i), String.valueOf(persianDate.year - 1)));
                            } else {
                                menuModels.add(new PopupMenuModel(Integer.parseInt(normalizedMonth), monthLabels.get(i), String.valueOf(persianDate.year)));
                            }
                        }
                    }
                    // The third argument is the first space-separated word of the month label on
                    // screen, e.g. the month name out of "name year".
                    BillMonthsBottomSheetFragment bottomSheetFragment = new BillMonthsBottomSheetFragment(
                            getContext(),
                            menuModels,
                            currentMonthTv.getText().toString().split(" ")[0]
                    );
                    // The sheet reports a chosen month through this callback, and the chosen code
                    // becomes loadBill's argument.
                    bottomSheetFragment.monthSelectionCallback = chosen -> {
                        // the chosen month's bill replaces the shown one
                        currentMonthTv.setText(chosen.getTitle().concat(" ").concat(chosen.getYear()));
                        loadBill(String.valueOf(chosen.getCode()));
                    };
                    break;
                }
                // getParentFragment is checked for null, but a non-null parent is cast to
                // FinalMidTermContainerFragment with no further check.
                case R.id.bills_caption_btn_final_term_bill_fragment:
                    if (getParentFragment() != null)
                        ((FinalMidTermContainerFragment) getParentFragment()).showMoreInfoSheet();
                    break;
                // Unlike the payment and details branches, this one uses add, so the new container
                // goes on top of whatever already sits in container_full_page instead of replacing
                // it.
                case R.id.bills_codes_btn_final_term_bill_fragment: {
                    ((MainActivity) getActivity()).showFullPageLayout();
                    Fragment billsCodesAndServiceCostsFragmentContainer = new BillsCodesAndServiceCostsFragmentContainer();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction =
                            CommonUtils.animatedTransaction(fm, R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    // addToBackStack means Back removes the added container again.
                    transaction.add(R.id.container_full_page, billsCodesAndServiceCostsFragmentContainer);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                case R.id.share_btn_final_term_bill_fragment: {
                    // The share button is clickable only after a successful load, so the text
                    // normally carries the ids and amount from the last onSuccess.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "");
                    StringBuilder sharedTextBuilder = new StringBuilder();
                    // The body is a title line followed by lines that each put a fixed label
                    // before a value: the MSISDN, the payable text on screen, billId, paymentId
                    // and the month label on screen.
                    sharedTextBuilder.append(requireContext().getString(R.string.final_term_share_title).concat("\n\n"));
                    String phoneNumber = "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u0628\u0631: ".concat(DeviceUtils.getCurrentMsisdn(requireContext()).concat("\n"));
                    sharedTextBuilder.append(phoneNumber);
                    String debtPrice = "\u0645\u0628\u0644\u063a \u0642\u0628\u0636: ".concat(payablePrice.getText().toString()).concat("\n");
                    sharedTextBuilder.append(debtPrice);
                    String billIdText = "\u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636: ".concat(billId).concat("\n");
                    sharedTextBuilder.append(billIdText);
                    String paymentIdText = "\u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u062f\u0627\u062e\u062a: ".concat(paymentId).concat("\n");
                    sharedTextBuilder.append(paymentIdText);
                    String persianDueDate = "\u062a\u0627\u0631\u06cc\u062e \u062f\u0648\u0631\u0647: ".concat(currentMonthTv.getText().toString());
                    sharedTextBuilder.append(persianDueDate);
                    // The month line has no trailing newline because it is the last line of the
                    // text.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharedTextBuilder.toString());
                    String shareTxt = sharedTextBuilder.toString();
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.final_term)));
                    break;
                }
            }
        }

    }
    /**
     * Keeps the first occurrence only, so two Gregorian months that share a Persian month name
     * produce a single label.
     */
    public final void addMonthLabel(String month) {
        if (!monthLabels.contains(month)) {
            monthLabels.add(month);
        }
    }

    /**
     * Deduplicates by exact string, so "202404" and "2024-04" are both kept.
     */
    public final void addMonthKey(String month) {
        if (!monthKeys.contains(month)) {
            monthKeys.add(month);
        }
    }

    /**
     * Builds a PersianDate for the current moment and returns whether its day field is below 3;
     * the month sheet and onViewCreated use it to choose how the default and first entries are
     * formed.
     */
    public final boolean isFirstQuarterOfYear() {
        Calendar now = Calendar.getInstance();
        PersianDate quickJumpDate = new PersianDate(now.getTimeInMillis());
        int monthArrayIndex = quickJumpDate.day;
        return monthArrayIndex < 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the current Gregorian year and month, e.g. "2024-05" gives currentYear "2024" and
        // currentMonth 5, which is 1-based, unlike Calendar.
        currentYearMonth = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        currentYear = currentYearMonth.split("-")[0];
        currentMonth = Integer.parseInt(currentYearMonth.split("-")[1]);
        Calendar calendar = Calendar.getInstance();
        persianDate = new PersianDate(calendar.getTimeInMillis());
        // currentPersianMonth is persianDate.month plus one, the value the month sheet compares
        // against persianMonthToIndex.
        currentPersianMonth = persianDate.month + 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.final_term_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sharing is disabled until loadBill succeeds and re-enables it.
        shareBtn.setClickable(false);
        return view;
    }

    // Persian month name to its 1-based number in the Persian year, 0 if unknown
    public final int persianMonthToIndex(String persianName) {
        // Matches by exact equality, so a name with extra spaces or other characters falls through
        // to 0.
        return persianName.equals("\u062e\u0631\u062f\u0627\u062f") ? 3 :
                persianName.equals("\u062a\u06cc\u0631") ? 4 :
                        persianName.equals("\u0645\u0631\u062f\u0627\u062f") ? 5 :
                                persianName.equals("\u0634\u0647\u0631\u06cc\u0648\u0631") ? 6 :
                                        persianName.equals("\u0645\u0647\u0631") ? 7 :
                                                persianName.equals("\u0622\u0628\u0627\u0646") ? 8 :
                                                        persianName.equals("\u0622\u0630\u0631") ? 9 :
                                                                persianName.equals("\u062f\u06cc") ? 10 :
                                                                        persianName.equals("\u0628\u0647\u0645\u0646") ? 11 :
                                                                                persianName.equals("\u0627\u0633\u0641\u0646\u062f") ? 12 :
                                                                                        persianName.equals("\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a") ? 2 :
                                                                                                persianName.equals("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646") ? 1 : 0;
    }

    // Persian month name to the two-digit Gregorian month in which it starts
    public static String persianMonthToCode(FinalTermBillFragment fragment, String strippedName) {
        // The fallback returns the fragment's currentMonthName, which stays null until the month
        // sheet has run without isFirstQuarterOfYear being true.
        return strippedName.equals("\u062e\u0631\u062f\u0627\u062f") ? "05" :
                strippedName.equals("\u062a\u06cc\u0631") ? "06" :
                        strippedName.equals("\u0645\u0631\u062f\u0627\u062f") ? "07" :
                                strippedName.equals("\u0634\u0647\u0631\u06cc\u0648\u0631") ? "08" :
                                        strippedName.equals("\u0645\u0647\u0631") ? "09" :
                                                strippedName.equals("\u0622\u0628\u0627\u0646") ? "10" :
                                                        strippedName.equals("\u0622\u0630\u0631") ? "11" :
                                                                strippedName.equals("\u062f\u06cc") ? "12" :
                                                                        strippedName.equals("\u0628\u0647\u0645\u0646") ? "01" :
                                                                                strippedName.equals("\u0627\u0633\u0641\u0646\u062f") ? "02" :
                                                                                        strippedName.equals("\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a") ? "04" :
                                                                                                strippedName.equals("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646") ? "03" : fragment.currentMonthName;
    }

    /**
     * Takes either BillType.LATEST's name or a month code from the sheet, and always requests
     * items of BillType.BILL for it.
     */
    public final void loadBill(String billTypeAndSurveyId) {
        // The button and ids are reset before the request, so if the request fails the screen
        // cannot offer payment for the previously shown bill.
        finalTermPaymentBtn.setEnabled(false);
        finalTermPaymentBtn.setText(getString(R.string.pay));
        billStatus = "CLOSED";
        billId = "";
        paymentId = "";
        // The request goes through CommonUtils.retryWithDelay with 2 and 2 * 1000 ms, subscribes
        // on the IO scheduler and delivers on the main thread, so both callbacks can touch views.
        Single billRequest = CommonUtils.retryWithDelay(2, 2 * 1000, DataManager.getInstance().getOperatorService().getBillItems(BillType.BILL.toString(), billTypeAndSurveyId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Both callbacks hide the loading view. onError also clears the amounts and hides the
        // details, leaving sharing and payment off.
        DisposableSingleObserver<BillItemsResult> billObserver = new DisposableSingleObserver<BillItemsResult>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.setVisibility(View.GONE);
                        shareBtn.setClickable(false);
                        finalTermPaymentBtn.setEnabled(false);
                        billDetailsLin.setVisibility(View.GONE);
                        payablePrice.setText(getActivity().getString(R.string.payable_price_error));
                        finalDebtTv.setText(getString(R.string.payable_price_error));
                        // A server code of 520 shows the no-bill-exported message; every other
                        // failure, typed or not, goes to handleError.
                        if (e instanceof MCIException) {
                            if (((MCIException) e).code == 520) {
                                ((BaseActivity)getActivity()).showErrorSnackbar(FinalTermBillFragment.this.getString(R.string.no_bill_exported));
                            } else {
                                handleError(e);
                            }
                        } else {
                            handleError(e);
                        }
                    }

                    @Override
                    public void onSuccess(BillItemsResult result) {
                        // The code is recorded only on success, so a later purchase broadcast
                        // reloads this month rather than one that failed.
                        selectedMonthCode = billTypeAndSurveyId;
                        shareBtn.setClickable(true);
                        loading.setVisibility(View.GONE);
                        // The adapters are refilled before their RecyclerViews are wired up at the
                        // end of this method.
                        billsAdapter.filterDetails(result.getResult().getData().getDetails());
                        billInfoAdapter.filterBillInfos(result.getResult().getData().getBillInfo());
                        // The inner data list must hold at least two entries: index 0 is the
                        // payable amount and index 1 is the final debt.
                        payableHintTv.setText(result.getResult().getData().getData().get(0).getTitle());
                        // Values arrive as strings, are parsed as double and cut to long, e.g.
                        // "12500.75" becomes 12500 before formatting.
                        payablePrice.setText(AppUtils.formatPrice(getActivity(), Double.valueOf(result.getResult().getData().getData().get(0).getValue()).longValue()));
                        purchaseAmountText = AppUtils.formatPrice(getContext(), Double.valueOf(result.getResult().getData().getData().get(0).getValue()).longValue());

                        // Second entry feeds the final debt caption and amount the same way.
                        finalDebtHintTv.setText(result.getResult().getData().getData().get(1).getTitle());
                        finalDebtTv.setText(AppUtils.formatPrice(getContext(), Double.valueOf(result.getResult().getData().getData().get(1).getValue()).longValue()));

                        billId = result.getResult().getData().getBillId();
                        paymentId = result.getResult().getData().getPaymentId();
                        billDetailsLin.setVisibility(View.VISIBLE);

                        // Replacing billStatus with the server's code means the "CLOSED" check in
                        // onClick no longer matches after any successful load.
                        billStatus = result.getResult().getData().getStatus();
                        // The six listed codes go through the amount check and then the inner
                        // switch; any other code falls to default, which shows the bill as paid
                        // and disables payment.
                        switch (billStatus) {
                            case "C":
                            case "R":
                            case "O":
                            case "P":
                            case "W":
                            case "D":
                                // A payable value of exactly "0" or "0.0" counts as zero; other
                                // spellings of zero, such as "0.00", do not.
                                if (!(result.getResult().getData().getData().get(0).getValue().equals("0") || result.getResult().getData().getData().get(0).getValue().equals("0.0"))) {
                                    finalTermPaymentBtn.setEnabled(true);
                                } else {
                                    finalTermPaymentBtn.setEnabled(false);
                                    finalTermPaymentBtn.setText(getString(R.string.paid));
                                }
                                // For the listed codes the final state is: C and W show paid with
                                // the hint, D and R show pay but disabled, and O and P enable
                                // payment.
                                switch (billStatus) {
                                    case "C":
                                    case "W":
                                        finalTermPaymentBtn.setEnabled(false);
                                        finalTermPaymentBtn.setText(getString(R.string.paid));
                                        paidHintTv.setVisibility(View.VISIBLE);
                                        break;
                                    case "D":
                                    case "R":
                                        finalTermPaymentBtn.setEnabled(false);
                                        finalTermPaymentBtn.setText(getString(R.string.pay));
                                        paidHintTv.setVisibility(View.GONE);
                                        break;
                                    case "O":
                                    case "P":
                                        finalTermPaymentBtn.setEnabled(true);
                                        finalTermPaymentBtn.setText(getString(R.string.pay));
                                        paidHintTv.setVisibility(View.GONE);
                                        break;
                                }
                                break;
                            default:
                                finalTermPaymentBtn.setEnabled(false);
                                finalTermPaymentBtn.setText(getString(R.string.paid));
                                paidHintTv.setVisibility(View.VISIBLE);
                        }
                        // The layout managers are given this fragment along with the context, and
                        // are recreated on every successful load.
                        recyclerView.setLayoutManager(new BillsLayoutManager(FinalTermBillFragment.this, getContext()));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(billsAdapter);

                        billInfoRv.setLayoutManager(new BillInfoLayoutManager(FinalTermBillFragment.this, getContext()));
                        billInfoRv.setNestedScrollingEnabled(false);
                        billInfoRv.setAdapter(billInfoAdapter);
                    }
                };
        billRequest.subscribe(billObserver);
        // Adding the observer to the CompositeDisposable lets onDestroyView cancel a request still
        // running, so its callbacks do not touch unbound views.
        disposables.add(billObserver);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setScreenName(FinalTermBillFragment.class.getSimpleName());
        // The receiver listens for the "updater_after_purchase" local broadcast, so a purchase
        // made on another screen refreshes the bill shown here.
        purchaseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // a payment changed the bill
                loadBill(selectedMonthCode);
            }
        };
        // Registered with the application context, the same one onDestroyView uses to unregister
        // it.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(purchaseReceiver, new IntentFilter("updater_after_purchase"));
        String pastYearAndMonth;
        // Chooses the month label shown before any bill loads; it does not affect which bill is
        // requested.
        if (isFirstQuarterOfYear()) {
            // Subtracts 5184000000 ms, that is 60 × 86,400,000, or 60 days, from now.
            PersianDate pastDate = new PersianDate(Calendar.getInstance().getTimeInMillis() - 5184000000L);
            pastDate.getMonthName();
            pastYearAndMonth = pastDate.getMonthName().concat(" ").concat(String.valueOf(pastDate.year));
        } else {
            Calendar lastMonth = Calendar.getInstance();
            lastMonth.add(Calendar.MONTH, -1);
            PersianDate pastDate = new PersianDate(lastMonth.getTimeInMillis());
            pastDate.getMonthName();
            pastYearAndMonth = pastDate.getMonthName().concat(" ").concat(String.valueOf(pastDate.year));
        }
        // Only the label is set here; loadBill below requests LATEST regardless of which month the
        // label names.
        currentMonthTv.setText(pastYearAndMonth);
        loadBill(BillType.LATEST.name());
        Calendar calendar = Calendar.getInstance();
        PersianDate persianDate = new PersianDate(calendar.getTimeInMillis());
        // The hot-payment hint is shown only when the PersianDate day for now is 6 or less;
        // otherwise it keeps its layout visibility.
        if (persianDate.day <= 6) {
            hotBillPayHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound first, then pending requests are disposed of, then the receiver is
        // removed, so neither a response nor a broadcast can arrive for this view after it is
        // gone.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // clearDisposables comes from BaseFragment and receives this fragment's composite.
        clearDisposables(disposables);
        // The null check covers a view destroyed before onViewCreated created the receiver.
        if (purchaseReceiver != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(purchaseReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
