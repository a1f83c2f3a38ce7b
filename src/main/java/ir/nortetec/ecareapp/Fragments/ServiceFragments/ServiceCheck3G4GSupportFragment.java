/*
 * Lets the user pick a phone or tablet model through three chained spinners and a search button,
 * then shows the network support the server reports for it. Choosing a device type loads the
 * matching brand list, and choosing a brand loads that brand's models. Pressing search after
 * choosing a model asks getPhoneNetwork or getTabletNetwork for that model and shows the answer in
 * a dialog. Brand and model lists go through Rest.Cache: a usable cached response is shown at
 * once; otherwise a request is sent, and a successful reply is shown and then stored. Every
 * request is tracked in pendingCall and shows progressView until its callback runs; the callback
 * maps the server return code to success, logout or an error dialog.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.NothingSelectedSpinnerAdapter;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceCheck3G4GSupportFragment extends BaseFragment
{
    /**
     * These view fields are package-private because ServiceCheck3G4GSupportFragment$$ViewInjector,
     * in the same package, writes them directly. They are null before onCreateView calls
     * ButterKnife.inject and again after the injector's reset.
     */
    Spinner modelSpinner;
    SpinKitView progressView;
    Spinner brandSpinner;
    Spinner phoneTabletSpinner;
    Button searchButton;
    /**
     * Filled once in onCreateView from Application: msisdn from getUserType, sessionId from
     * getPhoneNumber and token from getOperatorName. The first two, and token in the brand-list
     * loads, are passed unchanged into every request.
     */
    private String msisdn;
    private String token;
    private String sessionId;
    /**
     * Labels from R.array.service_phone_tablet. The type listener treats the first label (spinner
     * position 1) as phone and the second (position 2) as tablet.
     */
    String[] phoneTabletOptions;
    /**
     * Holds the callback of the most recently started request only. Each load or check overwrites
     * it, so onPause can flag just that one request.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> pendingCall;
    /**
     * A single empty entry, used to blank the brand and model spinners while no list is loaded.
     */
    String[] emptyOptions = new String[] { "" };


    /**
     * Fills the model spinner from the response's phone model list. Each model selection then
     * re-binds the search button to a phone support check for that model. Position 0 is taken as
     * the nothing-selected row, so a selected position p maps to list index p - 1; for example,
     * position 2 checks getPhoneBrandModelsList()[1].
     */
    private void showPhoneModels(final DecryptionResultModel model) {
        ArrayAdapter<String> adapterModelSpinner = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, model.getData().getPhoneBrandModelsList());
        modelSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterModelSpinner,
                                R.layout.item_spinner_nothing_selected,
                                getActivity()));

        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, final int itemPosition, long id)
            {
                // The search button always acts on the model that was selected last
                searchButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The placeholder row and any null or empty entry are ignored, so no
                        // request is sent for them.
                        if (itemPosition != 0) {
                            if (model.getData().getPhoneBrandModelsList()[itemPosition - 1] == null
                                    || model.getData().getPhoneBrandModelsList()[itemPosition - 1].equals(""))
                                return;
                            // The operator name is read from Application at click time, the same
                            // getOperatorName source that fills the token field.
                            checkPhoneSupport(msisdn,
                                    sessionId,
                                    model.getData().getPhoneBrandModelsList()[itemPosition - 1],
                                    Application.getOperatorName());
                        }
                    }
                });
            }

            // Losing the selection leaves the search button bound to the model chosen last.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Fills the brand spinner with phone brands. On a real brand choice, it loads that brand's
     * phone models and enables the model spinner. The spinner is enabled right after the load
     * starts, so after a network request it keeps its current list until the reply arrives; a
     * cached list replaces it at once.
     */
    private void showPhoneBrands(final DecryptionResultModel model) {
        ArrayAdapter<String> adapterBrandSpinner = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_nothing_selected, model.getData().getPhoneBrandsList());
        brandSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterBrandSpinner,
                                R.layout.item_spinner_nothing_selected,
                                getActivity()));

        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id)
            {
                // Same offset as in showPhoneModels: position 3 reads getPhoneBrandsList()[2], and
                // position 0 does nothing.
                if (itemPosition != 0) {
                    if (model.getData().getPhoneBrandsList()[itemPosition - 1] == null || model.getData().getPhoneBrandsList()[itemPosition - 1].equals(""))
                        return;
                    loadPhoneBrandModels(msisdn,
                            sessionId,
                            model.getData().getPhoneBrandsList()[itemPosition - 1],
                            Application.getOperatorName());
                    modelSpinner.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Shows the phone network text from a successful check response in an info dialog.
     */
    private void showPhoneSupportResult(DecryptionResultModel model) {
        ResultDialog.showInfo(getActivity(), model.getData().getPhoneNetwork());
    }

    /**
     * Tablet counterpart of showPhoneBrands, with the same placeholder offset and empty-entry
     * guard, but it reads getTabletBrandsList and loads tablet models. It replaces the brand
     * spinner's listener, so a later brand choice follows whichever device type's brands were
     * shown last.
     */
    private void showTabletBrands(final DecryptionResultModel model) {
        ArrayAdapter<String> adapterBrandSpinner = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_nothing_selected, model.getData().getTabletBrandsList());
        brandSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterBrandSpinner,
                                R.layout.item_spinner_nothing_selected,
                                getActivity()));

        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id)
            {
                if (itemPosition != 0) {
                    if (model.getData().getTabletBrandsList()[itemPosition - 1] == null || model.getData().getTabletBrandsList()[itemPosition - 1].equals(""))
                        return;
                    loadTabletBrandModels(msisdn,
                            sessionId,
                            model.getData().getTabletBrandsList()[itemPosition - 1],
                            Application.getOperatorName());
                    modelSpinner.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Tablet counterpart of showPhoneModels. The search button it binds calls checkTabletSupport
     * with getTabletBrandModelsList()[p - 1] for the selected position p.
     */
    private void showTabletModels(final DecryptionResultModel model) {
        ArrayAdapter<String> adapterModelSpinner = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, model.getData().getTabletBrandModelsList());
        modelSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterModelSpinner,
                                R.layout.item_spinner_nothing_selected,
                                getActivity()));

        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, final int itemPosition, long id)
            {
                searchButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (itemPosition != 0) {
                            if (model.getData().getTabletBrandModelsList()[itemPosition - 1] == null || model.getData().getTabletBrandModelsList()[itemPosition - 1].equals(""))
                                return;
                            checkTabletSupport(msisdn,
                                    sessionId,
                                    model.getData().getTabletBrandModelsList()[itemPosition - 1],
                                    Application.getOperatorName());
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Shows the tablet network text from a successful check response in an info dialog.
     */
    private void showTabletSupportResult(DecryptionResultModel model) {
        ResultDialog.showInfo(getActivity(), model.getData().getTabletNetwork());
    }

    /**
     * Replaces the brand adapter with emptyOptions, dropping any earlier brand list. The item
     * listener set by a show method stays in place.
     */
    void resetBrandSpinner() {
        ArrayAdapter<String> adapterBrandSpinner = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_nothing_selected, emptyOptions);
        brandSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterBrandSpinner,
                                R.layout.item_spinner_nothing_selected,
                                getActivity()));
    }

    /**
     * Does the same for the model spinner. The search button keeps whatever click listener it last
     * received.
     */
    void resetModelSpinner() {
        ArrayAdapter<String> adapterModelSpinner = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, emptyOptions);
        modelSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterModelSpinner,
                                R.layout.item_spinner_nothing_selected,
                                getActivity()));
    }

    /**
     * The code treats position 0 of this spinner as the nothing-selected row, so the real options
     * start at position 1.
     */
    void setupPhoneTabletSpinner() {
        ArrayAdapter<String> adapterPhoneTabletSpinner = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_nothing_selected, phoneTabletOptions);
        phoneTabletSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterPhoneTabletSpinner,
                                R.layout.item_spinner_nothing_selected,
                                getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
        // ClassCastException here.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_chack_3g_4g_support, container, false);
        // Must run before any view field below is used, since this call is what assigns them.
        ButterKnife.inject(this, view);

        msisdn = Application.getUserType();
        sessionId = Application.getPhoneNumber();
        token = Application.getOperatorName();

        // Read before setupPhoneTabletSpinner, which builds its adapter from this array.
        phoneTabletOptions = Application.getInstance().getResources().getStringArray(R.array.service_phone_tablet);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        setupPhoneTabletSpinner();
        resetBrandSpinner();
        resetModelSpinner();

        // Brand and model stay disabled until a device type is picked. The type listener then
        // enables brand, and a brand choice enables model.
        brandSpinner.setEnabled(false);
        modelSpinner.setEnabled(false);

        phoneTabletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Both lists are cleared first, so even choosing the placeholder row leaves the
                // brand and model spinners empty.
                resetBrandSpinner();
                resetModelSpinner();
                // Subtracting one removes the placeholder. Position 1 gives case 0 (phone brands),
                // position 2 gives case 1 (tablet brands), and position 0 gives -1, which returns
                // without changing the enabled state.
                switch (position - 1) {
                    case 0:
                        loadPhoneBrands(msisdn, sessionId, token);
                        break;
                    case 1:
                        loadTabletBrands(msisdn, sessionId, token);
                        break;
                    default:
                        return;
                }

                // Reached only for a real device type. Model stays disabled until a brand is
                // chosen.
                brandSpinner.setEnabled(true);
                modelSpinner.setEnabled(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // The stored name is what onResume passes to trackScreen. The fragment lifecycle calls
        // onResume after onCreateView, so the value is already set by then.
        Application.setRbtSelection("Service_24_check3G4GSupport");

        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // pendingCall is null until the first network request, and cached results never set it.
        // Only the latest request is flagged, and the progress view is hidden here rather than by
        // that request's callback.
        if (pendingCall != null)
        {
            pendingCall.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows phone brands from the cache when Rest.Cache.shouldRefresh reports that the
     * /getPhoneBrands entry (empty query) needs no refresh; otherwise it requests them. On return
     * code "0", the brands are shown and the response is stored under the same key for the next
     * call to reuse. No other outcome stores anything.
     */
    public void loadPhoneBrands(final String Id, final String sessionKey, final String logintoken)
    {
        final String apiAddress = "/getPhoneBrands";
        String queryParams = "";
        final String cacheKey = ir.nortetec.ecareapp.Rest.Cache.buildCacheKey(apiAddress, queryParams);
        // Request from the server only when there is no usable cached response
        if (ir.nortetec.ecareapp.Rest.Cache.shouldRefresh(cacheKey))
        {
            // Shown before the request is sent, and hidden again in both handleResult and
            // handleFailure.
            this.progressView.setVisibility(View.VISIBLE);
            this.pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>()
            {
                @Override
                protected void handleResult(final DecryptionResultModel model, Response response)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    byte code = -1;
                    // The hash picks a candidate, and equals confirms it, because different
                    // strings can share a hash. "0" hashes to 48, the value of the char '0'.
                    // "-641" hashes as 45, 45*31+54=1449, 1449*31+52=44971, 44971*31+49=1394150;
                    // "-614" likewise gives 1394060. "0" becomes 0 (success), "-614" becomes 1 and
                    // "-641" becomes 2. Any other code stays -1.
                    switch (model.getReturnCode().hashCode())
                    {
                        case 1394150:
                            if (model.getReturnCode().equals("-641"))
                            {
                                code = 2;
                            }
                            break;
                        case 48:
                            if (model.getReturnCode().equals("0"))
                            {
                                code = 0;
                            }
                            break;
                        case 1394060:
                            if (model.getReturnCode().equals("-614"))
                            {
                                code = 1;
                            }
                            break;
                    }
                    // Codes 1 and 2 both log the user out with the server message. The default
                    // branch, for any unrecognised code, shows that message in a dialog.
                    switch (code)
                    {
                        case 0:
                            ServiceCheck3G4GSupportFragment.this.showPhoneBrands(model);
                            ir.nortetec.ecareapp.Rest.Cache.storeDecryptionResponse(cacheKey, model);
                            break;
                        case 1:
                        case 2:
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(ServiceCheck3G4GSupportFragment.this.getActivity(), model.getMessage());
                            break;
                    }
                }

                // Transport and HTTP failures arrive here instead: the progress view is hidden and
                // ErrorHandle reports the error.
                @Override
                protected void handleFailure(final RetrofitError retrofitError)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            // The callback goes to the service API, so the result arrives later in handleResult
            // while this method returns at once.
            Application.getRestClient().getServiceApi().getPhoneBrands(Id, sessionKey, logintoken, this.pendingCall);
        }
        else
        {
            // The cached response is used as if it were a fresh success: no progress view is
            // shown, and pendingCall is not replaced.
            showPhoneBrands(ir.nortetec.ecareapp.Rest.Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Same cache-or-request flow as loadPhoneBrands, but for /getPhoneBrandModels with the brand
     * in the key. For example, brand Foo gives the query "brand=Foo", so each brand is cached
     * separately. Despite its name, the parameter model carries the brand.
     */
    public void loadPhoneBrandModels(final String Id, final String sessionKey, final String model, final String logintoken)
    {
        final String apiAddress = "/getPhoneBrandModels";
        String queryParams = "brand=" + model;
        final String cacheKey = ir.nortetec.ecareapp.Rest.Cache.buildCacheKey(apiAddress, queryParams);
        if (ir.nortetec.ecareapp.Rest.Cache.shouldRefresh(cacheKey))
        {
            this.progressView.setVisibility(View.VISIBLE);
            this.pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>()
            {
                // Inside this callback, model is the server response and shadows the brand
                // parameter of the same name.
                @Override
                protected void handleResult(final DecryptionResultModel model, Response response)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    byte code = -1;
                    switch (model.getReturnCode().hashCode())
                    {
                        case 1394150:
                            if (model.getReturnCode().equals("-641"))
                            {
                                code = 2;
                            }
                            break;
                        case 48:
                            if (model.getReturnCode().equals("0"))
                            {
                                code = 0;
                            }
                            break;
                        case 1394060:
                            if (model.getReturnCode().equals("-614"))
                            {
                                code = 1;
                            }
                            break;
                    }
                    switch (code)
                    {
                        case 0:
                            // Success fills the model spinner and stores the response under this
                            // brand's key.
                            ServiceCheck3G4GSupportFragment.this.showPhoneModels(model);
                            ir.nortetec.ecareapp.Rest.Cache.storeDecryptionResponse(cacheKey, model);
                            break;
                        case 1:
                        case 2:
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(ServiceCheck3G4GSupportFragment.this.getActivity(), model.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(final RetrofitError retrofitError)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            Application.getRestClient().getServiceApi().getPhoneBrandModels(Id, sessionKey, model, logintoken, this.pendingCall);
        }
        else
        {
            showPhoneModels(ir.nortetec.ecareapp.Rest.Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Tablet version of loadPhoneBrands: it uses /getTabletBrands with an empty query, caches the
     * result the same way and shows it through showTabletBrands.
     */
    public void loadTabletBrands(final String Id, final String sessionKey, final String logintoken)
    {
        final String apiAddress = "/getTabletBrands";
        String queryParams = "";
        final String cacheKey = ir.nortetec.ecareapp.Rest.Cache.buildCacheKey(apiAddress, queryParams);
        if (ir.nortetec.ecareapp.Rest.Cache.shouldRefresh(cacheKey))
        {
            this.progressView.setVisibility(View.VISIBLE);
            this.pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>()
            {
                @Override
                protected void handleResult(final DecryptionResultModel model, Response response)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    byte code = -1;
                    switch (model.getReturnCode().hashCode())
                    {
                        case 1394150:
                            if (model.getReturnCode().equals("-641"))
                            {
                                code = 2;
                            }
                            break;
                        case 48:
                            if (model.getReturnCode().equals("0"))
                            {
                                code = 0;
                            }
                            break;
                        case 1394060:
                            if (model.getReturnCode().equals("-614"))
                            {
                                code = 1;
                            }
                            break;
                    }
                    switch (code)
                    {
                        case 0:
                            ServiceCheck3G4GSupportFragment.this.showTabletBrands(model);
                            ir.nortetec.ecareapp.Rest.Cache.storeDecryptionResponse(cacheKey, model);
                            break;
                        case 1:
                        case 2:
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(ServiceCheck3G4GSupportFragment.this.getActivity(), model.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(final RetrofitError retrofitError)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            Application.getRestClient().getServiceApi().getTabletBrands(Id, sessionKey, logintoken, this.pendingCall);
        }
        else
        {
            showTabletBrands(ir.nortetec.ecareapp.Rest.Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Asks getPhoneNetwork about the chosen phone model and shows the answer. Unlike the list
     * loads, this check neither reads nor writes Rest.Cache, so every search sends a new request.
     */
    public void checkPhoneSupport(final String Id, final String sessionKey, final String model, final String logintoken)
    {
        this.progressView.setVisibility(View.VISIBLE);
        this.pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(final DecryptionResultModel model, Response response)
            {
                ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                byte code = -1;
                switch (model.getReturnCode().hashCode())
                {
                    case 1394150:
                        if (model.getReturnCode().equals("-641"))
                        {
                            code = 2;
                        }
                        break;
                    case 48:
                        if (model.getReturnCode().equals("0"))
                        {
                            code = 0;
                        }
                        break;
                    case 1394060:
                        if (model.getReturnCode().equals("-614"))
                        {
                            code = 1;
                        }
                        break;
                }
                switch (code)
                {
                    case 0:
                        // A successful check is shown in a dialog and, unlike the brand and model
                        // lists, is not stored.
                        ServiceCheck3G4GSupportFragment.this.showPhoneSupportResult(model);
                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(ServiceCheck3G4GSupportFragment.this.getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(final RetrofitError retrofitError)
            {
                ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi().getPhoneNetwork(Id, sessionKey, model, logintoken, this.pendingCall);
    }

    /**
     * Tablet version of loadPhoneBrandModels. It is keyed by /getTabletBrandModels plus "brand="
     * and the brand, so each tablet brand is cached separately.
     */
    public void loadTabletBrandModels(final String Id, final String sessionKey, final String model, final String logintoken)
    {
        final String apiAddress = "/getTabletBrandModels";
        final String queryParams = "brand=" + model;
        final String cacheKey = ir.nortetec.ecareapp.Rest.Cache.buildCacheKey(apiAddress, queryParams);
        if (ir.nortetec.ecareapp.Rest.Cache.shouldRefresh(cacheKey))
        {
            this.progressView.setVisibility(View.VISIBLE);
            this.pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>()
            {
                @Override
                protected void handleResult(final DecryptionResultModel model, Response response)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    byte code = -1;
                    switch (model.getReturnCode().hashCode())
                    {
                        case 1394150:
                            if (model.getReturnCode().equals("-641"))
                            {
                                code = 2;
                            }
                            break;
                        case 48:
                            if (model.getReturnCode().equals("0"))
                            {
                                code = 0;
                            }
                            break;
                        case 1394060:
                            if (model.getReturnCode().equals("-614"))
                            {
                                code = 1;
                            }
                            break;
                    }
                    switch (code)
                    {
                        case 0:
                            ServiceCheck3G4GSupportFragment.this.showTabletModels(model);
                            ir.nortetec.ecareapp.Rest.Cache.storeDecryptionResponse(cacheKey, model);
                            break;
                        case 1:
                        case 2:
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(ServiceCheck3G4GSupportFragment.this.getActivity(), model.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(final RetrofitError retrofitError)
                {
                    ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            Application.getRestClient().getServiceApi().getTabletBrandModels(Id, sessionKey, model, logintoken, this.pendingCall);
        }
        else
        {
            showTabletModels(ir.nortetec.ecareapp.Rest.Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Tablet version of checkPhoneSupport, using getTabletNetwork; the result is never cached.
     */
    public void checkTabletSupport(final String Id, final String sessionKey, final String model, final String logintoken)
    {

        this.progressView.setVisibility(View.VISIBLE);
        this.pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(final DecryptionResultModel model, Response response)
            {
                ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                byte code = -1;
                switch (model.getReturnCode().hashCode())
                {
                    case 1394150:
                        if (model.getReturnCode().equals("-641"))
                        {
                            code = 2;
                        }
                        break;
                    case 48:
                        if (model.getReturnCode().equals("0"))
                        {
                            code = 0;
                        }
                        break;
                    case 1394060:
                        if (model.getReturnCode().equals("-614"))
                        {
                            code = 1;
                        }
                        break;
                }
                switch (code)
                {
                    case 0:
                        // Success shows getTabletNetwork in a dialog. Codes -614 and -641 log out,
                        // as in every other callback here.
                        ServiceCheck3G4GSupportFragment.this.showTabletSupportResult(model);
                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(ServiceCheck3G4GSupportFragment.this.getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(final RetrofitError retrofitError)
            {
                ServiceCheck3G4GSupportFragment.this.progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi().getTabletNetwork(Id, sessionKey, model, logintoken, this.pendingCall);
    }

    /**
     * Runs on the floating button's debounced click, which the view injector binds. It shows the
     * services_notrino_support_3g_4g text through BaseFragment.showMessage.
     */
    void fab()
    {
        showMessage(R.string.services_notrino_support_3g_4g, "a33");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reports the screen name kept in Application.rbtSelection.
        Application.trackScreen(Application.rbtSelection);
    }

}
