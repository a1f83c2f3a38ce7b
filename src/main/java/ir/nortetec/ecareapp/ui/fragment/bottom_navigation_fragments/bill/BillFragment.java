/*
 * Bills screen of the bottom navigation: a three-page ViewPager2 with tabs for credit increase,
 * installments and the final/mid-term bill, plus a services menu that fires account requests.
 * onCreateView binds the views and marks the bill item in MainActivity's bottom menu.
 * onViewCreated builds the pages, joins them to the tabs and picks the start page from the
 * arguments. A chosen service arrives in onBillServiceSelected, which either opens the bill
 * history or sends a request whose ResultObserver closes the loading dialog and reports the
 * outcome. Those observers collect in disposables, which go to the activity in onDestroyView.
 */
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


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.model.refund.RefundAmountResult;
import ir.nortetec.ecareapp.data.repository.BenefitsRequest;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.HotlineRequest;
import ir.nortetec.ecareapp.data.repository.MajlesRequest;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.DiagramActivity;
import ir.nortetec.ecareapp.ui.activity.HistoryDetailsContainerActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;
import ir.nortetec.ecareapp.ui.fragment.AutomaticRefundFragment;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.fragment.BillServicesBottomSheet;
import ir.nortetec.ecareapp.ui.model.bill.BillServiceType;
import ir.nortetec.ecareapp.ui.model.history.HistoryDetailType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.util.BillActionListener;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.navigation.Navigation;

public class BillFragment extends BaseRoutingFragment implements View.OnClickListener, BillActionListener {
    public static final String TAG = BillFragment.class.getName();
    /**
     * Holds the ResultObservers of service requests so they can be handed off together when the
     * view is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.bills_tab_layout_bill_fragment)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager_bill_fragment)
    public ViewPager2 viewPager;

    /**
     * Pages in tab order; as a field it outlives a view recreation, so it is cleared before being
     * refilled.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The latest services sheet, kept so a chosen service can dismiss it; null until the menu icon
     * is first clicked.
     */
    public BillServicesBottomSheet servicesBottomSheet;

    /**
     * Static, so the refund screen can be opened for a given BillFragment from outside; only that
     * fragment's activity is used, to reach its fragment manager.
     */
    public static void showAutomaticRefund(BillFragment fragment, RefundAmountResult
            automaticRefundAmount, Boolean isDepositRefund) {
        long refundAmount = 0L;
        // Any failure while reading the amount, e.g. a null result or data object, is logged and
        // leaves the amount at 0, so the screen still opens.
        try {
            refundAmount = automaticRefundAmount.getResult().getData().getRefundAmount();
            // Negative amounts are shown as zero: -1500 becomes 0, while 1500 passes through.
            if (refundAmount < 0)
                refundAmount = 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }

        AutomaticRefundFragment automaticRefundFragment = new AutomaticRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("automatic_refund_amount", refundAmount);
        // Unboxed by putBoolean, so callers must pass a non-null value.
        bundle.putBoolean("isDepositRefund", isDepositRefund);
        automaticRefundFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = CommonUtils.animatedTransaction(fragment.requireActivity().getSupportFragmentManager(),
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);
        // add keeps the current screen under the refund page in container_full_page, and the
        // back-stack entry lets Back remove it again.
        beginTransaction.add(R.id.container_full_page, automaticRefundFragment);
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context con = inflater.getContext();
        // Inflated without attaching; container supplies only the layout params, and the fragment
        // manager attaches the view.
        LayoutInflater localInflater = LayoutInflater.from(con);
        // Inflate the layout for this fragment
        View view = localInflater.inflate(R.layout.bills_fragment, container, false);
        ButterKnife.bind(this, view);

        // the bill tab is the selected one
        MainActivity activity = (MainActivity) getActivity();
        activity.setSelectedMenuIcon(activity.bottomNavigationView.getMenu().findItem(R.id.bill_fragment));
        // Both the selected item and the icons are updated, so the host must be a MainActivity
        // with its bottom navigation already built.
        MainActivity.updateMenuIcons(activity, activity.items, R.id.bill_fragment);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.logScreenView(BillFragment.class.getSimpleName());
        // Cleared first because onViewCreated runs again each time the view is recreated while
        // this list survives; without the clear, the pager would get 6 pages for 3 titles and
        // labelling tab 3 would fail.
        fragments.clear();
        fragments.add(new IncreaseCreditFragment());
        fragments.add(new InstallmentFragment());
        // The third page is the final/mid-term container; when open_final_term is set in this
        // fragment's arguments it gets its own open_final_term argument, otherwise it gets none.
        if (getArguments() != null) {
            if (getArguments().getBoolean("open_final_term")) {
                Fragment finalMidTermFragment = new FinalMidTermContainerFragment();
                Bundle finalTermArgs = new Bundle();
                finalTermArgs.putBoolean("open_final_term", true);
                finalMidTermFragment.setArguments(finalTermArgs);
                fragments.add(finalMidTermFragment);
            } else
                fragments.add(new FinalMidTermContainerFragment());
        } else {
            fragments.add(new FinalMidTermContainerFragment());
        }
        // Titles must line up with the fragments list by index, since the mediator labels tab N
        // with tabTitles.get(N).
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getActivity().getString(R.string.increase_credit_tab));
        tabTitles.add(getActivity().getString(R.string.section_tab));
        tabTitles.add(getActivity().getString(R.string.bnm_bill));

        BillPagerAdapter viewPagerAdapter = new BillPagerAdapter(
                getChildFragmentManager(),
                fragments,
                getLifecycle());
        viewPager.setAdapter(viewPagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
        // Start page: "open_chart_fragment_value" or "open_final_bill_fragment_value" under
        // open_other_fragments_in_bills selects page 2 and any other value selects page 0; failing
        // that, is_from_route selects page 1; with neither, or with no arguments, page 2 is shown
        // without scroll animation.
        if (getArguments() != null) {
            // Any Serializable is accepted and compared through its toString(), so an enum or a
            // String whose text matches works.
            if (getArguments().getSerializable("open_other_fragments_in_bills") != null) {
                String openFragment = getArguments().getSerializable("open_other_fragments_in_bills").toString();

                if (openFragment.equals("open_chart_fragment_value")) {
                    // Posted to the pager's queue, so the page change runs after the adapter and
                    // mediator set-up above.
                    viewPager.post(() -> viewPager.setCurrentItem(2));
                } else if (openFragment.equals("open_final_bill_fragment_value")) {
                    viewPager.post(() -> viewPager.setCurrentItem(2));
                } else {
                    viewPager.post(() -> viewPager.setCurrentItem(0));
                }
            } else if (getArguments().getBoolean("is_from_route")) {
                viewPager.post(() -> viewPager.setCurrentItem(1));
            } else {
                viewPager.post(() -> viewPager.setCurrentItem(2, false));
            }
        } else {
            viewPager.post(() -> viewPager.setCurrentItem(2, false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a registered request, whatever the request code.
        if (resultCode == Activity.RESULT_OK)
            showSuccessSnackbar(getString(R.string.your_request_has_been_registered));
    }

    @Override
    public void onBillServiceSelected(BillServiceType service) {
        String message = "setOnBillServiceSelected: " + service;
        // Selections that arrive while isFragmentActive() is false are ignored.
        if (isFragmentActive()) {
            // Ordinal of the option chosen in the services bottom sheet
            switch (service.ordinal()) {
                // Cases follow BillServiceType's declaration order, so reordering its constants
                // changes which action runs; an ordinal above 4 does nothing.
                case 0: {
                    AnalyticsTracker.logEvent("bill_details");
                    AnalyticsTracker.logScreenView("BillHistory");
                    AnalyticsTracker.logEvent("bill_history");
                    Intent intent = new Intent(getContext(), HistoryDetailsContainerActivity.class);
                    intent.putExtra("history_detail_type", HistoryDetailType.BILL);
                    startActivity(intent);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 1: {
                    ((BaseActivity) requireActivity()).showLoadingDialog();
                    // Cases 1, 2 and 4 share one shape. The request object runs as a Callable on
                    // the io scheduler, and any error is replaced by the Single that ProfileMapper
                    // returns for it. The result is then wrapped in
                    // CommonUtils.retryWithDelayOn(2, 2000, …).
                    RequestFactory customerRepository = DataManager.getInstance().getRequestFactory();
                    Single<ResultWithOutData> hotlineRequest = Single.fromCallable(new HotlineRequest(customerRepository));
                    Scheduler scheduler = Schedulers.io();
                    // Unlike cases 2 and 4, the retried Single goes through applySchedulers once
                    // more instead of observeOn(mainThread).
                    Single<ResultWithOutData> hotlineSingle = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                            CommonUtils.applySchedulers(hotlineRequest.subscribeOn(scheduler), scheduler)
                                    .onErrorResumeNext(new ProfileMapper<ResultWithOutData>(customerRepository)), scheduler), scheduler);
                    ResultObserver hotlineObserver = new ResultObserver(getString(R.string.your_request_has_been_registered));
                    hotlineSingle.subscribe(hotlineObserver);
                    // Added so that a request still running when the view is destroyed is among
                    // those handed to the activity in onDestroyView.
                    disposables.add(hotlineObserver);
                    // The sheet is dismissed right after the request starts, not when it finishes;
                    // the loading dialog covers the wait.
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 2: {
                    ((BaseActivity) requireActivity()).showLoadingDialog();
                    RequestFactory serviceRepository = DataManager.getInstance().getRequestFactory();
                    Single<ResultWithOutData> benefitsRequest = Single.fromCallable(new BenefitsRequest(serviceRepository));
                    Scheduler scheduler = Schedulers.io();
                    // observeOn(mainThread) delivers the result on the UI thread, which
                    // ResultObserver needs for the dialog and snackbar.
                    Single<ResultWithOutData> benefitsSingle = CommonUtils.retryWithDelayOn(2, 2000,
                            CommonUtils.applySchedulers(benefitsRequest.subscribeOn(scheduler), scheduler)
                                    .onErrorResumeNext(new ProfileMapper<ResultWithOutData>(serviceRepository)), scheduler)
                            .observeOn(AndroidSchedulers.mainThread());
                    ResultObserver benefitsObserver = new ResultObserver(getString(R.string.your_request_has_been_registered));
                    benefitsSingle.subscribe(benefitsObserver);
                    disposables.add(benefitsObserver);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 3: {
                    ((BaseActivity) requireActivity()).showLoadingDialog();
                    // Pre-activation calls the operator service directly, uses retryWithDelay and
                    // has no ProfileMapper fallback, so its errors reach ResultObserver.onError
                    // with no replacement Single.
                    Single<ResultWithOutData> preActivationRequest = CommonUtils.retryWithDelay(2, 2000,
                            DataManager.getInstance()
                                    .getOperatorService()
                                    .requestPreActivation());
                    Scheduler scheduler = Schedulers.io();
                    Single<ResultWithOutData> preActivationSingle = CommonUtils.applySchedulers(preActivationRequest.subscribeOn(scheduler), scheduler);
                    ResultObserver preActivationObserver = new ResultObserver(getString(R.string.your_request_has_been_registered));
                    preActivationSingle.subscribe(preActivationObserver);
                    disposables.add(preActivationObserver);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
                case 4: {
                    ((BaseActivity) requireActivity()).showLoadingDialog();
                    RequestFactory serviceRepository = DataManager.getInstance().getRequestFactory();
                    Single<ResultWithOutData> majlesRequest = Single.fromCallable(new MajlesRequest(serviceRepository));
                    Scheduler scheduler = Schedulers.io();
                    Single<ResultWithOutData> majlesSingle = CommonUtils.retryWithDelayOn(2, 2000,
                            CommonUtils.applySchedulers(majlesRequest.subscribeOn(scheduler), scheduler)
                                    .onErrorResumeNext(new ProfileMapper<ResultWithOutData>(serviceRepository)), scheduler)
                            .observeOn(AndroidSchedulers.mainThread());
                    ResultObserver majlesObserver = new ResultObserver(getString(R.string.your_request_has_been_registered));
                    majlesSingle.subscribe(majlesObserver);
                    disposables.add(majlesObserver);
                    if (servicesBottomSheet != null)
                        servicesBottomSheet.dismiss();
                    break;
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first, so each return to this screen counts again.
        AnalyticsTracker.logScreenView("bill", BillFragment.class.getSimpleName());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every request observer collected in disposables is handed to the activity's
        // disposeSubscription when the view goes away; requireActivity() needs the fragment to be
        // still attached at this point.
        if (disposables != null)
            ((BaseActivity) requireActivity()).disposeSubscription(disposables);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Dispatches by id; the binding class attaches this handler to the diagram and
        // services-menu icons.
        switch (view.getId()) {
            case R.id.diagram_iv_bill_fragment:
                Intent intent = new Intent(getContext(), DiagramActivity.class);
                startActivity(intent);
                break;
            case R.id.services_menu_iv_bill_fragment:
                // A new sheet is built on every click and replaces the stored one; its callback is
                // onBillServiceSelected.
                servicesBottomSheet = new BillServicesBottomSheet(
                        requireContext(),
                        this::onBillServiceSelected);
                break;
        }
    }

    @Override
    public void navigateToHome() {
        // Needs the fragment's view, so it works only between onCreateView and onDestroyView.
        Navigation.findNavController(getView()).navigate(R.id.home_fragment, null, null);
    }

    /** A service request's answer: the loading ends and the user is told how it went. */
    public class ResultObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * Text shown on success; every caller passes the registered-request string.
         */
        public final String successMessage;

        public ResultObserver(String successMessage) {
            this.successMessage = successMessage;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            ((BaseActivity) requireActivity()).dismissLoadingDialog();
            // The dialog is dismissed before the message on both paths, matching the
            // showLoadingDialog call made before each request.
            showSuccessSnackbar(successMessage);
        }

        @Override
        public void onError(Throwable e) {
            ((BaseActivity) requireActivity()).dismissLoadingDialog();
            // How the failure is shown is left to handleError.
            handleError(e);
        }
    }
}
