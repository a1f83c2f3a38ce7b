/*
 * Shows a roaming package screen that fills one note and one list from two server requests, a
 * package usage report and a roaming package list. Each request first checks a response cache
 * keyed by its path and goes to the network only when the cache says to refresh, storing
 * successful responses back into it. Both requests share the spinner, the note text and the list,
 * so whichever response is handled last sets what is shown. The two callback fields record which
 * requests are still in flight: onPause cancels any that are set, and onResume re-issues them.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import ir.nortetec.ecareapp.Adapter.ReportRoamingAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Array.PackageActivationModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceReportRoamingPackageFragment extends BaseFragment implements IPrePaidPage, AdapterView.OnItemSelectedListener {
    SpinKitView spinner;
    NestedScrollView contentScrollView;
    TextView noteText;
    RecyclerView packageRecyclerView;
    LinearLayout contentLayout;
    RelativeLayout headerLayout;
    TextView headerText;
    /**
     * Set from the Application in onCreateView and reused by onResume to repeat cancelled
     * requests.
     */
    String msisdn, lineId, accountId;
    /**
     * Non-null only while its request is in flight. Its result and failure handlers set it back to
     * null.
     */
    private RetrofitCancelCallBack secondaryCall;
    private RetrofitCancelCallBack reportCall;
    /**
     * Set in onPause when a request was cancelled and cleared in onResume, so only a pause that
     * cut off a request leads to a reload.
     */
    private boolean callsCancelled;

    /**
     * showHeader must not be null, because putBoolean takes a primitive and unboxing a null
     * Boolean throws.
     */
    public static ServiceReportRoamingPackageFragment newInstance(Boolean showHeader) {
        ServiceReportRoamingPackageFragment serviceReportRoamingPackageFragment = new ServiceReportRoamingPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", showHeader);
        serviceReportRoamingPackageFragment.setArguments(bundle);
        return serviceReportRoamingPackageFragment;
    }

    /**
     * Does nothing when the result carries no data. Otherwise it copies the roaming activation
     * history into a new list and installs a fresh vertical layout manager and adapter, replacing
     * whatever the other request showed.
     */
    private void showPackageList(DecryptionResultModel result) {
        if (result.getData() != null) {
            List<PackageActivationModel> packageActivationModels = new ArrayList<>();
            for (PackageActivationModel packageActivationModel : result.getData().getRoamingPackageActivationHistory()) {
                packageActivationModels.add(packageActivationModel);
            }
            packageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            ReportRoamingAdapter adapter = new ReportRoamingAdapter(packageActivationModels, ReportListMode.DEFAULT, getActivity());
            packageRecyclerView.setAdapter(adapter);
            // Turning off nested scrolling lets the list scroll together with the enclosing
            // NestedScrollView instead of on its own.
            packageRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    private void showContent() {
        // The slide-in animation and the visibility change both run on every call, so showing the
        // content again replays the animation.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(contentScrollView);
        contentScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Skips the network when a cached result under this key has not expired; the cached branch
     * shows the content and rebuilds the note and list from the cached result.
     */
    public void startRoamingOrder(String msisdn, String lineId, String accountId) {
        String cacheKey = Cache.buildCacheKey("/startAppRoamingOrder", "");
        if (Cache.shouldRefresh(cacheKey)) {
            spinner.setVisibility(View.VISIBLE);
            secondaryCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {
                    // The field is cleared before anything else, so onResume will not repeat a
                    // request that has already answered.
                    secondaryCall = null;
                    spinner.setVisibility(View.GONE);
                    // Return code 0 fills the screen and caches the result. Codes -641 and -614
                    // log out through the Application. Code -1010 is ignored here, and any other
                    // code shows the server message in a dialog.
                    switch (result.getReturnCode()) {
                        case "0":
                            showContent();
                            // The note is taken from the first text entry only, and an empty or
                            // missing text list leaves the current note unchanged.
                            if (result.getText() != null) {
                                if (result.getText().size() != 0) {
                                    noteText.setText(Html.fromHtml(result.getText().get(0).getValue()));
                                }
                            }
                            showPackageList(result);
                            Cache.storeDecryptionResponse(cacheKey, result);
                            break;
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(result.getMessage());
                            break;
                        case "-1010":
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), result.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError e) {
                    secondaryCall = null;
                    spinner.setVisibility(View.GONE);
                    new ErrorHandle().handleError(e);
                }
            };
            Application.getRestClient().getServiceApi().getRoamingPackagesList(msisdn, lineId, accountId, secondaryCall);
        } else {
            // The cached result is used without a null check, which relies on shouldRefresh
            // returning false only when an entry exists for this key.
            DecryptionResultModel cached = Cache.getDecryptionResponse(cacheKey);
            showContent();
            if (cached.getText() != null && cached.getText().size() != 0) {
                noteText.setText(Html.fromHtml(cached.getText().get(0).getValue()));
            }
            showPackageList(cached);
        }
    }

    /**
     * Same cache-then-network pattern as startRoamingOrder. On success the note is the server
     * message, but only when the result has data. The cached branch only rebuilds the list and
     * does not show the content or set the note.
     */
    public void loadUsageReport(String msisdn, String lineId, String accountId) {
        String cacheKey = Cache.buildCacheKey("/getPackageUsageReport", "");
        if (Cache.shouldRefresh(cacheKey)) {
            spinner.setVisibility(View.VISIBLE);
            reportCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {
                    reportCall = null;
                    spinner.setVisibility(View.GONE);
                    switch (result.getReturnCode()) {
                        case "0":
                            showContent();
                            if (result.getData() != null)
                                noteText.setText(result.getMessage());
                            showPackageList(result);
                            Cache.storeDecryptionResponse(cacheKey, result);
                            break;
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(result.getMessage());
                            break;
                        // Unlike the roaming list request, code -1010 here still shows the content
                        // and the list. The note uses the server message when present, otherwise a
                        // local warning string.
                        case "-1010":
                            showContent();
                            // getResources needs an attached activity, so a response that arrives
                            // after the fragment is detached skips the note and the list.
                            if (getActivity() != null) {
                                String warningMessage = getResources().getString(R.string.service_roaming_report_note_warning);
                                if (result.getMessage() != null) {
                                    warningMessage = result.getMessage();
                                }
                                noteText.setText(warningMessage);
                                showPackageList(result);
                            }
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), result.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError e) {
                    reportCall = null;
                    spinner.setVisibility(View.GONE);
                    new ErrorHandle().handleError(e);
                }
            };
            Application.getRestClient().getServiceApi().getPackageUsageReport(msisdn, lineId, accountId, reportCall);
        } else {
            showPackageList(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * The string resource and the code "a90" are passed to the base fragment's showMessage with
     * the general SIM type.
     */
    void onFabClick() {
        showMessage(R.string.service_roaming_report, "a90", SimType.GENERAL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflater.inflate(
                R.layout.fragment_report_roaming_package,
                container, false);
        // Injection has to come before any access to the view fields; spinner is used on the very
        // next lines.
        ButterKnife.inject(this, coordinatorLayout);
        FadingCircle fadingCircle = new FadingCircle();
        spinner.setIndeterminateDrawable(fadingCircle);
        // getBoolean returns false when the key is absent, which hides the header.
        Boolean showHeader = getArguments().getBoolean("showHeader");
        if (showHeader) {
            headerLayout.setVisibility(View.VISIBLE);
            headerText.setText(R.string.service_roaming_report);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header asks the drawer main page to switch to page 0 with no
                    // arguments.
                    DrawerMainPageFragment.showPage(0, (Bundle) null);
                }
            });
        } else {
            headerLayout.setVisibility(View.GONE);
        }
        // These three values are passed unchanged, in this order, to both service calls.
        msisdn = Application.getUserType();
        lineId = Application.getPhoneNumber();
        accountId = Application.getOperatorName();
        // Both requests start at once. The roaming list request is issued second, but either
        // response may arrive first.
        loadUsageReport(msisdn, lineId, accountId);
        startRoamingOrder(msisdn, lineId, accountId);
        Application.setRbtSelection("ServiceReportRoamingPackageFragment");
        return coordinatorLayout;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both callbacks are marked cancelled and the spinner is hidden. The fields are not
        // cleared here, and onResume relies on that to see which requests to repeat.
        if (reportCall != null) {
            reportCall.setCancelled(true);
            callsCancelled = true;
            spinner.setVisibility(View.GONE);
        }
        if (secondaryCall != null) {
            secondaryCall.setCancelled(true);
            callsCancelled = true;
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request is repeated only if its callback field is still set, meaning no result or
        // failure cleared it before the pause. Because the cache is checked again, a repeat can be
        // served from the cache without going to the network.
        if (callsCancelled) {
            callsCancelled = false;
            if (reportCall != null) {
                loadUsageReport(msisdn, lineId, accountId);
            }
            if (secondaryCall != null) {
                startRoamingOrder(msisdn, lineId, accountId);
            }
        }
        // Tracks the screen under the name stored in the Application, which onCreateView set to
        // this fragment's name.
        Application.trackScreen(Application.rbtSelection);
    }
}
