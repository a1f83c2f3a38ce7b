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

import k.b.m;
import k.b.n;
import k.b.t.a;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveSmsFragment.ActivateSmsObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveSmsFragment.SmsConfirmNegativeListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveSmsFragment.SmsConfirmPositiveListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveSmsFragment.SmsPackagesObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveSmsFragment.SmsPurchaseObserver;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment2;
import ir.nortetec.ecareapp.ui.listener.PackageActionListener;
import ir.nortetec.ecareapp.ui.listener.PackageActionListener2;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * Fragment listing incentive SMS packages with the same terms-gated activate and buy flow as the
 * net fragment.
 */
public class IncentiveSmsFragment extends BaseFragment2 implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PackageActionListener2, PackageActionListener<AllPackagesResult.Result.Data> {

    /**
     * Class name as tag, so renaming the class changes it.
     */
    public static final String TAG = IncentiveSmsFragment.class.getSimpleName();

    @BindView(R.id.checkbox_sms_packages_incentive_fragment)
    public CheckBox smsCheckBox;
    @BindView(R.id.activate_btn_sms_incentive_fragment)
    public LoadingButton activateSms;
    @BindView(R.id.loading_incentive_sms_fragment)
    public SpinKitView loading;
    @BindView(R.id.empty_box_iv_incentive)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_hint_tv_incentive)
    public TextView emptyHint;
    @BindView(R.id.sms_incentive_rv)
    public RecyclerView smsRv;

    /**
     * Empty unless set before the view is created; an empty code skips the name lookup.
     */
    public String offerCode = "";
    public String offerName = "";
    public ArrayList<AllPackagesResult.Result.Data> packageList;
    public Unbinder unbinder;
    /**
     * Collects request observers so m0 can cancel all of them at once.
     */
    public a disposables = new a();

    @Override
    public View k0(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        // The view is not attached here; the host attaches the returned view.
        View v = inflater.inflate(R.layout.fragment_incentive_sms, container, false);
        unbinder = ButterKnife.bind(this, v);
        sendScreenView(IncentiveSmsFragment.class.getSimpleName());
        return v;
    }

    /**
     * Unlike the net fragment, the checkbox listener is attached before the list request starts.
     */
    @Override
    public void B0(View view, Bundle savedInstanceState) {
        smsCheckBox.setOnCheckedChangeListener(this);

        // Resolve the offer name from the offer code when it is missing
        if (offerName == null && offerCode.length() > 0)
            offerName = ((BaseActivity) z()).getSimType2(offerCode.substring(1)).name();

        m io = k.b.y.a.b;
        n request = CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().getIncentives("3", offerCode)).n(io), io);
        SmsPackagesObserver observer = new SmsPackagesObserver(this);
        request.b(observer);
        disposables.c(observer);

    }

    /**
     * Disposes requests through the activity, then unbinds so no callback touches cleared view
     * fields.
     */
    @Override
    public void m0() {
        E = true;
        ((BaseActivity) z()).disposeSafely(disposables);
        // Unbind throws on a second call, so this must run once per bind.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Builds the purchase confirmation sheet whose listeners handle buy and cancel for the given
     * package.
     */
    @Override
    public void showConfirmation(Object packg, Object button) {
        ThreeDotsLoadingButton smsButton = (ThreeDotsLoadingButton) button;
        AllPackagesResult.Result.Data packge = (AllPackagesResult.Result.Data) packg;

        ConfirmationWithRulesBottomSheet cBS = ConfirmationWithRulesBottomSheet.newInstance();
        // Uses the tag "confirmation"; the net fragment uses "confirmation_incentive_net".
        cBS.d1(B(), "confirmation");
        cBS.ruleType = "SMS";
        // Two spaces separate the verb from the title.
        cBS.description = U(R.string.activate) + "  ".concat(packge.getTitle());
        cBS.title = U(R.string.incentive_sms_tab);
        final String positiveBtn = U(R.string.buy);
        final String negativeBtn = U(R.string.cancel);
        cBS.positiveText = positiveBtn;
        cBS.negativeText = negativeBtn;
        cBS.amount = AppUtils.formatPrice(C(), packge.getAmount());
        cBS.positiveListener = new SmsConfirmPositiveListener(this, packge, smsButton, cBS);
        cBS.negativeListener = new SmsConfirmNegativeListener(this, packge, cBS);
    }

    /**
     * The activate button is usable only while the terms checkbox is ticked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activateSms.setClickable(true);
            activateSms.setEnabled(true);
        } else {
            activateSms.setClickable(false);
            activateSms.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.activate_btn_sms_incentive_fragment, R.id.share_hamrahi_sms_package_iv})
    public void onClick(View view) {
        // Taps are dropped entirely when the activity throttles clicks.
        if (((BaseActivity) z()).isClickAllowed())
            switch (view.getId()) {
                case R.id.activate_btn_sms_incentive_fragment:
                    // When the box is unticked the user gets a hint snackbar instead of a request.
                    if (smsCheckBox.isChecked()) {
                        AnalyticsTracker.logEvent("activate_incentive_package_checkbox");
                        activateSms.startLoading();

                        m io = k.b.y.a.b;
                        // Activation type "3" matches the SMS list requested in B0.
                        n request = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateIncentive("3"))
                                .n(io).r(io).i(k.b.s.a.a.a());
                        ActivateSmsObserver observer = new ActivateSmsObserver(this);
                        request.b(observer);
                        disposables.c(observer);
                    } else {
                        ((BaseActivity) z()).showErrorSnackbar(U(R.string.accept_hamrahi_terms_hint));
                    }
                default:
            }

    }

    /**
     * Buys the package by its topup code; the loading state stays until the observer reports.
     */
    @Override
    public <T> void purchasePackage(T packge) {
        AllPackagesResult.Result.Data packge1 = (AllPackagesResult.Result.Data) packge;

        ((BaseActivity) I0()).showLoading();
        String topupCode = packge1.getTopupCode();
        String displayName = packge1.getTitle();
        long amount = packge1.getAmount();
        // Single-element array lets the observer record an error through a final reference.
        final boolean[] isError = {false};

        m io = k.b.y.a.b;
        n request = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(AppUtils.createSingle(topupCode).n(io), io));
        SmsPurchaseObserver observer = new SmsPurchaseObserver(this, isError, displayName, amount);
        request.b(observer);
        disposables.c(observer);
    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logScreenView("incentive_sms", IncentiveSmsFragment.class.getSimpleName());
    }
}
