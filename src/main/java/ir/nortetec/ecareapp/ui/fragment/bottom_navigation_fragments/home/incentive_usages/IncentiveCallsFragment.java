package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import k.b.n_2;
import k.b.t.a;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveCallsFragment.CallPackageObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveCallsFragment.CancelPurchaseListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveCallsFragment.ConfirmPurchaseListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveCallsFragment.PackagesObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveCallsFragment.TopupObserver;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;

/**
 * Lists incentive call packages, activates the incentive call once its terms checkbox is ticked,
 * and opens a confirmation sheet before a package is bought.
 */
public class IncentiveCallsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ActivationListener, PackageCallback<AllPackagesResult.Result.Data> {
    public static final String TAG = IncentiveCallsFragment.class.getName();
    @BindView(R.id.checkbox_incentive_call_incentive_fragment)
    public CheckBox callCheckBox;
    @BindView(R.id.request_btn_activate_incentive_call_incentive_fragment)
    public LoadingButton activateCall;
    @BindView(R.id.loading_incentive_call_fragment)
    public SpinKitView loading;
    public ArrayList<AllPackagesResult.Result.Data> packages;
    @BindView(R.id.empty_box_iv_incentive)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_hint_tv_incentive)
    public TextView emptyHint;
    /**
     * An empty code means B0 never derives serviceName from it.
     */
    public String serviceCode = "";
    public String serviceName = "";
    public a disposables = new a();
    public Unbinder unbinder;
    @BindView(R.id.incentive_call_packages_rv)
    public RecyclerView packagesRv;

    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incentive_calls, container, false);
        unbinder = ButterKnife.bind(this, view);
        logScreenView(IncentiveCallsFragment.class.getSimpleName());
        return view;
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {
        callCheckBox.setOnCheckedChangeListener(this);
        // This runs only when serviceName has been set to null and a code is present. substring(1)
        // drops the first character, so "A123" becomes "123".
        if (serviceName == null && serviceCode.length() > 0) {
            serviceName = ((BaseActivity) z()).getSimTypeForMsisdn(serviceCode.substring(1)).name();
        }

        n_2 request = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getRequestFactory().getIncentivePackages("1", serviceCode));
        // Errors and the retry wrapper apply to the package list. PackagesObserver receives this
        // fragment as its callback.
        n_2 single = CommonUtils.applySchedulers(request.o(k.b.y.a.b), k.b.y.a.b);
        PackagesObserver observer = new PackagesObserver(this);
        single.b(observer);
        disposables.c(observer);
    }

    @Override
    public void m0() {
        super.m0();
        ((BaseActivity) I0()).disposeSubscription(disposables);
        // unbinder stays null if the view was never created, so the check avoids unbinding
        // nothing.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The activate button's clickable and enabled state always follow the checkbox.
        if (isChecked) {
            activateCall.setClickable(true);
            activateCall.setEnabled(true);
        } else {
            activateCall.setClickable(false);
            activateCall.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.request_btn_activate_incentive_call_incentive_fragment, R.id.share_hamrahi_call_package_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.request_btn_activate_incentive_call_incentive_fragment) {
            // The checkbox is checked again here because a tap can arrive while the box is
            // unticked. In that case the user gets the terms hint instead of a request.
            if (callCheckBox.isChecked()) {
                AnalyticsTracker.logEvent("activate_incentive_pack_checkbox");
                activateCall.startLoading();
                n_2 request = CommonUtils.retryWithDelay(2, 2000,
                        DataManager.getInstance().getRequestFactory().activateIncentiveCall("1"));
                n_2 single = request.o(k.b.y.a.b).s(k.b.y.a.b).j(k.b.s.a.a.a());
                CallPackageObserver observer = new CallPackageObserver(this);
                single.b(observer);
                disposables.c(observer);
            } else {
                ((BaseActivity) z()).showErrorSnackbar(U(R.string.accept_hamrahi_terms_hint));
                activateCall.stopLoading();
            }
        }
    }

    @Override
    public <T> void activatePackage(T t) {
        // This is an unchecked cast, so any other type throws ClassCastException.
        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) t;
        ((BaseActivity) I0()).showLoadingDialog();
        String topupCode = data.getTopupCode();
        String title = data.getTitle();
        long amount = data.getAmount();
        // A one-element array lets TopupObserver set the flag through the shared array reference,
        // because a local boolean could not be changed from there.
        boolean[] isActivated = {false};
        n_2 request = CommonUtils.getTopupRequest(topupCode);
        n_2 single = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(request.o(k.b.y.a.b), k.b.y.a.b));
        TopupObserver observer = new TopupObserver(this, isActivated, title, amount);
        single.b(observer);
        disposables.c(observer);
    }

    @Override
    public void showConfirmation(Object item, Object btnGetSms) {
        ThreeDotsLoadingButton button = (ThreeDotsLoadingButton) btnGetSms;
        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
        ConfirmationWithRulesBottomSheet confirmationWithRulesBottomSheet = ConfirmationWithRulesBottomSheet.newInstance();
        confirmationWithRulesBottomSheet.d1(B(), "confirmation");
        confirmationWithRulesBottomSheet.packageType = "CALL";
        // The description is the activate text, two spaces, then the package title.
        confirmationWithRulesBottomSheet.description = U(R.string.activate) + "  ".concat(data.getTitle());
        confirmationWithRulesBottomSheet.title = U(R.string.incentive_calls_tab);
        String positiveText = U(R.string.buy);
        String negativeText = U(R.string.cancel);
        confirmationWithRulesBottomSheet.positiveText = positiveText;
        confirmationWithRulesBottomSheet.negativeText = negativeText;
        confirmationWithRulesBottomSheet.amount = AppUtils.formatPrice(C(), data.getAmount());
        // Both listeners hold the sheet, and the positive one also holds the tapped button, so
        // each can act on them when invoked.
        confirmationWithRulesBottomSheet.onPositiveListener = new ConfirmPurchaseListener(this, data, button, confirmationWithRulesBottomSheet);
        confirmationWithRulesBottomSheet.onNegativeListener = new CancelPurchaseListener(this, data, confirmationWithRulesBottomSheet);


    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logScreenView("incentive_voice", IncentiveCallsFragment.class.getSimpleName());
    }
}
