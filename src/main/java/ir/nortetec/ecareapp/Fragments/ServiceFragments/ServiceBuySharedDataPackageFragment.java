/*
 * Shows the user's family-plan data packages and buys one on request. onCreateView binds the
 * views, reads three user values from Application and calls buyPackage to fetch the package list.
 * On return code "0", showPackages fills a note and a RecyclerView whose adapter reports taps to
 * onPackageBuy, which sends a createFamilyGroup request through buyFamilyPackage with the same
 * three values plus the package id. Both requests show the spinner until their callback runs and
 * handle the other return codes the same way. onPause marks any pending callbacks as cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Activity.MainActivity;
import ir.nortetec.ecareapp.Adapter.BuyShareDataPackageAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.FamilyaPlanPackagesInfo;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.Utils.UlTagHandler;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceBuySharedDataPackageFragment extends BaseFragment implements BuyShareDataPackageAdapter.onBuyPackageClickListener {

    /**
     * The eight view fields are assigned by the generated view injector during onCreateView and
     * nulled by its reset.
     */
    SpinKitView progressView;
    NestedScrollView scrollView;
    TextView noteText;
    RecyclerView recyclerView;
    TextView accompanimentText;
    ImageView showImage;
    ImageView closeImage;
    LinearLayout ruleLayout;


    /**
     * Each request stores its callback here so onPause can cancel it; a later call of the same
     * request replaces the earlier reference.
     */
    private RetrofitCancelCallBack buyCallBack;
    private RetrofitCancelCallBack familyCallBack;
    private RetrofitCancelCallBack oldCallBack;
    /**
     * Set in onCreateView from Application.getUserType, getPhoneNumber and getOperatorName, in
     * that order, and passed positionally to both requests. They must be set before the adapter
     * can trigger a purchase.
     */
    String userMsisdn, userToken, userKey;


    private void showPackages(DecryptionResultModel resultModel) {
        // The note's HTML is rendered with UlTagHandler so that list tags display. If the text
        // list is empty or its first value is null, the note keeps its layout text, but the font,
        // the 16sp size and the 1.5 line spacing are still applied.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/BMitra.ttf");
        if (resultModel.getText().size() != 0 && resultModel.getText().get(0).getValue() != null)
            noteText.setText(Html.fromHtml(resultModel.getText().get(0).getValue(), null, new UlTagHandler()));
        noteText.setTypeface(font);
        noteText.setTextSize(16);
        noteText.setLineSpacing(0f, 1.5f);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this fragment as the adapter's listener routes each package tap back to
        // onPackageBuy.
        BuyShareDataPackageAdapter adapter = new BuyShareDataPackageAdapter(getActivity(), resultModel.getData().getFamilyaPlanPackagesInfo(), this);
        recyclerView.setAdapter(adapter);
        showContent();
    }

    private void showContent() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(scrollView);
        scrollView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPackageBuy(FamilyaPlanPackagesInfo packagesInfo) {
        // Reuses the values stored in onCreateView instead of reading Application again, so both
        // requests send the same user data.
        buyFamilyPackage(userMsisdn, userToken, userKey, packagesInfo.getPackageId());
    }

    public void buyPackage(String msisdn, String token, String operatorName) {
        progressView.setVisibility(View.VISIBLE);
        buyCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                // "0" is the success code. "-614" and "-641" both log the user out with the
                // server's message, and any other code is shown as an info dialog.
                switch (model.getReturnCode()) {
                    case "0":
                        showPackages(model);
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
            protected void handleFailure(RetrofitError retrofitError) {
                // Network and conversion failures hide the spinner first and then go to
                // ErrorHandle.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        // The call is asynchronous, so the spinner set visible above stays on screen until
        // handleResult or handleFailure runs.
        Application.getRestClient().getServiceApi().getFamilyPlanPackageInfo(msisdn, token, operatorName, buyCallBack);

    }


    public void buyFamilyPackage(String msisdn, String token, String operatonName, String packageId) {
        progressView.setVisibility(View.VISIBLE);
        familyCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode()) {
                    case "0":
                        // On success the code records the analytics event, drops the cache entry
                        // for the createFamilyGroup path, navigates through
                        // MainActivity.handleDeeplink, and only then shows the server message.
                        AdTrace.trackEvent(EnumAdtraceEventItem.activate_family_plan_package.getEvent());
                        Cache.invalidateCache("/createFamilyGroup");
                        MainActivity.handleDeeplink(Uri.parse("mymci://pf?iph=service&key=report_shared_data_package"));
                        ResultDialog.showInfo(getActivity(), model.getMessage());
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
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi().createFamilyGroup(msisdn, token, operatonName, packageId, familyCallBack);
    }


    /**
     * The label's current text serves as the toggle state. When it reads the general_show string,
     * the rules panel opens and the label switches to general_dismiss; any other text closes the
     * panel and restores general_show.
     */
    void toggleRules() {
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

    void showPackageInfo() {
        showMessage(R.string.buy_shared_data_package, "a92", SimType.GENERAL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must follow inflation and come before setIndeterminateDrawable, because
        // progressView stays null until ButterKnife assigns it.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_buy_share_data_package, container, false);
        ButterKnife.inject(this, view);
        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);
        userMsisdn = Application.getUserType();
        userToken = Application.getPhoneNumber();
        userKey = Application.getOperatorName();
        // The package list is requested as soon as the view is built, before it is returned to the
        // framework.
        buyPackage(userMsisdn, userToken, userKey);
        // The name stored here is what onResume passes to trackScreen. That call comes after
        // onCreateView in the fragment lifecycle, so the name is already set when tracking runs.
        Application.setRbtSelection("ServiceBuySharedDataPackageFragment");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (buyCallBack != null) {
            buyCallBack.setCancelled(true);
        }
        if (oldCallBack != null) {
            oldCallBack.setCancelled(true);
        }
        if (familyCallBack != null) {
            familyCallBack.setCancelled(true);
        }
        // The spinner is hidden whether or not a request was pending when the fragment paused.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
