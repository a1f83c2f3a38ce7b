/*
 * Shows the result of a payment that did not go through, as a full bottom sheet. The amount and
 * failure reason arrive through the constructor and are stored in the arguments bundle;
 * onViewCreated reads them back, starts a wallet balance request and fills in the date, amount and
 * reason. The balance subscription lives in a CompositeDisposable that onDetach disposes. The back
 * button and a back press lead to returnToHome, which empties the back stack and hides the host
 * activity's container. Taps on the image or the background only call the base class's
 * onBackgroundClick.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.services.FiroozehiOrbitActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;


import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.listener.BackHandlingFragment;
import ir.nortetec.ecareapp.data.model.wallet.WalletResponse;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FailedPaymentFragment extends BaseFullBottomSheetStyleFragment implements BackHandlingFragment {

    @BindView(R.id.time_and_date_tv_failed_payment_fragment)
    public TextView timeAndDateTv;

    @BindView(R.id.amount_tv_failed_payment_fragment)
    public TextView amountTv;

    @BindView(R.id.failed_reason_tv_failed_payment_fragment)
    public TextView failedPaymentReason;

    @BindView(R.id.iv_failed_payment_fragment)
    public ImageView failedIv;

    @BindView(R.id.loading_not_successful_payment_fragment)
    public SpinKitView loading;

    @BindView(R.id.wallet_remain_tv_not_successful_payment_fragment)
    public TextView userCreditTv;

    @BindView(R.id.background_hint_ll_not_successful_payment)
    public LinearLayout backGroundLl;

    @BindView(R.id.title_tv_failed_payment_fragment)
    public TextView titleTv;

    /**
     * Both default to empty, so the no-argument constructor yields the general error text and an
     * amount shown as just the currency label.
     * A recreated fragment gets both back from its arguments in onViewCreated.
     */
    public String amount = "";
    public String failureReason = "";
    /**
     * Holds the wallet balance subscription so that onDetach can cancel it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sent as the screen name with each click that onClick logs.
     */
    public static final String TAG = FailedPaymentFragment.class.getSimpleName();

    public FailedPaymentFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so the values also go into
     * the arguments bundle, which survives recreation. The fields set here are overwritten from
     * that bundle in onViewCreated.
     */
    public FailedPaymentFragment(String amount, String failureReason) {
        this.amount = amount;
        this.failureReason = failureReason;
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("failure_reason", failureReason);
        setArguments(args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set by the two-argument constructor; without them the empty defaults stay
        // in place.
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
            failureReason = getArguments().getString("failure_reason");
        }

        // The balance request is passed through CommonUtils.retryWithDelay before anything
        // subscribes to it.
        Single transactionStatus = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().getWalletBalance());
        DisposableSingleObserver<WalletResponse> paymentStatusObserver = new DisposableSingleObserver<WalletResponse>() {
            @Override
            public void onSuccess(WalletResponse response) {
                // what the wallet holds now, after the failed payment
                loading.setVisibility(View.GONE);
                userCreditTv.setText(AppUtils.formatPrice(requireContext(), response.getResult().getData().getBalance()));
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner is hidden and the balance text is left as the layout had
                // it.
                loading.setVisibility(View.GONE);
            }
        };
        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // touching the views is allowed.
        transactionStatus.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(paymentStatusObserver);
        // Registered so that onDetach disposes it. Because requireContext in onSuccess would throw
        // once the fragment is detached, a late result must not arrive.
        disposables.add(paymentStatusObserver);

        PersianDate now = new PersianDate(System.currentTimeMillis());
        // Takes the first two whitespace-separated tokens of PersianDate.format(): when format()
        // gives "X Y", the text becomes "X - Y". Fewer than two tokens would put time[1] out of
        // range.
        String[] time = now.format().split("\\s");

        timeAndDateTv.setText(time[0].concat(" - ".concat(time[1])));

        // Builds the amount, two spaces, the rial label, then two spaces: "5000" shows as "5000  "
        // followed by the label and two trailing spaces. The empty default leaves only the spaced
        // label.
        amountTv.setText(amount.concat("  ").concat(getString(R.string.rial).concat("  ")));

        // Three cases: an empty reason shows the general error text; the exact payment_unknown
        // text switches the screen to the unknown-outcome image, hint and background; any other
        // text is shown as given.
        if (!failureReason.isEmpty()) {
            if (failureReason.equals(getString(R.string.payment_unknown))) {
                // Posted to the title's message queue, so the text is applied after work already
                // queued on that view, while the other views change at once.
                titleTv.post(() -> titleTv.setText(getString(R.string.payment_unknown)));
                failedIv.setImageResource(R.drawable.unknown_transaction);
                failedPaymentReason.setText(getString(R.string.payment_unknown_hint2));
                backGroundLl.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_yello_bg));
            } else {
                failedPaymentReason.setText(failureReason);
            }
        } else {
            failedPaymentReason.setText(getString(R.string.general_error));
        }
    }

    public final void returnToHome() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.getBackStackEntryCount();

        // popBackStack only queues a pop, so the count read on each pass stays the same, and one
        // pop is queued for each entry present when the loop starts.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }

        // Each known host hides its own container; any other activity only has its back stack
        // emptied.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideFullPageLayout();
        } else if (getActivity() instanceof FiroozehiOrbitActivity) {
            ((FiroozehiOrbitActivity) getActivity()).hideFrameLayout();
        } else if (getActivity() instanceof IncentivePlanActivity) {
            ((IncentivePlanActivity) getActivity()).hideContainer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate
                (R.layout.fragment_not_successful_payment, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A back press goes home without calling onBackgroundClick, unlike the back button.
     */
    @Override
    public void handleBackPressed() {
        returnToHome();
    }

    @Override
    public void onDetach() {
        // Disposing cancels a balance request that is still in flight.
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
        }
        super.onDetach();
    }

    /**
     * The view binding wires these three ids to this method, each through a debouncing listener.
     */
    @OnClick({R.id.back_to_main_btn_failed_payment_fragment, R.id.iv_failed_payment_fragment,
            R.id.transparent_background_all_full_bottom_sheet_style_fragments})
    @Override
    public void onClick(View view) {
        // Logs the clicked view's resource entry name together with TAG before acting on the
        // click.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        switch (view.getId()) {
            // Only the back button reaches returnToHome; the image and the background go to
            // onBackgroundClick alone.
            case R.id.back_to_main_btn_failed_payment_fragment:
                returnToHome();
                // falls through: the sheet is closed as well
            case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
            case R.id.iv_failed_payment_fragment:
                onBackgroundClick(view);
        }
    }
}
