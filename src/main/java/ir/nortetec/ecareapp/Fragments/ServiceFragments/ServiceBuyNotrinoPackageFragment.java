/*
 * Lists data packages the user can buy, filtered by a category spinner, and lets the user stop
 * automatic renewal after confirming in a dialog. onCreateView binds the views, reads three user
 * values from Application, creates the item lists and the spinner listener, and then calls
 * fetchPackageInfo, which uses a cached response or requests a fresh one. applyResult builds
 * allItems and otherItems from a response and fills the spinner, and filterItems rebuilds
 * shownItems for one category key and gives the recycler a new adapter. A spinner position indexes
 * categoryKeys, so the two category arrays must stay aligned. onPause marks any pending request
 * callback as cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.NotrinoModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceBuyNotrinoPackageFragment extends BaseFragment {


    /**
     * These package-private fields are assigned by the view injector during ButterKnife.inject and
     * stay null until it runs.
     */
    Spinner spinnerCategory;
    SpinKitView progressView;
    RecyclerView recyclerView;
    Button stopRenewalButton;
    TextView headerTextView;
    RelativeLayout headerLayout;

    /**
     * Set in onCreateView and passed, in this order, as the offerCode, planCode and msisdn
     * arguments of both service calls.
     */
    private String serviceId;
    private String serviceCode;
    private String serviceToken;

    /**
     * Holds only the most recent request's callback, so onPause can cancel at most one request.
     */
    private RetrofitCancelCallBack callBack;

    private Dialog confirmDialog;


    private List<NotrinoModel> notrinoModels = new ArrayList<>();

    /**
     * Parallel arrays: spinner row i shows categoryLabels[i] and filters by categoryKeys[i]. Both
     * start empty until a response arrives.
     */
    private String[] categoryKeys = new String[]{};
    private String[] categoryLabels = new String[]{};


    private AdapterView.OnItemSelectedListener itemSelectedListener;
    /**
     * Created in onCreateView and then cleared and refilled in place, so applyResult and
     * filterItems must not run before onCreateView.
     */
    private List<ListItem> shownItems, allItems, otherItems;

    public ServiceBuyNotrinoPackageFragment() {
    }

    /**
     * onCreateView reads the showHeader flag to choose between a clickable header and a hidden
     * one.
     */
    public static ServiceBuyNotrinoPackageFragment newInstance(Boolean showHeader) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("showHeader", showHeader);

        ServiceBuyNotrinoPackageFragment instance = new ServiceBuyNotrinoPackageFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Only a null label array stops processing, and an early return leaves the lists and spinner
     * as they were. Otherwise categoryKeys is expected to be non-null and non-empty, because it is
     * iterated below and its first element is filtered on.
     */
    private void applyResult(DecryptionResultModel result) {
        notrinoModels = result.getData().getNotrinoPackagesInfo();
        categoryKeys = result.getData().getNotrinoPackageCategoryTitles();
        categoryLabels = result.getData().getNotrinoPackageCategoryDescriptions();

        if (categoryLabels == null)
            return;

        setupSpinner(categoryLabels);

        // removeAll with the list itself as argument empties each list in place.
        allItems.removeAll(allItems);
        otherItems.removeAll(otherItems);

        for (int i = 0; i < notrinoModels.size(); i++) {
            allItems.add(new ListItem("Notrino", notrinoModels.get(i).getPackageName(), notrinoModels.get(i).getPackageType(), notrinoModels.get(i).getPackagePrice(), notrinoModels.get(i).getPackageTraffic(), notrinoModels.get(i).getPackageDuration(), notrinoModels.get(i).getPackageId()));
            // last becomes true once the package's category equals any key, ignoring case. For
            // example, with keys {"all","sms"} a package in category "video" stays false and also
            // goes into otherItems.
            Boolean last = false;
            for (String aCategoryKeys : categoryKeys)
                if (aCategoryKeys.equalsIgnoreCase(notrinoModels.get(i).getPackageCategory())) {
                    last = true;
                    break;
                }

            // packages without a known category are listed under "others"
            if (!last || notrinoModels.get(i).getPackageCategory() == null) {
                // Such a package appears in both allItems and otherItems, as two separate ListItem
                // objects.
                otherItems.add(new ListItem("Notrino", notrinoModels.get(i).getPackageName(), notrinoModels.get(i).getPackageType(), notrinoModels.get(i).getPackagePrice(), notrinoModels.get(i).getPackageTraffic(), notrinoModels.get(i).getPackageDuration(), notrinoModels.get(i).getPackageId()));
            }
        }

        // Setting a new adapter puts the spinner back on position 0, so filtering by key 0 keeps
        // the list in step with the label the user sees.
        filterItems(categoryKeys[0]);
    }

    /**
     * The listener is detached while the adapter is replaced and reattached afterwards, so
     * swapping the adapter does not run filterItems through the listener partway.
     */
    private void setupSpinner(final String[] items) {

        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner, items);
        spinnerCategory.setOnItemSelectedListener(null);
        spinnerCategory.setAdapter(spinnerAdapter);
        spinnerCategory.setOnItemSelectedListener(itemSelectedListener);
    }

    /**
     * The key is lowercased before the switch, so "All" and "ALL" both show allItems and "Others"
     * shows otherItems. A null key would throw here.
     */
    private void filterItems(String key) {
        shownItems.removeAll(shownItems);

        switch (key.toLowerCase()) {
            case "all":
                shownItems.addAll(allItems);
                break;

            case "others":
                shownItems.addAll(otherItems);
                break;

            default:
                // Any other key rescans notrinoModels and builds new ListItems for packages whose
                // non-null category matches the key, ignoring case.
                for (int i = 0; i < notrinoModels.size(); i++) {
                    if (notrinoModels.get(i).getPackageCategory() != null) {
                        if (notrinoModels.get(i).getPackageCategory().equalsIgnoreCase(key)) {
                            shownItems.add(new ListItem("Notrino", notrinoModels.get(i).getPackageName(), notrinoModels.get(i).getPackageType(), notrinoModels.get(i).getPackagePrice(), notrinoModels.get(i).getPackageTraffic(), notrinoModels.get(i).getPackageDuration(), notrinoModels.get(i).getPackageId()));
                        }
                    }
                }
                break;
        }

        // A new layout manager and adapter are built on every call, so the recycler always shows
        // the current contents of shownItems.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerCustomAdapter adapter = new RecyclerCustomAdapter(getActivity(), shownItems, "Notrino");
        recyclerView.setAdapter(adapter);

        showResultViews();
    }

    /**
     * This runs after every filter, so the slide-in animation replays each time the category
     * changes.
     */
    private void showResultViews() {
        // results views:
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(stopRenewalButton);
        stopRenewalButton.setVisibility(View.VISIBLE);
    }

    /**
     * The cache key comes from the endpoint path alone, with an empty second part. If the cache
     * reports that no refresh is needed, the stored model is applied at once and no request is
     * made.
     */
    public void fetchPackageInfo(String offerCode, String planCode, String msisdn) {
        String key = Cache.buildCacheKey("/getNotrinoPackageInfo", "");
        if (Cache.shouldRefresh(key)) {
            progressView.setVisibility(View.VISIBLE);
            callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel model, Response response) {
                    progressView.setVisibility(View.GONE);

                    // Code "0" applies and caches the data, "-614" and "-641" log the user out
                    // with the server message, and any other code shows the message in a dialog.
                    switch (model.getReturnCode()) {
                        case "0":
                            applyResult(model);
                            // The model is stored only after applyResult returns, so a response
                            // that makes applyResult throw never reaches the cache.
                            Cache.storeDecryptionResponse(key, model);

                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(model.getMessage());

                            break;

                        default:
                            ResultDialog.showInfo(getActivity(), model.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };

            Application.getRestClient().getServiceApi().getNotrinoPackageInfo(offerCode, planCode, msisdn, callBack);
        } else {
            // This path applies the cached model synchronously, which is why onCreateView creates
            // the lists and the listener before it calls this method.
            DecryptionResultModel model = Cache.getDecryptionResponse(key);
            applyResult(model);
        }
    }

    /**
     * Overwrites callBack, so once this runs onPause can no longer cancel a fetch request that is
     * still pending.
     */
    public void stopAutoRenewal(String offerCode, String planCode, String msisdn) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                // The cache entry is invalidated and the message is shown for every returned
                // result, whatever its return code, before the logout check.
                Cache.invalidateCache("/stopDataPackageAutoRenewal");

                ResultDialog.showInfo(getActivity(), model.getMessage());
                progressView.setVisibility(View.GONE);

                if (model.getReturnCode().equals("-614") || model.getReturnCode().equals("-641"))
                    Application.logoutAndRedirect(model.getMessage());

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().stopDataPackageAutoRenewal(offerCode, planCode, msisdn, callBack);
    }

    /**
     * Builds a new non-cancelable dialog on each click, so only its close, yes and no controls can
     * dismiss it. Only "yes" sends the stop request, using the identifiers stored in onCreateView.
     */
    void btn_stop() {
        confirmDialog = new Dialog(getActivity());
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.dialog_confirm);
        Application.logEvent("Services_Notrino_NotrinoPackages_DeactiveAutoRenewal", null);
        RelativeLayout closeButton = (RelativeLayout) confirmDialog.findViewById(R.id.r_layout_dialog_confirm_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.logEvent("Services_Notrino_NotrinoPackages_DeactiveAutoRenewal_CrossButton", null);
                confirmDialog.dismiss();
            }
        });

        TextView textView = (TextView) confirmDialog.findViewById(R.id.txt_dialog_confirm);
        String confirmMsg = getString(R.string.service_confirm_stop_auto_renwal);
        textView.setText(confirmMsg);
        confirmDialog.findViewById(R.id.btn_dialog_confirm_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.logEvent("Services_Notrino_NotrinoPackages_DeactiveAutoRenewal_Agree", null);
                stopAutoRenewal(serviceId, serviceCode, serviceToken);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.findViewById(R.id.btn_dialog_confirm_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.logEvent("Services_Notrino_NotrinoPackages_DeactiveAutoRenewal_CancelButton", null);
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();

        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeButton);

    }

    /**
     * Opened by the floating button through the injector's debounced listener.
     */
    void fab() {
        showMessage(R.string.services_notrino_data_package, "a2");
    }

    /**
     * inject must run first because every widget field is null until then.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_buy_notrino_package, container, false);
        ButterKnife.inject(this, rootView);

        // getArguments() is non-null only when the fragment was created with arguments, as
        // newInstance does.
        if (Boolean.valueOf(getArguments().getBoolean("showHeader"))) {
            headerTextView.setText(R.string.services_notrino_data_package);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(2, null);
                }
            });
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        // Returning false lets the spinner still handle the touch and open normally; the listener
        // only logs the interaction.
        spinnerCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("xxx", "worked");
                Application.logEvent("Services_Notrino_NotrinoPackages_Dropdown", null);

                return false;
            }
        });

        serviceId = Application.getUserType();
        serviceCode = Application.getPhoneNumber();
        serviceToken = Application.getOperatorName();

        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);

        shownItems = new ArrayList<>();
        allItems = new ArrayList<>();
        otherItems = new ArrayList<>();

        // The selected position indexes categoryKeys directly, so categoryKeys must be at least as
        // long as categoryLabels.
        itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Application.logEvent("Services_Notrino_NotrinoPackages_Dropdown_ClickOneItem", null);
                filterItems(categoryKeys[position]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        // The screen name is set here, before the fetch, so the onResume that follows tracks this
        // screen.
        Application.setRbtSelection("Service_1_buyDataPackage");
        fetchPackageInfo(serviceId, serviceCode, serviceToken);

        return rootView;
    }

    /**
     * callBack is not cleared, so later pauses mark the same callback again, and onResume does not
     * start a new request.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen name currently held in Application.rbtSelection.
        Application.trackScreen(Application.rbtSelection);
    }
}
