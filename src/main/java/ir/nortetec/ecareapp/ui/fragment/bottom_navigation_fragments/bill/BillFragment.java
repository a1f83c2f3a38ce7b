package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import g.i.b.f_2;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.model.refund.RefundAmountResult;
import ir.nortetec.ecareapp.data.repository.BenefitsRequest;
import ir.nortetec.ecareapp.data.repository.CustomerRepository;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.HotlineRequest;
import ir.nortetec.ecareapp.data.repository.MajlesRequest;
import ir.nortetec.ecareapp.data.repository.ServiceRepository;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.DiagramActivity;
import ir.nortetec.ecareapp.ui.activity.HistoryDetailsContainerActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;
import ir.nortetec.ecareapp.ui.fragment.AutomaticRefundFragment;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment2;
import ir.nortetec.ecareapp.ui.fragment.BillServicesBottomSheet;
import ir.nortetec.ecareapp.ui.model.bill.BillServiceType;
import ir.nortetec.ecareapp.ui.model.history.HistoryDetailType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.util.BillActionListener;

import java.util.ArrayList;

import k.b.n_2;
import k.b.t.a;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

/**
 * Bills screen with a three-page tabbed pager, plus a services sheet whose choices start network
 * requests tracked in disposables.
 */
public class BillFragment extends BaseFragment2 implements View.OnClickListener, BillActionListener {
    public static final String TAG = BillFragment.class.getName();
    /**
     * Every request subscription is added here so that m0 can dispose all of them together.
     */
    public a disposables = new a();
    @BindView
    public TabLayout tabLayout;
    @BindView
    public ViewPager2 viewPager;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public BillServicesBottomSheet servicesBottomSheet;

    /**
     * A refund amount that is negative, or that cannot be read because of any exception along the
     * result chain, is passed on as 0. For example, -1500 becomes 0 and 1500 stays 1500.
     */
    public static void showAutomaticRefund(BillFragment fragment, RefundAmountResult
            automaticRefundAmount, Boolean isDepositRefund) {
        long refundAmount = 0L;
        try {
            refundAmount = automaticRefundAmount.getResult().getData().getRefundAmount();
            if (refundAmount < 0)
                refundAmount = 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }

        AutomaticRefundFragment automaticRefundFragment = new AutomaticRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("automatic_refund_amount", refundAmount);
        bundle.putBoolean("isDepositRefund", isDepositRefund);
        automaticRefundFragment.P0(bundle);
        FragmentTransaction beginTransaction = CommonUtils.animatedTransaction(fragment.I0().D(),
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);
        beginTransaction.b(R.id.container_full_page, automaticRefundFragment);
        beginTransaction.d(null);
        beginTransaction.e();
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context con = inflater.getContext();
        LayoutInflater localInflater = LayoutInflater.from(con);
        // Inflate the layout for this fragment
        View view = localInflater.inflate(R.layout.bills_fragment, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity) z()).updateBottomNavigation();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.logScreenView(BillFragment.class.getSimpleName());
        // The three pages and the three titles below are listed in matching order. Adding or
        // moving a page needs the same change in tabTitles.
        fragments.add(new IncreaseCreditFragment());
        fragments.add(new InstallmentFragment());
        // open_final_term is forwarded only to the third page, and only when the arguments carry
        // it as true.
        if (f != null) {
            if (f.getBoolean("open_final_term")) {
                Fragment finalMidTermFragment = new FinalMidTermContainerFragment();
                Bundle finalTermArgs = new Bundle();
                finalTermArgs.putBoolean("open_final_term", true);
                finalMidTermFragment.P0(finalTermArgs);
                fragments.add(finalMidTermFragment);
            } else
                fragments.add(new FinalMidTermContainerFragment());
        } else {
            fragments.add(new FinalMidTermContainerFragment());
        }
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(z().getString(R.string.increase_credit_tab));
        tabTitles.add(z().getString(R.string.section_tab));
        tabTitles.add(z().getString(R.string.bnm_bill));

        BillPagerAdapter viewPagerAdapter = new BillPagerAdapter(
                B(),
                fragments,
                P);
        viewPager.setAdapter(viewPagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(tabTitles)).a();
        if (f != null) {
            if (f.getSerializable("open_other_fragments_in_bills") != null) {
                String openFragment = f.getSerializable("open_other_fragments_in_bills").toString();

                // Tab selection is posted to the pager so it runs after the adapter and mediator
                // set up above.
                if (openFragment.equals("open_chart_fragment_value")) {
                    viewPager.post(new ChartTabRunnable(this));
                }
                if (openFragment.equals("open_final_bill_fragment_value")) {
                    viewPager.post(new FinalBillTabRunnable(this));
                } else {
                    viewPager.post(new OtherFragmentTabRunnable(this));
                }
            } else if (f.getBoolean("is_from_route")) {
                viewPager.post(new RouteTabRunnable(this));
            } else {
                viewPager.post(new NoExtrasTabRunnable(this));
            }
        } else {
            viewPager.post(new NoArgumentsTabRunnable(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK shows the same success message; the request code is not
        // checked.
        if (resultCode == Activity.RESULT_OK)
            showSuccessSnackbar(U(R.string.your_request_has_been_registered));
    }

    @Override
    public void onBillServiceSelected(BillServiceType service) {
        String message = "setOnBillServiceSelected: " + service;
        // While the fragment is not active the selection is ignored and the sheet stays open.
        if (isFragmentActive()) {
            // Ordinal of the option chosen in the services bottom sheet
            switch (service.ordinal()) {
                // Branches follow BillServiceType's declaration order, so reordering its constants
                // changes which service runs.
                case 0: {
                    AnalyticsTracker.logEvent("bill_details");
                    AnalyticsTracker.logScreenView("BillHistory");
                    AnalyticsTracker.logEvent("bill_history");
                    Intent intent = new Intent(C(), HistoryDetailsContainerActivity.class);
                    intent.putExtra("history_detail_type", HistoryDetailType.BILL);
                    V0(intent);
                    // servicesBottomSheet is set only from the services-menu tap, so before that
                    // tap there is nothing to dismiss.
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 1: {
                    ((BaseActivity) I0()).showLoadingDialog();
                    CustomerRepository customerRepository = DataManager.getInstance().getCustomerRepository();
                    n_2 hotlineRequest = n_2.f(new HotlineRequest(customerRepository));
                    k.b.m_2 scheduler = k.b.y.a.b;
                    n_2 hotlineSingle = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                            CommonUtils.applySchedulers(hotlineRequest.o(scheduler), scheduler)
                                    .k(new ProfileMapper(customerRepository)), scheduler), scheduler);
                    HotlineObserver hotlineObserver = new HotlineObserver(this);
                    hotlineSingle.b(hotlineObserver);
                    // Registering the observer lets m0 stop the request when the fragment goes
                    // away.
                    disposables.c(hotlineObserver);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 2: {
                    ((BaseActivity) I0()).showLoadingDialog();
                    ServiceRepository serviceRepository = DataManager.getInstance().getServiceRepository();
                    n_2 benefitsRequest = n_2.f(new BenefitsRequest(serviceRepository));
                    k.b.m_2 scheduler = k.b.y.a.b;
                    n_2 benefitsSingle = CommonUtils.retryWithDelayOn(2, 2000,
                            CommonUtils.applySchedulers(benefitsRequest.o(scheduler), scheduler)
                                    .k(new ProfileMapper(serviceRepository)), scheduler)
                            .j(k.b.s.a.a.a());
                    BenefitsObserver benefitsObserver = new BenefitsObserver(this);
                    benefitsSingle.b(benefitsObserver);
                    disposables.c(benefitsObserver);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 3: {
                    ((BaseActivity) I0()).showLoadingDialog();
                    n_2 preActivationRequest = CommonUtils.retryWithDelay(2, 2000,
                            DataManager.getInstance()
                                    .getPreActivationRepository()
                                    .requestPreActivation());
                    k.b.m_2 scheduler = k.b.y.a.b;
                    n_2 preActivationSingle = CommonUtils.applySchedulers(preActivationRequest.o(scheduler), scheduler);
                    PreActivationObserver preActivationObserver = new PreActivationObserver(this);
                    preActivationSingle.b(preActivationObserver);
                    disposables.c(preActivationObserver);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 4: {
                    ((BaseActivity) I0()).showLoadingDialog();
                    ServiceRepository serviceRepository = DataManager.getInstance().getServiceRepository();
                    n_2 majlesRequest = n_2.f(new MajlesRequest(serviceRepository));
                    k.b.m_2 scheduler = k.b.y.a.b;
                    n_2 majlesSingle = CommonUtils.retryWithDelayOn(2, 2000,
                            CommonUtils.applySchedulers(majlesRequest.o(scheduler), scheduler)
                                    .k(new ProfileMapper(serviceRepository)), scheduler)
                            .j(k.b.s.a.a.a());
                    MajlesObserver majlesObserver = new MajlesObserver(this);
                    majlesSingle.b(majlesObserver);
                    disposables.c(majlesObserver);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
            }
        }

    }

    @Override
    public void x0() {
        super.x0();
        AnalyticsTracker.logScreenView("bill", BillFragment.class.getSimpleName());

    }

    @Override
    public void m0() {
        E = true;
        // Every subscription added during this fragment's life is disposed in one call.
        if (disposables != null)
            ((BaseActivity) I0()).disposeSubscription(disposables);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diagram_iv_bill_fragment:
                Intent intent = new Intent(C(), DiagramActivity.class);
                V0(intent);
                break;
            case R.id.services_menu_iv_bill_fragment:
                // Each tap creates a new sheet and replaces the stored one, so only the latest
                // sheet is dismissed after a selection.
                servicesBottomSheet = new BillServicesBottomSheet(
                        K0(),
                        this::onBillServiceSelected);
                break;
        }
    }

    @Override
    public void navigateToHome() {
        f_2.v(G).d(R.id.home_fragment, null, null);
    }
}
