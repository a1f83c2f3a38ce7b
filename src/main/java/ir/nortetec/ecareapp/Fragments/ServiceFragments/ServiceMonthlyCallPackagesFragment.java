/*
 * Lists the subscriber's monthly voice call packages and lets the user buy one. onCreateView binds
 * the views, reads three request values from Application and calls loadPackages, which reuses a
 * cached response or fetches a new one over REST. showPackages fills the RecyclerView with an
 * adapter that calls back into onBuyPackage, which sends a buy request with the same stored
 * values. Both requests run through cancellable callbacks kept in fields so onPause can flag them,
 * and a back-press callback registered in onCreate hands navigation to the parent fragment.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.MonthlyCallPackagesAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.LauncherFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabServiceFragment;
import ir.nortetec.ecareapp.Models_Array.VoicePackagesInfo;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceMonthlyCallPackagesFragment extends BaseFragment implements IPostPaidPage, MonthlyCallPackagesAdapter.onBuyPackageClickListener {
    SpinKitView progressView;
    RecyclerView packagesRecycler;
    Button reportButton;
    /**
     * Kept only so onPause can reach the latest request; each call to loadPackages or buyPackage
     * replaces the earlier callback.
     */
    private RetrofitCancelCallBack packagesCallback;
    private RetrofitCancelCallBack buyCallback;

    /**
     * Filled in onCreateView and read by onBuyPackage; until the view has been created they are
     * null.
     */
    private String subscriberId;
    private String sessionToken;
    private String deviceId;

    public ServiceMonthlyCallPackagesFragment() {
    }

    /**
     * Without a package list no adapter is set, but the recycler is still revealed.
     */
    private void showPackages(DecryptionResultModel decryptionResult) {

        if (decryptionResult.getData().getVoicePackagesInfo() != null) {

            packagesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            MonthlyCallPackagesAdapter monthlyCallPackagesAdapter = new MonthlyCallPackagesAdapter(decryptionResult.getData().getVoicePackagesInfo(), getActivity(), this);

            packagesRecycler.setAdapter(monthlyCallPackagesAdapter);
        }
        revealPackages();
    }

    private void revealPackages() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(packagesRecycler);
        packagesRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Tries the parent's child fragment manager so the report screen lands in the parent's
     * flContainer. Any exception there, such as a null parent, falls back to the manager that
     * holds this fragment. Both paths add to the back stack, so back returns here.
     */
    void openReportFragment(View v) {

        ServiceReportMonthlyCallPackageFragment fragment = ServiceReportMonthlyCallPackageFragment.newInstance(false);

        try {
            getParentFragment().getChildFragmentManager().beginTransaction()
                    .add(R.id.flContainer, fragment).addToBackStack(null).commit();
        } catch (Exception e) {
            getFragmentManager()
                    .beginTransaction().add(R.id.flContainer, fragment)
                    .addToBackStack(null).commit();
        }
    }

    @Override
    public void onBuyPackage(VoicePackagesInfo voicePackagesInfo) {

        buyPackage(subscriberId, sessionToken, deviceId,
                voicePackagesInfo.getPackageId());
    }

    /**
     * The key is the endpoint path with an empty suffix. When Cache reports the entry stale, a
     * request runs with the spinner shown; otherwise the cached response is rendered at once.
     */
    public void loadPackages(String subscriberId, String sessionToken, String deviceId) {
        String cacheKey = Cache.buildCacheKey("/getVoicePackageInfo", "");

        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);

            packagesCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResult, Response response) {
                    progressView.setVisibility(View.GONE);

                    // Code "0" renders the packages and then caches the response. Codes "-614" and
                    // "-641" both log out with the server message. Any other code only shows that
                    // message in a dialog.
                    switch (decryptionResult.getReturnCode()) {

                        case "0":
                            showPackages(decryptionResult);
                            // Only a successful response is stored, so an error or logout result
                            // is never served from the cache on a later load.
                            Cache.storeDecryptionResponse(cacheKey, decryptionResult);
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptionResult.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressView.setVisibility(View.GONE);

                    new ErrorHandle().handleError(error);
                }
            };

            Application.getRestClient().getServiceApi().getVoicePackageInfo
                    (subscriberId, sessionToken, deviceId, packagesCallback);
        } else {
            showPackages(Cache.getDecryptionResponse(cacheKey));
        }
    }

    public void buyPackage(String subscriberId, String sessionToken, String deviceId, String packageId) {
        progressView.setVisibility(View.VISIBLE);

        buyCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResult, Response response) {
                progressView.setVisibility(View.GONE);

                // There is no default branch, so success and every code except the two logout
                // codes fall through to the dialog. The user sees the server's message either way.
                switch (decryptionResult.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/buyVoicePackage");
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResult.getMessage());
                        // Uses return instead of break so the logout path skips the dialog.
                        return;
                }

                ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);

                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getServiceApi().buyVoicePackage
                (subscriberId, sessionToken, packageId, deviceId, buyCallback);
    }

    void openSupport() {
        showMessage(R.string.monthly_call_packages, "a79", SimType.GENERAL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled from the start and tied to this fragment's lifecycle, so the dispatcher uses it
        // only while the fragment is started and drops it when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Under TabServiceFragment, the parent's title is reset to this screen's title
                // before popping the parent's child back stack. Any other parent is treated as a
                // LauncherFragment, and if the cast or the call throws, the back press does
                // nothing.
                if (getParentFragment() instanceof TabServiceFragment) {

                    ((TextView) getParentFragment().getView().findViewById(R.id.tvTitle))
                            .setText(getString(R.string.monthly_call_packages));

                    getParentFragment().getChildFragmentManager().popBackStack();
                } else {
                    try {
                        ((LauncherFragment) getParentFragment()).handleBackPress();
                    } catch (Exception ex) {
                        // the parent cannot handle the back press; ignore it
                    }
                }
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        CoordinatorLayout layout = (CoordinatorLayout) inflater.
                inflate(R.layout.fragment_monthly_call_packages, container, false);

        // Must run before progressView is used below, since the bound fields stay null until
        // injection.
        ButterKnife.inject(this, layout);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        subscriberId = Application.getUserType();
        sessionToken = Application.getPhoneNumber();
        deviceId = Application.getOperatorName();
        // onResume reports Application.rbtSelection as the tracked screen, so the name is set
        // before the fragment resumes.
        Application.setRbtSelection("ServiceMonthlyCallPackagesFragment");

        // Loading starts here and not in onResume, so a plain pause and resume does not reload the
        // list.
        loadPackages(subscriberId, sessionToken, deviceId);

        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Flags each existing callback and hides the spinner. The fields are not cleared, so every
        // later pause flags the same callbacks again.
        if (packagesCallback != null) {
            packagesCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
        if (buyCallback != null) {
            buyCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
