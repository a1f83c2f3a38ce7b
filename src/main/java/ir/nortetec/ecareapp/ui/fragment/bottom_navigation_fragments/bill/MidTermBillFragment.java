/*
 * Shows the current mid-term bill and starts payment or sharing from it. On view creation it
 * fetches the HOTBILL bill items on an IO thread through CommonUtils.retryWithDelay, then fills
 * the amounts, the date and two lists on the main thread. A successful fetch sets billId,
 * paymentId, status and purchaseAmountText, which onClick later reads to decide whether payment
 * may start and what to hand to the payment screen. A local broadcast with the action
 * "updater_after_purchase" runs the same reload. onDestroyView unbinds the views, hands the
 * pending fetches to the activity and unregisters the receiver.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillInfoAdapter;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillsAdapter;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.model.BillType;
import ir.nortetec.ecareapp.ui.model.PurchaseType;

import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

public class MidTermBillFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = MidTermBillFragment.class.getName();
    /**
     * Collects one observer per call to loadMidTermBill, so onDestroyView can pass every pending
     * fetch to the activity's disposeSubscription at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created in onViewCreated and unregistered in onDestroyView; the null check there covers a
     * view destroyed before onViewCreated ran.
     */
    public BroadcastReceiver updateReceiver;
    /**
     * The bound fields are filled when onCreateView binds this fragment and set back to null by
     * unbind, so they can be used only between onCreateView and onDestroyView.
     */
    @BindView(R.id.recycler_view_midterm_bill_fragment)
    public RecyclerView recyclerView;
    @BindView(R.id.midterm_payable_tv_midterm_bill_fragment)
    public MaterialTextView payableMidtermTv;
    @BindView(R.id.midterm_payable_hint_tv_midterm_bill_fragment)
    public MaterialTextView payableMidtermHint;
    @BindView(R.id.debt_midterm_tv_midterm_bill_fragment)
    public MaterialTextView debtMidTerm;
    @BindView(R.id.date_tv_midterm_bill_fragment)
    public MaterialTextView midtermBillDate;
    @BindView(R.id.midterm_payment_btn_midterm_bill_fragment)
    public MaterialButton midtermPaymentBtn;
    @BindView(R.id.loading_sv_items_midterm_bill_fragment)
    public SpinKitView loading;
    @BindView(R.id.linear_ll_midterm_details_midterm_bill_fragment)
    public LinearLayout midTermDetailsLl;
    @BindView(R.id.paid_hint_tv)
    public MaterialTextView paidHint;
    @BindView(R.id.bill_info_rv_midterm_bill_fragment)
    public RecyclerView billInfoRv;
    @BindView(R.id.share_btn_midterm_bill_fragment)
    public ImageView shareBtn;

    /**
     * Returned by ButterKnife.bind; unbinding a second time throws IllegalStateException, as the
     * binding class shows.
     */
    public Unbinder unbinder;
    /**
     * Created once per fragment instance and reused across reloads; onSuccess passes each new
     * response to them through filterDetails and filterBillInfos.
     */
    public BillsAdapter billsAdapter = new BillsAdapter();
    public BillInfoAdapter billInfoAdapter = new BillInfoAdapter();
    /**
     * These hold the state of the last successful fetch and are read by the payment and share
     * buttons. loadMidTermBill resets billId, paymentId and status before each fetch, so a failed
     * reload leaves payment blocked.
     */
    public String billId = "";
    public String paymentId = "";
    /**
     * "CLOSED" marks that no bill status has been loaded; onClick refuses payment while status
     * still equals it.
     */
    public String status = "CLOSED";
    public String purchaseAmountText = "";

    public MidTermBillFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.midterm_bill_fragment, container, false);
        // Binding must happen before any bound field is used; shareBtn on the next line is null
        // until then.
        unbinder = ButterKnife.bind(this, v);
        // Sharing stays off until a fetch succeeds, because the share text reads billId, paymentId
        // and the amount that only onSuccess fills.
        shareBtn.setClickable(false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setScreenName(MidTermBillFragment.class.getSimpleName());

        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reload the bill once a purchase has completed
                loadMidTermBill();
            }
        };
        // Registered on the application context's LocalBroadcastManager, so only broadcasts sent
        // inside this app with this exact action string arrive. onDestroyView unregisters through
        // the same manager.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(updateReceiver, new IntentFilter("updater_after_purchase"));

        // The first load; later loads come only from the receiver.
        loadMidTermBill();
    }

    /**
     * Disables the pay button and resets the payment state, then subscribes a new observer for the
     * bill items. It can run again while an earlier fetch is still pending, for example from the
     * broadcast. Each onSuccess writes the same fields, so the response that arrives last decides
     * what is shown.
     */
    public final void loadMidTermBill() {
        midtermPaymentBtn.setEnabled(false);
        midtermPaymentBtn.setText(getString(R.string.pay));
        status = "CLOSED";
        billId = "";
        paymentId = "";

        DisposableSingleObserver<BillItemsResult> subscriber = new DisposableSingleObserver<BillItemsResult>() {
            // Runs on the main thread because of observeOn below, so it can touch views directly.
            @Override
            public void onSuccess(BillItemsResult billItemsResult) {
                loading.setVisibility(View.GONE);
                shareBtn.setClickable(true);

                midTermDetailsLl.setVisibility(View.VISIBLE);

                billsAdapter.filterDetails(billItemsResult.getResult().getData().getDetails());

                billInfoAdapter.filterBillInfos(billItemsResult.getResult().getData().getBillInfo());

                // The entries of getData().getData() are read by position: entry 0 gives the
                // payable title and amount, entry 1 the debt, entry 2 the date. A response with
                // fewer than three entries throws inside this callback.
                payableMidtermHint.setText(billItemsResult.getResult().getData().getData().get(0).getTitle());
                // Values arrive as strings, and Double.valueOf(...).longValue() drops any
                // fraction. For example "12500.75" becomes 12500 before AppUtils.formatPrice
                // formats it.
                payableMidtermTv.setText(AppUtils.formatPrice(getActivity(), Double.valueOf(billItemsResult.getResult().getData().getData().get(0).getValue()).longValue()));
                // The same formatted amount is also stored, so the payment bundle in onClick can
                // send it as text.
                purchaseAmountText = AppUtils.formatPrice(getContext(), Double.valueOf(billItemsResult.getResult().getData().getData().get(0).getValue()).longValue());

                debtMidTerm.setText(AppUtils.formatPrice(getContext(), Double.valueOf(billItemsResult.getResult().getData().getData().get(1).getValue()).longValue()));

                billId = billItemsResult.getResult().getData().getBillId();
                paymentId = billItemsResult.getResult().getData().getPaymentId();

                // The date view is updated only when entry 2 has the data type "date"; otherwise
                // it keeps its earlier text, and the share text reads that text.
                if (billItemsResult.getResult().getData().getData().get(2).getDataType().equals("date")) {
                    String date = billItemsResult.getResult().getData().getData().get(2).getValue();
                    midtermBillDate.setText(AppUtils.formatDate(billItemsResult.getResult().getData().getData().get(2).getValue()));
                }

                status = billItemsResult.getResult().getData().getStatus();

                // Only the statuses "I" and "N" can allow payment; any other value shows the paid
                // state. The amount is compared as text, so only the exact spellings "0" and "0.0"
                // count as already paid.
                if (status.equals("I") || status.equals("N")) {
                    if (billItemsResult.getResult().getData().getData().get(0).getValue().equals("0") || billItemsResult.getResult().getData().getData().get(0).getValue().equals("0.0")) {
                        midtermPaymentBtn.setText(getString(R.string.paid));
                        midtermPaymentBtn.setEnabled(false);
                        paidHint.setVisibility(View.VISIBLE);
                    } else {
                        midtermPaymentBtn.setEnabled(true);
                    }

                    // This check runs after the zero check above and overrides its button text.
                    // With a zero amount the button stays disabled but is relabelled pay or
                    // pre_pay2, and paidHint is hidden again.
                    if (status.equals("N")) {
                        midtermPaymentBtn.setText(getString(R.string.pay));
                        paidHint.setVisibility(View.GONE);
                    } else if (status.equals("I")) {
                        midtermPaymentBtn.setText(getString(R.string.pre_pay2));
                        paidHint.setVisibility(View.GONE);
                    }
                } else {
                    midtermPaymentBtn.setText(getString(R.string.paid));
                    midtermPaymentBtn.setEnabled(false);
                    paidHint.setVisibility(View.VISIBLE);
                }

                // The layout manager refuses vertical scrolling and nested scrolling is off, so
                // this list never scrolls by itself. Both layout managers are created again on
                // every successful load.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setAdapter(billsAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                // Called after setAdapter, so the adapter redraws the details it just received
                // through filterDetails.
                billsAdapter.notifyDataSetChanged();

                billInfoRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                billInfoRv.setNestedScrollingEnabled(false);
                billInfoRv.setAdapter(billInfoAdapter);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                handleError(e);
                loading.setVisibility(View.GONE);
                midTermDetailsLl.setVisibility(View.GONE);
                midtermPaymentBtn.setEnabled(false);
                shareBtn.setClickable(false);
            }
        };

        // Subscribing starts the request. Work runs on Schedulers.io and results arrive on the
        // Android main thread, which is where the callbacks above update views.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getBillItems(BillType.HOTBILL.toString(), "{}}")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);


        // Added after subscribe, so onDestroyView can pass it to the activity and a late result is
        // not delivered to views that unbind has set to null.
        disposables.add(subscriber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @OnClick({R.id.bills_caption_btn_mid_term_bill_fragment, R.id.bills_codes_btn_midterm_bill_fragment, R.id.more_details_btn_midterm_bill_fragment, R.id.midterm_payment_btn_midterm_bill_fragment, R.id.share_btn_midterm_bill_fragment})
    public void onClick(View v) {
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), MidTermBillFragment.class.getSimpleName()));
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (v.getId()) {
                case R.id.bills_caption_btn_mid_term_bill_fragment:
                    // The cast expects a FinalMidTermContainerFragment parent. A null parent is
                    // skipped, while a parent of another type throws ClassCastException.
                    FinalMidTermContainerFragment parentContainer = (FinalMidTermContainerFragment) getParentFragment();
                    if (parentContainer != null) {
                        parentContainer.showMoreInfoSheet();
                    }
                    break;
                case R.id.bills_codes_btn_midterm_bill_fragment:
                    AnalyticsTracker.logScreenView("BillsCodesAndServicesCosts");
                    AnalyticsTracker.logEvent("bills_codes_service_cost");
                    ((MainActivity) getActivity()).showFullPageLayout();
                    Fragment billCodeFragmentContainer = new BillsCodesAndServiceCostsFragmentContainer();
                    FragmentTransaction billCodeTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    // add keeps any fragment already in container_full_page beneath the new one,
                    // unlike the replace used by the other two screens. addToBackStack lets the
                    // back button undo the change.
                    billCodeTransaction.add(R.id.container_full_page, billCodeFragmentContainer);

                    billCodeTransaction.addToBackStack(null);
                    billCodeTransaction.commit();
                    break;
                case R.id.more_details_btn_midterm_bill_fragment:
                    AnalyticsTracker.logScreenView("BillsMoreDetails");
                    AnalyticsTracker.logEvent("bills_more_detail");
                    Fragment billsMoreDetailsFragment = new BillsMoreDetailsFragment();
                    ((MainActivity) getActivity()).showFullPageLayout();
                    FragmentTransaction billsMoreDetailsTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    billsMoreDetailsTransaction.replace(R.id.container_full_page, billsMoreDetailsFragment);

                    billsMoreDetailsTransaction.addToBackStack(null);
                    billsMoreDetailsTransaction.commit();
                    break;
                case R.id.midterm_payment_btn_midterm_bill_fragment:
                    // Payment needs a loaded status and both ids. Each failed check shows a
                    // snackbar and returns before any navigation.
                    if (status.equals("CLOSED")) {
                        ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.unsuccessful_bill_status));
                        return;
                    }
                    if (billId.isEmpty() || paymentId.isEmpty()) {
                        ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.bill_id_error));
                        return;
                    }
                    AnalyticsTracker.logScreenView("MidTermChoosingTypeOfPayment");
                    AnalyticsTracker.logEvent("mid_bill_pay_method");
                    Fragment choosingFragmentContainer = new ChoosingTypeOfPaymentFragment();
                    FragmentManager choosingFragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction choosingFragmentTransaction = choosingFragmentManager.beginTransaction();
                    // The payment screen receives both ids, the formatted amount text and the
                    // purchase type.
                    Bundle buyDataPackageBundle = new Bundle();
                    buyDataPackageBundle.putSerializable("bill_id", billId);
                    buyDataPackageBundle.putSerializable("payment_id", paymentId);
                    buyDataPackageBundle.putSerializable("purchase_amount_with_thousand_separator", purchaseAmountText);
                    buyDataPackageBundle.putSerializable("purchase_type", PurchaseType.MID_TERM_BILL);
                    // The phone number is the current MSISDN with "0" put in front, so
                    // "9001234567" becomes "09001234567".
                    buyDataPackageBundle.putString("phone_number", "0".concat(DeviceUtils.getCurrentMsisdn(getContext().getApplicationContext())));
                    choosingFragmentContainer.setArguments(buyDataPackageBundle);
                    ((MainActivity) getActivity()).showFullPageLayout();
                    // Uses the same slide animations as the other screens, but sets them on a
                    // plain beginTransaction instead of CommonUtils.animatedTransaction.
                    choosingFragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    choosingFragmentTransaction.replace(R.id.container_full_page, choosingFragmentContainer);

                    choosingFragmentTransaction.addToBackStack(null);
                    choosingFragmentTransaction.commit();
                    break;
                case R.id.share_btn_midterm_bill_fragment:


                    Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "");
                    // Builds plain text from fixed labels written as Unicode escapes. Each label
                    // is followed by the MSISDN, the amount and date as currently shown on screen,
                    // or one of the two ids.
                    StringBuilder shareHtml = new StringBuilder();
                    shareHtml.append("\u062c\u0632\u0626\u06cc\u0627\u062a \u0642\u0628\u0636 \u0645\u06cc\u0627\u0646 \u062f\u0648\u0631\u0647".concat("\n\n"));
                    shareHtml.append("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u0628\u0631: ".concat(DeviceUtils.getCurrentMsisdn(requireContext()).concat("\n")));
                    shareHtml.append("\u0645\u0628\u0644\u063a \u0642\u0628\u0636: ".concat(payableMidtermTv.getText().toString()).concat("\n"));
                    shareHtml.append("\u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636: ".concat(billId).concat("\n"));
                    shareHtml.append("\u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u062f\u0627\u062e\u062a: ".concat(paymentId).concat("\n"));
                    shareHtml.append("\u062a\u0627\u0631\u06cc\u062e \u062f\u0648\u0631\u0647: ".concat(midtermBillDate.getText().toString()));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareHtml.toString());
                    // createChooser lets the user pick the app that receives the text; the
                    // mid_term string is the chooser title.
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.mid_term)));

            }
        }
    }
}
