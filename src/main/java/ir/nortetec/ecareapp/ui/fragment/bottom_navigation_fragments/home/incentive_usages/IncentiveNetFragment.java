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
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;

import k.b.m;
import k.b.n;
import k.b.t.a;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveNetFragment.ActivateNetObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveNetFragment.NetConfirmNegativeListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveNetFragment.NetConfirmPositiveListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveNetFragment.NetPackagesObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveNetFragment.NetPurchaseObserver;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment2;
import ir.nortetec.ecareapp.ui.listener.PackageActionListener;
import ir.nortetec.ecareapp.ui.listener.PackageActionListener2;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * Fragment listing incentive net packages and letting the user activate the incentive or buy a
 * listed package, once the terms checkbox is ticked.
 */
public class IncentiveNetFragment extends
        BaseFragment2 implements CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        PackageActionListener2, PackageActionListener<AllPackagesResult.Result.Data> {

    /**
     * Used as the screen name in click tracking, so renaming the class changes the reported tag.
     */
    public static final String TAG = IncentiveNetFragment.class.getSimpleName();

    @BindView(R.id.checkbox_incentive_packages_net_incentive_fragment)
    public CheckBox netCheckBox;
    @BindView(R.id.request_btn_activate_incentive_net_packages_fragment)
    public LoadingButton activateBtn;
    @BindView(R.id.loading_incentive_net_fragment)
    public SpinKitView loading;
    @BindView(R.id.empty_box_iv_incentive)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_hint_tv_incentive)
    public TextView emptyHint;
    @BindView(R.id.net_incentive_rv)
    public RecyclerView netRv;

    /**
     * Stays empty unless the caller sets it before the view is created; an empty code skips the
     * name lookup below.
     */
    public String offerCode = "";
    public String offerName = "";
    public ArrayList<AllPackagesResult.Result.Data> packageList;
    public Unbinder unbinder;
    /**
     * Holds every request observer started here so all of them can be disposed together when the
     * view is torn down.
     */
    public a disposables = new a();

    /**
     * Inflates the layout, binds the annotated views, and records a screen view; the returned
     * unbinder is released in m0.
     */
    @Override
    public View k0(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {

        // The last argument is false so the view is not attached here; the fragment host attaches
        // the returned view.
        View v = inflater.inflate(R.layout.fragment_incentive_net, container, false);

        unbinder = ButterKnife.bind(this, v);
        sendScreenView(IncentiveNetFragment.class.getSimpleName());

        return v;
    }

    /**
     * Starts loading the net package list as soon as the view exists and only then listens to the
     * checkbox.
     */
    @Override
    public void B0(View view, Bundle savedInstanceState) {
        // Resolve the offer name from the offer code when it is missing
        if (offerName == null && offerCode.length() > 0)
            offerName = ((BaseActivity) z()).getSimType2(CommonUtils.toNationalNumber(offerCode)).name();

        m io = k.b.y.a.b;
        n request = CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().getIncentives("2", offerCode)).n(io), io);
        NetPackagesObserver observer = new NetPackagesObserver(this);
        request.b(observer);
        // Registered so that m0 can cancel the request if the view goes away before it completes.
        disposables.c(observer);

        // Attached after the views are bound; before this, ticking the box does not change the
        // activate button.
        netCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Disposes pending requests before unbinding, so no observer callback reaches a view field
     * that unbind has already set to null.
     */
    @Override
    public void m0() {
        disposeSafely(disposables);
        E = true;
        // Null check covers teardown when binding never ran; unbind throws if called twice, so
        // this must run once per bind.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Builds the purchase confirmation sheet; the listeners receive the package and the sheet so
     * they can buy or dismiss.
     */
    @Override
    public void showConfirmation(Object packg, Object button) {
        ThreeDotsLoadingButton button1 = (ThreeDotsLoadingButton) button;
        AllPackagesResult.Result.Data packge = (AllPackagesResult.Result.Data) packg;
        String packageName = packge.getTitle();
        ConfirmationWithRulesBottomSheet cBS = ConfirmationWithRulesBottomSheet.newInstance();
        // Shown before its fields are filled; the fields are set on the same call, before the
        // sheet is next laid out.
        cBS.d1(B(), "confirmation_incentive_net");
        cBS.ruleType = "NET";
        // Two spaces separate the verb from the package title, e.g. "Activate  Net 1GB".
        cBS.description = U(R.string.activate) + "  ".concat(packge.getTitle());
        cBS.title = U(R.string.incentive_net_tab);
        final String positiveBtn = U(R.string.buy);
        final String negativeBtn = U(R.string.cancel);
        cBS.positiveText = positiveBtn;
        cBS.negativeText = negativeBtn;
        cBS.amount = AppUtils.formatPrice(C(), packge.getAmount());
        cBS.positiveListener = new NetConfirmPositiveListener(this, packge, button1, cBS);
        cBS.negativeListener = new NetConfirmNegativeListener(this, packge, cBS);
    }

    /**
     * Keeps the activate button usable only while the terms checkbox is ticked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activateBtn.setClickable(true);
            activateBtn.setEnabled(true);
        } else {
            activateBtn.setClickable(false);
            activateBtn.setEnabled(false);
        }
    }


    @Override
    @OnClick({R.id.request_btn_activate_incentive_net_packages_fragment, R.id.share_hamrahi_net_package_iv})
    public void onClick(View view) {
        // Ignores the click entirely when the activity throttles repeated taps.
        if (((BaseActivity) z()).isClickAllowed())
            switch (view.getId()) {
                case R.id.request_btn_activate_incentive_net_packages_fragment:
                    AnalyticsTracker.logEvent("activate_incentive_net");
                    // Rechecked here because the button can be clicked through the share binding
                    // path or before the checkbox listener is attached.
                    if (netCheckBox.isChecked()) {
                        AnalyticsTracker.logClick(new ClickTracker("activate_incentive_package_checkbox", TAG));
                        activateBtn.startLoading();
                        m io = k.b.y.a.b;
                        // Activation type "2" matches the net list requested in B0.
                        n request = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateIncentive("2"))
                                .n(io).r(io).i(k.b.s.a.a.a());
                        ActivateNetObserver observer = new ActivateNetObserver(this);
                        request.b(observer);
                        disposables.c(observer);
                    }
                default:
            }

    }

    /**
     * Buys the given package by its topup code, showing the activity loading state until the
     * observer reports back.
     */
    @Override
    public <T> void purchasePackage(T packge) {
        AllPackagesResult.Result.Data packge1 = (AllPackagesResult.Result.Data) packge;

        ((BaseActivity) I0()).showLoading();
        String topupCode = packge1.getTopupCode();
        String displayName = packge1.getTitle();
        long amount = packge1.getAmount();
        // Single-element array so the observer can set the error flag and this method's caller
        // state can share it.
        final boolean[] isError = {false};

        m io = k.b.y.a.b;
        // Scheduler setup is applied inside the retry wrapper here, the reverse of the order used
        // in B0.
        n request = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(AppUtils.createSingle(topupCode).n(io), io));
        NetPurchaseObserver observer = new NetPurchaseObserver(this, isError, displayName, amount);
        request.b(observer);
        disposables.c(observer);
    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logScreenView("incentive_net", IncentiveNetFragment.class.getSimpleName());
    }
}
