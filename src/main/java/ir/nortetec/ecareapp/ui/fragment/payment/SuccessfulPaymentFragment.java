/*
 * Shows the outcome of a successful payment and closes the whole payment flow when the user
 * leaves. onCreate copies the arguments into fields: the receipt lines, the amount and the flags.
 * onCreateView binds the views and uses those flags plus the app config's receipt sheet to choose
 * button texts and whether the ewano block shows. onViewCreated fills the list and the amount and
 * starts an asynchronous wallet-balance request whose observer is kept in disposables until
 * onDestroyView clears it. closeFlow pops the back stack, asks the host activity to hide its
 * container and sends one refresh broadcast.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ir.nortetec.ecareapp.HomeScreenWidget;
import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.data.model.wallet.WalletResponse;
import ir.nortetec.ecareapp.utils.AppUtils;
import android.text.TextUtils;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.cinema.CinemaHamrahActivity;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.services.FiroozehiOrbitActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.adapter.payment_adapters.SuccessFullPaymentAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.utils.CommonUtils;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.BackHandlingFragment;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Bottom-sheet style screen shown after a payment succeeds. It lists paymentItems, shows the
 * amount and the credit lookup, and may show the ewano block set up by the config's receipt sheet.
 * The back button and handleBackPressed both end in closeFlow.
 */
public class SuccessfulPaymentFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener, BackHandlingFragment {

    /**
     * getName gives the fully qualified class name; it is the screen name sent with every click
     * record.
     */
    public static final String TAG = SuccessfulPaymentFragment.class.getName();
    @BindView(R.id.back_to_main_btn_successful_payment_fragment)
    public MaterialButton backToMainBtn;
    @BindView(R.id.recycler_view_successful_payment_fragment)
    public RecyclerView recyclerView;
    @BindView(R.id.amount_tv_successful_payment_fragment)
    public TextView purchaseAmountTv;
    @BindView(R.id.successful_bill_hint_tv_successful_payment_fragment)
    public TextView successfulBillHint;
    @BindView(R.id.wallet_remain_tv_successful_payment_fragment)
    public TextView userCreditTv;
    @BindView(R.id.loading_successful_payment_fragment)
    public SpinKitView loading;
    @BindView(R.id.amount_title_successful_payment_fragment)
    public TextView amountTitleTv;
    @BindView(R.id.free_download_ewano_btn)
    public MaterialButton dlEwanoBtn;
    @BindView(R.id.ewano_ll_successful_payment_fragment)
    public LinearLayout ewanoLl;
    @BindView(R.id.ewano_text_tv)
    public TextView ewanoTv;
    /**
     * Filled once in onCreate from the successful_payment_items argument and passed to the adapter
     * in onViewCreated.
     */
    public ArrayList<String> paymentItems = new ArrayList<>();
    /**
     * Amount text that already contains thousand separators; if the argument is missing it stays
     * empty, and the amount line then shows only the currency word.
     */
    public String purchaseAmount = "";
    public String purchaseType = "";
    /**
     * Stays empty until the adapter's callback first fires, so sharing before that sends an empty
     * body.
     */
    public String factorText = "";
    /**
     * Holds the wallet-balance observer so that onDestroyView can dispose it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public boolean isFromCashOut = false;
    public boolean isDesiredNumber = false;
    public boolean isFromCinema = false;
    /**
     * URI opened by the ewano button; it is set only when the config's receipt sheet is shown and
     * is otherwise empty.
     */
    public String receiptAction = "";
    public boolean isFromPreToPost=false;

    public static SuccessfulPaymentFragment newInstance(Bundle args) {
        SuccessfulPaymentFragment successfulPaymentFragment = new SuccessfulPaymentFragment();
        successfulPaymentFragment.setArguments(args);
        return successfulPaymentFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        DisposableSingleObserver<WalletResponse> observer = new DisposableSingleObserver<WalletResponse>() {
            @Override
            public void onSuccess(WalletResponse response) {
                // what is left in the wallet after the payment
                loading.setVisibility(View.GONE);
                // Delivered on the main thread through observeOn, so views can be updated here;
                // the balance is formatted by AppUtils.formatPrice.
                userCreditTv.setText(AppUtils.formatPrice(requireContext(), response.getResult().getData().getBalance()));
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the spinner is hidden; userCreditTv keeps the layout's text.
                loading.setVisibility(View.GONE);
            }
        };
        // Subscribed on the io scheduler; the observer is added to disposables so that clearing it
        // after the view is destroyed stops a late result from being delivered.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getWalletBalance())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);

        // A desired-number purchase skips the local "updater_after_purchase" broadcast; every
        // other purchase sends it when the view is created.
        if (!this.isDesiredNumber) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("updater_after_purchase"));
        }

        // Refund flows replace the amount title with the config's refund hint; with no config data
        // the layout's title stays.
        if (isFromCashOut && MciApp.instance.getConfigResult().getResult().getData() != null) {
            amountTitleTv.setText(MciApp.instance.getConfigResult().getResult().getData().getRefund().getSuccessfulHint());
        }

        // the share text is the receipt's lines and the amount
        final SuccessFullPaymentAdapter adapter = new SuccessFullPaymentAdapter(paymentItems,
                item -> factorText = TextUtils.join("\n", paymentItems) + "\n" + purchaseAmount + " " + getString(R.string.rial));
        // Example for the callback above: items ["A", "B"] and amount "50,000" give factorText
        // "A\nB\n50,000 " followed by the rial string.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With "50,000" the text is "50,000", two spaces, the rial string and two more spaces.
        purchaseAmountTv.setText(purchaseAmount.concat("  ").concat(getString(R.string.rial).concat("  ")));
    }

    /**
     * Needs an attached activity, because getActivity() is dereferenced without a null check.
     */
    public final void closeFlow() {
        // Clear the back stack, then let the host activity close its container.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.getBackStackEntryCount();
        // The count is re-read on every pass while i grows; popBackStack is asynchronous, so the
        // count does not fall during the loop and every entry gets a pop.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
        // Only these three host types are handled; with any other activity the back stack is
        // popped and nothing is hidden.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideFullPageLayout();
        } else if (getActivity() instanceof FiroozehiOrbitActivity) {
            ((FiroozehiOrbitActivity) getActivity()).hideFrameLayout();
        } else if (getActivity() instanceof IncentivePlanActivity) {
            ((IncentivePlanActivity) getActivity()).hideContainer();
            // Only the IncentivePlanActivity branch also calls onBackPressed on requireActivity().
            requireActivity().onBackPressed();
        }
        // Exactly one refresh is sent: a local broadcast with action "updater_cinema" when the
        // flow came from the cinema, otherwise a system broadcast with action "UPDATE_WIDGET"
        // addressed to HomeScreenWidget.
        if (isFromCinema) {
            Intent refreshCinemaPage = new Intent(getActivity(), CinemaHamrahActivity.class);
            refreshCinemaPage.setAction("updater_cinema");
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(refreshCinemaPage);
        } else {
            Intent updateWidget = new Intent(getActivity(), HomeScreenWidget.class);
            updateWidget.setAction("UPDATE_WIDGET");
            getActivity().sendBroadcast(updateWidget);
        }
    }

    /**
     * Runs before onCreateView, so the cash-out and pre-to-post flags read here are already set
     * when onCreateView picks visibilities.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Requires the successful_payment_items argument: if it is missing, addAll throws, and
            // if it is empty, get(0) below throws.
            paymentItems.addAll((ArrayList<String>) args.getSerializable("successful_payment_items"));
            // purchaseType becomes "BILL" when the first line equals the bill text; onCreateView
            // overwrites it if a purchase_type argument is present.
            if (paymentItems.get(0).equals(getString(R.string.pay_bill_or_increace_credit))) {
                purchaseType = "BILL";
            }
            // getBoolean returns false for a missing key, so these assignments can only turn a
            // flag on.
            if (args.getBoolean("is_from_cash_out")) {
                isFromCashOut = args.getBoolean("is_from_cash_out");
            }
            if (args.getBoolean("is_from_pre_to_post")) {
                isFromPreToPost = args.getBoolean("is_from_pre_to_post");
            }
            if (args.getString("purchase_amount_with_thousand_separator") != null) {
                purchaseAmount = args.getString("purchase_amount_with_thousand_separator");
            }
            // Read unconditionally; a missing key means false, so the after-purchase broadcast is
            // sent.
            isDesiredNumber = args.getBoolean("is_desired_number");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_succesful_payment, container, false);
        ButterKnife.bind(this, root);
        Bundle args = getArguments();
        if (args != null && args.getString("purchase_type") != null) {
            purchaseType = args.getString("purchase_type");
            // String.valueOf calls toString, so both checks compare toString forms; BILL shows the
            // hint with the layout's text, and PACKAGE replaces it with the purchase alert.
            if (purchaseType.equals(PurchaseType.BILL.toString()) || purchaseType.equals(String.valueOf(PurchaseType.PACKAGE))) {
                successfulBillHint.setVisibility(View.VISIBLE);
                if (purchaseType.equals(String.valueOf(PurchaseType.PACKAGE))) {
                    successfulBillHint.setText(getString(R.string.successful_purchase_alert));
                }
            }
        }
        // is_from_camp shows the same alert whatever the purchase type.
        if (args != null && args.getBoolean("is_from_camp")) {
            successfulBillHint.setVisibility(View.VISIBLE);
            successfulBillHint.setText(getString(R.string.successful_purchase_alert));
        }
        if (args != null) {
            isFromCinema = args.getBoolean("is_from_cinema");
        }
        // Order matters: the pre-to-post branch sets a first button text and the ewano visibility,
        // the cinema flag then overrides the text, and the cash-out and receipt-sheet checks below
        // decide the final visibility.
        if (isFromPreToPost) {
            backToMainBtn.setText(R.string.back_to_flow);
            ewanoLl.setVisibility(View.GONE);
        } else {
            ewanoLl.setVisibility(View.VISIBLE);
            backToMainBtn.setText(R.string.back_to_home_page);
        }
        if (isFromCinema) {
            backToMainBtn.setText(getString(R.string.back_to_cinema));
        }
        if (isFromCashOut) {
            ewanoLl.setVisibility(View.GONE);
        } else {
            // With no config data the sheet counts as absent and the block is hidden.
            ConfigResult.Result.ReceiptSheet sheet = MciApp.instance.getConfigResult().getResult().getData() != null
                    ? MciApp.instance.getConfigResult().getResult().getData().getReceiptSheet() : null;
            if (sheet != null) {
                if (sheet.isShow()) {
                    // Example: pre-to-post true, not cash out, sheet shown; the block stays GONE
                    // from above, yet its text, its button text and receiptAction are still set.
                    if (!isFromPreToPost){
                        ewanoLl.setVisibility(View.VISIBLE);
                    }
                    if (sheet.getText() != null) {
                        ewanoTv.setText(sheet.getText());
                    }
                    if (sheet.getButtonText() != null) {
                        dlEwanoBtn.setText(sheet.getButtonText());
                    }
                    receiptAction = sheet.getAction();
                } else {
                    ewanoLl.setVisibility(View.GONE);
                }
            } else {
                ewanoLl.setVisibility(View.GONE);
            }
        }
        return root;
    }

    @Override
    public void handleBackPressed() {
        // Same exit as the back button, but without click tracking or the pre-to-post broadcast.
        closeFlow();
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            // clear disposes the wallet observer, so its callbacks no longer run for this view.
            disposables.clear();
        }
        // Marks the lifecycle callback as handled, as the base implementation does.
        super.onDestroyView();
    }

    @Override
    @OnClick({R.id.back_to_main_btn_successful_payment_fragment, R.id.free_download_ewano_btn, R.id.share_iv_successful_payment})
    public void onClick(View view) {
        // The cast requires getActivity() to be a BaseActivity. Clicks are dropped while isClickAllowed() is
        // false, before any tracking.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            // getResourceName gives the full "package:type/entry" form, e.g.
            // "ir.nortetec.ecareapp:id/share_iv_successful_payment"; UnknownPaymentFragment tracks the
            // entry name only.
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), TAG));
            switch (view.getId()) {
                // Shares factorText as plain text through a chooser titled with the wallet factor
                // string.
                case R.id.share_iv_successful_payment:
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pay_by_wallet_factor));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, factorText);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.pay_by_wallet_factor)));
                    break;
                case R.id.back_to_main_btn_successful_payment_fragment:
                    // Pre-to-post flows close first and then send a local
                    // "success_charging_pre_to_post" broadcast; every other flow only closes.
                    if (isFromPreToPost){
                        closeFlow();
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("success_charging_pre_to_post"));
                    }else {
                        closeFlow();
                    }
                    break;
                case R.id.free_download_ewano_btn:
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Only a missing handler activity is caught here, and it is reported with
                        // a long toast.
                        intent.setData(Uri.parse(receiptAction));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anf) {
                        Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                        anf.printStackTrace();
                    }
                    break;
                // All three ids bound by @OnClick have their own cases, so this branch runs only
                // when onClick is called directly with some other view.
                default:
                    closeFlow();
                    break;
            }
        }
    }
}
