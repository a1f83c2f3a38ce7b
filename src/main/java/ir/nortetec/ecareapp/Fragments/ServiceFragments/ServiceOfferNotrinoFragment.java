/*
 * Shows the user's current data package beside one offered package and lets the user flip the
 * offer card to confirm and buy it. onViewCreated reads the user values from Application, sets up
 * the spinner, header and flip animator, then calls loadPackageUsage. loadPackageUsage fills the
 * views through showPackage, from either a fresh request or a cached response. Activate flips the
 * card and shows the price; yes calls acceptOffer, which checks offerId, offerCode and requesting
 * before buyPackage. A successful purchase clears the cached usage and flips the card again, and
 * onPause cancels whichever request callBack last held.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.OfferedNotrinoPackageDtoModel;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceOfferNotrinoFragment extends BaseFragment {

    /**
     * These view fields are package-private so the generated injector can assign them. They stay
     * null until onCreateView injects them.
     */
    SpinKitView progressView;
    protected TextView headerText;
    protected RelativeLayout headerLayout;
    NestedScrollView scrollView;
    TextView currentPackageText;
    TextView currentTrafficText;
    TextView currentEndTimeText;
    TextView packageText;
    TextView packageTrafficText;
    TextView packageDurationText;
    TextView packagePriceText;
    ViewFlipper viewFlipper;
    TextView itemPriceText;
    /**
     * Filled in onViewCreated and passed unchanged to every request; userId goes into the
     * operatorName argument.
     */
    private String userMsisdn;
    private String userToken;
    private String userId;
    /**
     * Both are set by showPackage from the offered package. They stay null until a package loads,
     * which keeps acceptOffer from buying anything.
     */
    String offerId, offerCode;
    /**
     * transientState alternates on each activateOffer call. requesting is true from acceptOffer
     * until the purchase callback ends or onPause clears it, which blocks a second purchase.
     */
    boolean transientState = true, requesting = false;
    private Boolean showHeader;
    /**
     * Each request replaces this, so onPause cancels only the most recent callback.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> callBack;
    /**
     * Loaded in onViewCreated. The flip methods and the purchase callback all use it, so they need
     * onViewCreated to have run first.
     */
    private ObjectAnimator flipAnimator;
    /**
     * The price with the unit string appended, built in showPackage and reused by activateOffer.
     * It stays null if no package has been shown.
     */
    private String priceText;

    /**
     * The flag goes into the arguments bundle, so it is kept when the fragment is recreated.
     * onCreateView and onViewCreated both read it back.
     */
    public static ServiceOfferNotrinoFragment newInstance(Boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        ServiceOfferNotrinoFragment fragment = new ServiceOfferNotrinoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Views are filled only when the response has an offered package and the fragment is still
     * attached. Otherwise nothing changes, including offerId and offerCode.
     */
    private void showPackage(DecryptionResultModel data) {
        DataModel dataModel = data.getData();
        OfferedNotrinoPackageDtoModel packageDtoModel = dataModel.getOfferedNotrinoPackageDto();

        if(packageDtoModel != null) {
            if (isAdded()) {
                scrollView.setVisibility(View.VISIBLE);
                currentPackageText.setText(dataModel.getPackageName());
                currentTrafficText.setText(dataModel.getPackageUsedTraffic());
                currentEndTimeText.setText(dataModel.getExpireDate());

                packageText.setText(packageDtoModel.getOfferedNotrinoPackageName());
                packageTrafficText.setText(packageDtoModel.getOfferedNotrinoPackageTraffic());
                packageDurationText.setText(packageDtoModel.getOfferedNotrinoPackageDuration());

                // For example, a price of "5000" becomes "5000" directly followed by the
                // general_prefix_Unit string, with no space between them.
                priceText = packageDtoModel.getOfferedNotrinoPackagePrice() + getString(R.string.general_prefix_Unit);
                packagePriceText.setText(priceText);

                // This reads the same DTO as packageDtoModel a second time.
                offerId = dataModel.getOfferedNotrinoPackageDto().getOfferedNotrinoPackageId();
                offerCode = dataModel.getOfferedNotrinoPackageDto().getOfferedNotrinoPackageType();
            }
        }
    }

    /**
     * The cache key is built only from constants, so the same entry is used for whatever user
     * values are passed.
     */
    public void loadPackageUsage(final String userMsisdn, final String userToken, final String operatorName) {
        final String cacheKey = Cache.buildCacheKey("/getDataPackageUsage", "");
        // When Cache reports that a refresh is due, a request goes out. Otherwise the stored
        // response is shown with no network call.
        if (Cache.shouldRefresh(cacheKey)) {
            callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel t, Response response) {
                    // Code "27" is ignored silently, "-614" and "-641" log the user out, and any
                    // other code shows the server message in a dialog.
                    switch (t.getReturnCode()) {
                        case "0":
                            showPackage(t);
                            // Only a "0" response is stored, so after an error code the next load
                            // asks the server again.
                            Cache.storeDecryptionResponse(cacheKey, t);
                            break;

                        case "27":
                            break;

                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(t.getMessage());
                            break;

                        default:
                            ResultDialog.showInfo(getActivity(), t.getMessage());
                    }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(retrofitError);
                }
            };

            Application.getRestClient().getServiceApi().getDataPackageUsage(userMsisdn, userToken, operatorName, callBack);
        } else {
            DecryptionResultModel t = Cache.getDecryptionResponse(cacheKey);
            showPackage(t);
        }
    }

    public void buyPackage(String userMsisdn, String userToken, String offerId, String offerCode, String operatorName) {
        // Each purchase replaces callBack. The server message is shown in a dialog for every
        // return code, before the switch runs.
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel t, retrofit.client.Response response) {
                ResultDialog.showInfo(getActivity(), t.getMessage());
                switch (t.getReturnCode()) {
                    case "0":
                        // Clears the cache under "/buyDataPackage" and the usage entry, so the
                        // next load asks for the new package again.
                        Cache.invalidateCache("/buyDataPackage");
                        Cache.invalidateCache(Cache.buildCacheKey("/getDataPackageUsage", ""));
                        // On success the card flips to its next face, using the same 750 ms
                        // animation as the click handlers.
                        flipAnimator.setTarget(viewFlipper);
                        flipAnimator.setDuration(750);
                        flipAnimator.start();
                        viewFlipper.showNext();
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(t.getMessage());
                        break;

                    default:
                }
                // requesting is cleared for every result code, so the user can retry after a
                // rejected purchase.
                requesting = false;
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                requesting = false;
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(retrofitError);
            }
        };

        Application.getRestClient().getServiceApi().buyDataPackage(userMsisdn, userToken, offerId, offerCode, operatorName, callBack);
    }

    /**
     * setHasTransientState belongs to API 16, which this annotation declares for lint. The first
     * call passes true, the next false, and so on alternately.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void activateOffer() {
        viewFlipper.setHasTransientState(transientState);
        transientState = !transientState;
        flipAnimator.setTarget(viewFlipper);
        flipAnimator.setDuration(750);
        flipAnimator.start();

        // With priceText "5000" plus the unit, the item shows the general_cost_is string, a space,
        // then "5000" and the unit.
        String temp = getString(R.string.general_cost_is) + " " + priceText;
        itemPriceText.setText(temp);
        viewFlipper.showNext();
    }

    /**
     * Flips the card back without changing transient state or sending anything.
     */
    void declineOffer() {
        flipAnimator.setTarget(viewFlipper);
        flipAnimator.setDuration(750);
        flipAnimator.start();
        viewFlipper.showNext();
    }

    /**
     * The guard makes a tap do nothing before a package has loaded or while a purchase is pending.
     */
    void acceptOffer() {
        if (offerId != null && offerCode != null && !requesting) {
            requesting = true;
            buyPackage(userMsisdn, userToken, offerId, offerCode, userId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a CoordinatorLayout, or this cast throws.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_offer_notrino, container, false);
        showHeader=getArguments().getBoolean("showHeader");
        // Injection must come before onViewCreated, which uses the bound fields straight away.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the latest callback and clearing requesting lets the yes button send again
        // after the fragment resumes.
        if (callBack != null) {
            callBack.setCancelled(true);
            requesting = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onViewCreated has already set rbtSelection to this fragment's name
        // before onResume runs.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // These three values go into the user, token and operator arguments of every request, in
        // this order.
        userMsisdn = Application.getUserType();
        userToken  = Application.getPhoneNumber();
        userId     = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        // The spinner is hidden from the start, and this class never shows it again.
        progressView.setVisibility(View.GONE);

        showHeader=getArguments().getBoolean("showHeader");
        // The header appears only when the caller asked for it; tapping it opens page 0 of the
        // drawer main page.
        if (showHeader) {
            headerText.setText(R.string.services_notrino_offer);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(0, (Bundle) null);
                }
            });
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        // The cast assumes the flipping animator resource is an ObjectAnimator. It is loaded again
        // each time the view is created.
        flipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.flipping);
        Application.setRbtSelection("ServiceOfferNotrinoFragment");
        // The load runs last, after the fields and the animator that its callbacks may use are
        // ready.
        loadPackageUsage(userMsisdn, userToken, userId);
    }
}
