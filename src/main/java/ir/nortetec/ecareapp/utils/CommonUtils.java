package ir.nortetec.ecareapp.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.repository.BaseRepository;

import java.util.Iterator;

/**
 * Steps that requests and screens repeat: retries, schedulers and error mapping of a request,
 * inflating, animated fragment transactions and list layouts.
 */
public final class CommonUtils {

    /**
     * No instances; every member is static.
     */
    private CommonUtils() {
    }

    /** Tries a failed request again up to maxRetries times, delayMillis apart. */
    public static <T> Single<T> retryWithDelay(int maxRetries, int delayMillis, Single<T> single) {
        return single.retryWhen(new RetryWithDelay(maxRetries, delayMillis));
    }

    /** retryWithDelay, run on the scheduler with the result delivered on the main thread. */
    public static <T> Single<T> retryWithDelayOn(int maxRetries, int delayMillis, Single<T> single, Scheduler scheduler) {
        // subscribeOn comes after the retry, so the first attempt is subscribed on the scheduler
        // and not on the caller's thread.
        return applySchedulers(retryWithDelay(maxRetries, delayMillis, single).subscribeOn(scheduler), scheduler);
    }

    /** Disposes on the scheduler and delivers the result on the main thread. */
    public static <T> Single<T> applySchedulers(Single<T> single, Scheduler scheduler) {
        // observeOn is the last step, so the subscriber, and anything chained after this, runs on
        // the main thread.
        return single.unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    /** Turns a failed request into an MCIException read from the server's answer. */
    public static <T> Single<T> handleErrors(BaseRepository repository, Single<T> single) {
        // Only a failure is replaced. A successful value passes through unchanged.
        return single.onErrorResumeNext(new ProfileMapper<T>(repository));
    }

    /** handleErrors, subscribed on the scheduler. */
    public static <T> Single<T> handleErrorsOn(BaseRepository repository, Single<T> single, Scheduler scheduler) {
        // There is no observeOn here, so the caller picks the thread the result arrives on.
        return handleErrors(repository, single).subscribeOn(scheduler);
    }

    /** Inflates a layout with the inflater of the parent's context. */
    public static View inflate(View parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the view returned is root, not the inflated layout.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Begins a transaction with the enter, exit, pop-enter and pop-exit animations. */
    public static FragmentTransaction animatedTransaction(FragmentManager fragmentManager, int enter, int exit, int popEnter, int popExit) {
        // The animations apply only to operations added after this call, so they have to be set
        // before add or replace.
        return fragmentManager.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit);
    }

    /**
     * reverseLayout lays the items out from the end of the list.
     */
    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    /** The package of a topup code with its current price, before it is paid for. */
    public static io.reactivex.Single<ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult> createTopupRequest(String topupCode) {
        // The Single comes back with no schedulers or error handling applied; callers add them
        // with the helpers above.
        return ir.nortetec.ecareapp.data.api.DataManager.getInstance().getOperatorService().getPackageByTopupCode(topupCode);
    }

    /** Appends a package's title and price to a share text: title, separator, price label, amount, currency. */
    public static void appendPackageDetails(ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult.Result.Data data,
                                            StringBuilder builder, String separator, String priceLabel, String currency) {
        // No spaces are added, so each part carries its own spacing. For example, title "A",
        // separator " - ", label "Price: ", amount 5000 and currency " Rial" give "A - Price: 5000
        // Rial".
        builder.append(data.getTitle()).append(separator).append(priceLabel).append(data.getAmount()).append(currency);
    }
    /** The wallet purchase request of a package, before its number is set. */
    public static BuyPackageByWalletRequest createBuyPackageRequest(String packageId) {
        BuyPackageByWalletRequest request = new BuyPackageByWalletRequest();
        // The msisdn stays unset here; createPaymentBundle sets it.
        request.setPackageId(packageId);
        return request;
    }

    /** The payment page's arguments for a package bought for phoneNumber: the request, with that number set. */
    public static Bundle createPaymentBundle(String phoneNumber, BuyPackageByWalletRequest request) {
        // This changes the request that was passed in, not a copy, so the caller's object carries
        // the number too.
        request.setMsisdn(AppUtils.normalizePhoneNumber(phoneNumber));
        Bundle bundle = new Bundle();
        // The key and the Serializable type must match what the payment page reads.
        bundle.putSerializable("buy_package_request_body", request);
        return bundle;
    }

    /** Adds the fragment to the container, on the back stack under the name, and commits. */
    public static void addAndCommit(FragmentTransaction transaction, int containerId, Fragment fragment, String backStackName) {
        // commit() runs later, not at once. It throws if the activity's state has already been
        // saved.
        transaction.add(containerId, fragment).addToBackStack(backStackName).commit();
    }

    public static String concat(String first, String second) {
        // A null argument shows up as the text "null".
        return first + second;
    }

    public static Iterator<AllPackagesResult.Result.Data> packagesIterator(AllPackagesResult result) {
        // This throws NullPointerException if getResult() or getData() returns null.
        return result.getResult().getData().iterator();
    }
}
