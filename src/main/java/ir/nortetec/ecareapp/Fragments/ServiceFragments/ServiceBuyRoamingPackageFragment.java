/*
 * Screen for buying a roaming package: it fetches the package list, lets the user pick a country,
 * shows the packages for that country, and starts a payment. `onCreateView` binds views, reads
 * subscriber values from `Application` and calls `loadPackages`. `loadPackages` fetches or takes
 * from `Cache` the package data and hands it to `showPackages`. Tapping the country text opens a
 * search dialog; its dismissal runs `filterPackages`, which feeds the adapter. Choosing a package
 * runs `buyPackage`, whose success opens the payment URL. Both requests are cancelled in
 * `onPause`.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.RoamingCountrySearchAdapter;
import ir.nortetec.ecareapp.Adapter.RoamingPackageAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Array.StringObject;
import ir.nortetec.ecareapp.Models_Main.Country;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.RoamingPackageCountryDtoList;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import kotlin.Unit;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceBuyRoamingPackageFragment extends BaseFragment implements IPrePaidPage {

    SpinKitView loadingView;
    NestedScrollView contentScrollView;
    TextView countriesText;
    TextView noteText;
    RecyclerView itemsRecycler;
    LinearLayout contentLayout;
    TextView accompanimentText;
    ImageView showImage;
    ImageView closeImage;
    LinearLayout ruleLayout;
    /**
     * Handles to the in-flight list and purchase requests, kept so `onPause` can mark them
     * cancelled; they are never reset to null after completion.
     */
    private RetrofitCancelCallBack packageListCall;
    private RetrofitCancelCallBack purchaseCall;
    /**
     * Set by the country dialog when a row is picked and read by `filterPackages`; it stays null
     * until the first pick.
     */
    Country selectedCountry;
    /**
     * Created in `showPackages`, so `filterPackages` depends on `showPackages` having run first.
     */
    RoamingPackageAdapter packageAdapter = null;
    String subscriberNumber, subscriberType, subscriberCode;

    // show country list dialog
    private Dialog createCountryDialog(Context context, final List<Country> countries) {
        // A new dialog is built on every tap of the country text; each call creates its own
        // adapter over the same country list.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside touch does nothing; it closes only through the
        // close area or a row pick, and both paths fire the caller's dismiss listener.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_roaming_find_country);

        final RelativeLayout closeLayout = dialog.findViewById(R.id.r_layout_dialog_roaming_close);
        final EditText searchEditText = dialog.findViewById(R.id.edt_dialog_roaming);
        final RecyclerView countryRecycler = dialog.findViewById(R.id.rv_dialog_roaming);

        countryRecycler.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
        countryRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Picking a row writes its name to the country text and stores it as `selectedCountry`
        // before dismissing, so the dismiss listener sees the new selection.
        final RoamingCountrySearchAdapter adapter = new RoamingCountrySearchAdapter(countries, item -> {
            countriesText.setText(item.getName());
            selectedCountry = item;
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        countryRecycler.setAdapter(adapter);

        // Closing without a pick still dismisses, so filtering reruns with the previous selection,
        // or with null if none was made.
        closeLayout.setOnClickListener(v -> dialog.dismiss());

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after every edit with the full current text of the search field.
                adapter.filter(s.toString());
            }
        });

        dialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeLayout);
        // Returned already shown, so the caller can attach its dismiss listener.
        return dialog;
    }

    private void showPackages(DecryptionResultModel result) {
        List<Country> countries = result.getData().getCountries();
        String[] packageTypes = {"\u0646\u0648\u0639 \u0628\u0633\u062a\u0647"};
        // Only the first text entry of the result is rendered, as HTML, into the note.
        noteText.setText(Html.fromHtml(result.getText().get(0).getValue()));

        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null as its second argument; the only list handed to it here
        // comes from `filterPackages`. A package tap passes the package cost as `chargePrice`, the
        // first bank's name as `offerCode` and the offer id as `price`.
        packageAdapter = new RoamingPackageAdapter(getActivity(), null, subscriberNumber, roamingPackage ->
                buyPackage(subscriberNumber, subscriberType, subscriberCode, String.valueOf(roamingPackage.getPackageCost()), result.getData().getBankList().get(0).getName(), roamingPackage.getPackageOfferId()));
        itemsRecycler.setAdapter(packageAdapter);
        itemsRecycler.setNestedScrollingEnabled(false);

        // Each tap opens a fresh dialog; on dismissal the packages are filtered against the full
        // package-country list of this same result.
        countriesText.setOnClickListener(v ->
                createCountryDialog(getActivity(), countries).setOnDismissListener(dialog -> filterPackages(result.getData().getRoamingPackageCountryDtoList(), selectedCountry)));

        showContent();
    }

    private void openPaymentPage(DecryptionResultModel result) {
        // The payment token from the purchase response is appended directly to the base payment
        // URL.
        String paymentUrl = Constants.BASE_PAYMENT_URL + result.getData().getPaymentToken();
        OpenUrl.open(getActivity(), paymentUrl);
    }

    private void showContent() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(contentScrollView);
        // Shown right after the slide-in animation starts, so the slide runs on a view that is
        // becoming visible.
        contentScrollView.setVisibility(View.VISIBLE);
    }

    public void loadPackages(String subscriberNumber, String subscriberType, String subscriberCode) {
        String cacheAddress = "/getRoamingPackagesList";
        // The key is built only from the request path, so one cached entry serves any subscriber
        // arguments.
        String key = Cache.buildCacheKey(cacheAddress, "");
        // On a cache miss or expiry the server is called; otherwise the cached response is reused
        // without a request.
        if (Cache.shouldRefresh(key)) {
            loadingView.setVisibility(View.VISIBLE);

            packageListCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {

                    loadingView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);

                    switch (result.getReturnCode()) {
                        case "0":
                            showPackages(result);
                            // Only a successful response (code "0") is cached, after it is
                            // displayed, so a failed or error reply leads to a new request next
                            // time.
                            Cache.storeDecryptionResponse(key, result);
                            break;
                        // These two return codes log the user out with the server's message
                        // instead of showing it in a dialog.
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(result.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), result.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    loadingView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getServiceApi().getRoamingPackagesList(subscriberNumber, subscriberType, subscriberCode, packageListCall);
        } else {
            // The cached path does not touch the loading view, since no request is made.
            contentLayout.setVisibility(View.VISIBLE);
            showPackages(Cache.getDecryptionResponse(key));
        }
    }

    void buyPackage(String subscriberNumber, String subscriberType, String subscriberCode, String chargePrice, String offerCode, String price) {
        // The spinner stays visible until the response or failure arrives, or until `onPause`
        // hides it.
        loadingView.setVisibility(View.VISIBLE);

        purchaseCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    case "0":
                        openPaymentPage(result);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        // The six arguments are sent in the order received; the result handler above opens the
        // payment page only on code "0".
        Application.getRestClient().getServiceApi().startAppRoamingOrder(subscriberNumber, subscriberType, subscriberCode, chargePrice, offerCode, price, purchaseCall);
    }

    void filterPackages(List<RoamingPackageCountryDtoList> originalList, Country selectedCountry) {
        List<RoamingPackageCountryDtoList> filteredList = new ArrayList<>();
        // With no selection the empty list is kept, so the adapter is cleared. With selected id 5
        // and entries whose id lists are [5, 7] and [3], only the first entry is kept.
        if (selectedCountry != null)
            filteredList = StreamSupport.stream(originalList)
                    .filter(e -> e.getCountryIdList().contains(selectedCountry.getId()))
                    .collect(Collectors.toList());
        // Called from the dialog's dismiss listener, which is only set inside `showPackages`, so
        // `packageAdapter` is already created here.
        packageAdapter.updateCountries(filteredList);
    }

    void toggleRule() {
        // The toggle state lives in the label text: if it reads the "show" string the rule opens,
        // and any other text closes it.
        if (accompanimentText.getText().equals(getString(R.string.general_show))) {
            accompanimentText.setText(getString(R.string.general_dismiss));
            showImage.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.VISIBLE);
        } else {
            accompanimentText.setText(getString(R.string.general_show));
            showImage.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
        }
    }

    void onBuyClicked() {
        // Delegates to `BaseFragment.showMessage` with this screen's title string, the code "a89"
        // and the general SIM type.
        showMessage(R.string.service_roaming_package, "a89", SimType.GENERAL);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout root =
                (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_buy_roaming_package, container, false);
        // Views must be bound before `loadPackages`, which sets visibility on them at once.
        ButterKnife.inject(this, root);

        new FadingCircle();
        subscriberNumber = Application.getUserType();
        subscriberType = Application.getPhoneNumber();
        subscriberCode = Application.getOperatorName();
        // Starts loading on every view creation; with a valid cache entry the content is shown
        // synchronously.
        loadPackages(subscriberNumber, subscriberType, subscriberCode);

        // Records this screen's name, which `onResume` later reads from `Application.rbtSelection`
        // for tracking.
        Application.setRbtSelection("ServiceBuyRoamingPackageFragment");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling marks the callback so its result is not handled after pausing; the spinner is
        // hidden here because those handlers would otherwise hide it.
        if (packageListCall != null) {
            packageListCall.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
        if (purchaseCall != null) {
            purchaseCall.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks whatever name was last stored in `Application.rbtSelection`, which is this
        // fragment's name after `onCreateView` unless another screen changed it.
        Application.trackScreen(Application.rbtSelection);
    }
}
