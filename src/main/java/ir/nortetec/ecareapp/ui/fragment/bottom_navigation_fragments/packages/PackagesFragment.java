package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.ActivePackageDetails;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.DiagramActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.PackageHistoryActivity;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.GenericActivePackagesAdapter;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.api.ActivePackagesCallable;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.StopRenewalCallable;
import ir.nortetec.ecareapp.ui.adapter.packages.PackagesPagerAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment.BuyPackageActionRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment.BuyPackageClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment.DefaultPageRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment.OpenFromHomeRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment.SelectedTabRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment.StopRenewalConsumer;
import ir.nortetec.ecareapp.ui.listener.ActionListener;
import ir.nortetec.ecareapp.ui.model.packages.PackageAdapterType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class PackagesFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = PackagesFragment.class.getName();
    public ArrayList<Fragment> fragments;
    @BindView(R.id.buyPackageBtn)
    public Button buyPackageBtn;
    @BindView(R.id.packagesTab)
    public TabLayout packagesTab;
    @BindView(R.id.packagesViewpager)
    public ViewPager2 packagesViewPager;
    @BindView(R.id.loadingView)
    public SpinKitView loadingView;
    public int selectedTab = 0;
    public Unbinder unbinder;
    public PackagesPagerAdapter pagerAdapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    public BroadcastReceiver packageChangeReceiver;
    public ActiveSmsPackageFragment smsPackageFragment;
    public ActiveInternetPackageFragment internetPackageFragment;
    public ActiveVoicePackageFragment voicePackageFragment;
    public int voiceTabIndex = 1;
    public int internetTabIndex = 2;

    // Installs empty adapters in all three lists; every one of them uses the NET type.
    public static void setupAdapters(PackagesFragment fragment) {
        ActiveInternetPackageFragment internetPackageFragment = fragment.internetPackageFragment;
        GenericActivePackagesAdapter internetAdapter = new GenericActivePackagesAdapter(PackageAdapterType.NET,
                new ArrayList<ActivePackageDetails.Result.Data>(), internetPackageFragment);
        RecyclerView notrinoPackageRv = internetPackageFragment.notrinoPackageRv;
        if (notrinoPackageRv != null)
            notrinoPackageRv.setAdapter(internetAdapter);

        ActiveSmsPackageFragment smsPackageFragment = fragment.smsPackageFragment;
        GenericActivePackagesAdapter smsAdapter = new GenericActivePackagesAdapter(PackageAdapterType.NET,
                new ArrayList<ActivePackageDetails.Result.Data>(), smsPackageFragment);
        RecyclerView smsPackageRv = smsPackageFragment.smsPackageRv;
        if (smsPackageRv != null)
            smsPackageRv.setAdapter(smsAdapter);

        ActiveVoicePackageFragment voicePackageFragment = fragment.voicePackageFragment;
        GenericActivePackagesAdapter voiceAdapter = new GenericActivePackagesAdapter(PackageAdapterType.NET,
                new ArrayList<ActivePackageDetails.Result.Data>(), voicePackageFragment);
        RecyclerView conversationPackageRv = voicePackageFragment.conversationPackageRv;
        if (conversationPackageRv != null)
            conversationPackageRv.setAdapter(voiceAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts before the child fragment fields below are assigned; the request result
        // is delivered on the main thread later, after this method has returned and those fields
        // are set.
        loadActivePackages();

        // The pager is built from the list filled in g0, so g0 must have run before this view is
        // created.
        pagerAdapter = new PackagesPagerAdapter(A(), fragments, P);
        packagesViewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(packagesTab, packagesViewPager, (tab, position) -> {
            // Initial tab titles
            switch (position) {
                case 0:
                    tab.b(T(R.string.sms));
                    break;

                case 1:
                    tab.b(T(R.string.conversation));
                    break;

                case 2:
                    tab.b(T(R.string.internet_tab));
                    break;
            }
        }).a();
        // A limit of 3 keeps all three tabs alive, so the background reload can reach every child
        // fragment's views.
        packagesViewPager.setOffscreenPageLimit(3);
        packagesViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // With no arguments the default page is chosen; otherwise an explicit tab_position wins
        // over the open-from-home flag, and only one of them is applied.
        if (this.f == null)
            packagesViewPager.post(new DefaultPageRunnable(this));

        else if (this.f.get("tab_position") != null && packagesViewPager != null) {
            selectedTab = this.f.getInt("tab_position");
            packagesViewPager.post(new SelectedTabRunnable(this));
        } else if (this.f.getSerializable("open_notrino_packages_from_home ") != null &&
                this.f.getSerializable("open_notrino_packages_from_home ").toString().equals("open_notrino_packages_from_home_value")) {

            packagesViewPager.post(new OpenFromHomeRunnable(this));
        }

        // The child fragment references are taken from the pager adapter at the same indices the
        // tab mediator titles use: 0 is SMS, voiceTabIndex is voice and internetTabIndex is
        // internet.
        smsPackageFragment = ((ActiveSmsPackageFragment) pagerAdapter.createFragment(0));
        internetPackageFragment = ((ActiveInternetPackageFragment) pagerAdapter.createFragment(internetTabIndex));
        voicePackageFragment = (ActiveVoicePackageFragment) pagerAdapter.createFragment(voiceTabIndex);

        buyPackageBtn.setOnClickListener(new BuyPackageClickListener(this));

        Context contextPackage = view.getContext();
        //region broadcast receiver
        packageChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setupAdapters(PackagesFragment.this);
                loadActivePackages();

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("updater_after_purchase");
        filter.addAction("voice_package_activate");
        filter.addAction("net_package_activate");
        filter.addAction("sms_package_activate");
        // Registered on every view creation and removed in l0; registration and removal must stay
        // paired to avoid a leaked receiver.
        LocalBroadcastManager.getInstance(contextPackage).registerReceiver(packageChangeReceiver, filter);
        //endregion


        if (f != null && f.getString("buy_package_action") != null && f.getString("buy_package_action").equals("open_package_bottom_sheet")) {
            packagesViewPager.post(new BuyPackageActionRunnable(this));
            buyPackageBtn.performClick();
        }


    }


    @Override
    public void g0(Bundle savedInstanceState) {
        super.g0(savedInstanceState);

        setScreenName(PackagesFragment.class.getSimpleName());
        // The order here fixes the tab positions: SMS 0, voice 1, internet 2, matching
        // voiceTabIndex and internetTabIndex.
        fragments = new ArrayList<>();

        fragments.add(new ActiveSmsPackageFragment());
        fragments.add(new ActiveVoicePackageFragment());
        fragments.add(new ActiveInternetPackageFragment());


    }


    @Override
    public void onBackPressed() {
        if (!(y() instanceof SimpleHomeActivity))
            g.i.b.f_2.v(G).d(R.id.home_fragment, null, null);

    }

    /**
     * The host is cast to MainActivity, so this fragment assumes it is shown inside that activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packages_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);


        ((MainActivity) y()).onFragmentViewCreated();


        return view;
    }

    @Override
    public void k0() {

        E = true;

        // The frame is hidden only when the back stack is empty and the host is
        // SimpleHomeActivity.
        if (y().C().K() == 0) {
            if (y() instanceof SimpleHomeActivity)
                ((SimpleHomeActivity) y()).frameLayout.setVisibility(View.GONE);
        }


        // Views are unbound and pending requests are dropped here, so later callbacks do not touch
        // released views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposables != null) {
            disposables.d();
            disposables.dispose();
        }

    }

    @Override
    public void l0() {


        E = true;
        ((BaseActivity) y()).releaseDisposables(disposables);


        if (packageChangeReceiver != null)
            LocalBroadcastManager.getInstance(B()).unregisterReceiver(packageChangeReceiver);


    }

    @Override
    @OnClick({R.id.dialgram_iv_package_fragment, R.id.speed_test_iv_packages_fragment})
    public void onClick(View view) {

        // Clicks that fail the botShack() check are ignored and not tracked.
        if (botShack()) {

            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), PackagesFragment.TAG));

            switch (view.getId()) {

                // The speed test icon opens the package history screen, not a separate speed test
                // screen.
                case R.id.speed_test_iv_packages_fragment:

                    AnalyticsTracker.logEvent("speed_test");
                    startActivity(new Intent(J0(), PackageHistoryActivity.class));
                    break;

                case R.id.dialgram_iv_package_fragment:

                    startActivity(new Intent(y(), DiagramActivity.class));
                    break;

            }
        }
    }


    /**
     * Shows the spinner and fetches the active packages on a background scheduler, retrying up to
     * 2 times 2000 ms apart, then splits them into the three tabs on the main thread.
     */
    public final void loadActivePackages() {

        loadingView.setVisibility(View.VISIBLE);

        RequestFactory apiService = DataManager.getInstance().getRequestFactory();
        Single request = Single.f(new ActivePackagesCallable(apiService));
        Scheduler scheduler = Schedulers.b;
        Single activePackagesRequest = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(apiService, CommonUtils.applySchedulers(request.n(scheduler), scheduler)), scheduler)
                .i(AndroidSchedulers.a());

        DisposableSingleObserver<ActivePackageDetails> observer = new DisposableSingleObserver<ActivePackageDetails>() {


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleError(e);
                        loadingView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSuccess(ActivePackageDetails activePackageDetails) {

                        loadingView.setVisibility(View.INVISIBLE);

                        List<ActivePackageDetails.Result.Data> data = activePackageDetails.getResult().getData();

                        ArrayList<ActivePackageDetails.Result.Data> internetActiveList = new ArrayList<>();
                        ArrayList<ActivePackageDetails.Result.Data> conversationActiveList = new ArrayList<>();
                        ArrayList<ActivePackageDetails.Result.Data> smsActiveList = new ArrayList<>();

                        // Each entry is routed by its package type string compared against the
                        // PackageCategory names; an entry whose type matches none of them is
                        // dropped and counted in no tab.
                        for (int i = 0; i < data.size(); i++) {

                            if (data.get(i).getInfo().getPackageType().equals(PackageCategory.INTERNET.toString())) {
                                internetActiveList.add(data.get(i));
                            } else if (data.get(i).getInfo().getPackageType().equals(PackageCategory.VOICE.toString())) {
                                conversationActiveList.add(data.get(i));
                            } else if (data.get(i).getInfo().getPackageType().equals(PackageCategory.SMS.toString())) {
                                smsActiveList.add(data.get(i));
                            } else if (data.get(i).getInfo().getPackageType().equals(PackageCategory.COMBINED.toString())) {

                                for (int index = 0; index < data.get(i).getInfo().getPackageContents().size(); index++) {


                                    if (data.get(i).getInfo().getPackageContents().get(index).getPrimaryService().equals(PackageCategory.INTERNET.toString()))
                                        internetActiveList.add(data.get(i));
                                    else if (data.get(i).getInfo().getPackageContents().get(index).getPrimaryService().equals(PackageCategory.SMS.toString()))
                                        smsActiveList.add(data.get(i));
                                    else if (data.get(i).getInfo().getPackageContents().get(index).getPrimaryService().equals(PackageCategory.VOICE.toString()))
                                        conversationActiveList.add(data.get(i));

                                }


                            }


                        }

                        // The U() checks guard access to the child's bound views; the flag is
                        // first hidden and then set per list outcome below.
                        if (internetPackageFragment.U())
                            internetPackageFragment.noActivePackage.setVisibility(View.INVISIBLE);
                        // Each tab is filled in its own try block so a failure in one child
                        // fragment, for example a view not yet bound, leaves the other two tabs
                        // updated.
                        try {
                            if (internetActiveList.isEmpty()) {
                                if (internetPackageFragment.U())
                                    internetPackageFragment.noActivePackage.setVisibility(View.VISIBLE);
                            } else {
                                if (internetPackageFragment.U())
                                    internetPackageFragment.noActivePackage.setVisibility(View.GONE);
                                GenericActivePackagesAdapter internetAdapter = new GenericActivePackagesAdapter(PackageAdapterType.NET, internetActiveList, internetPackageFragment);
                                if (internetPackageFragment.notrinoPackageRv != null) {
                                    internetPackageFragment.notrinoPackageRv.setLayoutManager(new LinearLayoutManager(internetPackageFragment.B()));
                                    internetPackageFragment.notrinoPackageRv.setAdapter(internetAdapter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (smsActiveList.isEmpty()) {
                                if (smsPackageFragment.U())
                                    smsPackageFragment.noActivePackage.setVisibility(View.VISIBLE);
                            } else if (smsPackageFragment.U())
                                smsPackageFragment.noActivePackage.setVisibility(View.GONE);
                            // Unlike the internet and voice branches, the SMS adapter is installed
                            // even when the list is empty, which clears rows left from an earlier
                            // load.
                            GenericActivePackagesAdapter smsAdapter = new GenericActivePackagesAdapter(PackageAdapterType.SMS, smsActiveList, smsPackageFragment);
                            smsPackageFragment.smsPackageRv.setLayoutManager(new LinearLayoutManager(smsPackageFragment.B()));
                            smsPackageFragment.smsPackageRv.setAdapter(smsAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (conversationActiveList.isEmpty()) {
                                if (voicePackageFragment.U())
                                    voicePackageFragment.noActivePackage.setVisibility(View.VISIBLE);
                            } else {
                                if (voicePackageFragment.U())
                                    voicePackageFragment.noActivePackage.setVisibility(View.GONE);
                                GenericActivePackagesAdapter voiceAdapter = new GenericActivePackagesAdapter(PackageAdapterType.CONVERSATION, conversationActiveList, voicePackageFragment);
                                voicePackageFragment.conversationPackageRv.setLayoutManager(new LinearLayoutManager(voicePackageFragment.B()));
                                voicePackageFragment.conversationPackageRv.setAdapter(voiceAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Tab titles are only rewritten when a list is non-empty, so a tab whose
                        // count falls to zero keeps the last count it showed until the mediator
                        // sets the title again.
                        if (smsActiveList.size() > 0)
                            packagesTab.g(0).b(
                                    T(R.string.sms) + " " + "(" + String.valueOf(smsActiveList.size()) + ")");
                        if (conversationActiveList.size() > 0)
                            packagesTab.g(1).b(T(R.string.conversation) + " " + "(" + String.valueOf(conversationActiveList.size()) + ")");
                        if (internetActiveList.size() > 0)
                            packagesTab.g(2).b(T(R.string.internet_tab) + " " + "(" + String.valueOf(internetActiveList.size()) + ")");

                    }
                };

        activePackagesRequest.o(observer);
        // The observer is kept in the composite so it is disposed with the fragment and never
        // updates views after teardown.
        disposables.c(observer);
    }

    public void showBuyPackageButton() {
        buyPackageBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a confirmation sheet for stopping auto renewal of one package; confirming sends the
     * request, cancelling only refreshes the lists.
     */
    public void showCancelRenewalDialog(ActivePackageDetails.Result.Data packageData) {


        String packageCode = packageData.getPackageCode();
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.b1(y().C(), "confirmation_dialog");
        // Every "x" in the localized text is replaced by the package title, including any other
        // "x" characters in that text.
        confirmationBottomSheet.message = T(R.string.cancel_extension2).replace("x", packageData.getTitle());
        confirmationBottomSheet.confirmText = T(R.string.confirm);
        confirmationBottomSheet.cancelText = T(R.string.cancel2);

        confirmationBottomSheet.confirmListener = new ActionListener() {
            @Override
            public void onAction(Object data) {

                confirmationBottomSheet.W0();

                ((BaseActivity) y()).showLoading();

                RequestFactory apiService = DataManager.getInstance().getRequestFactory();
                Single request = Single.f(new StopRenewalCallable(apiService, packageCode));
                Scheduler scheduler = Schedulers.b;
                Single preparedRequest = CommonUtils.handleErrors(apiService, CommonUtils.applySchedulers(request.n(scheduler), scheduler));
                Single stopRenewalRequest = new k.b.v.e.d.d<>(preparedRequest, new StopRenewalConsumer(this))
                        .k(new RetryWithDelay(2, 2000)).n(scheduler).i(AndroidSchedulers.a());

                DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {


                            @Override
                            public void onError(Throwable ex) {

                                ((BaseActivity) y()).hideLoading();

                                handleError(ex);

                                // On failure the lists are refreshed so a row toggled by the user
                                // shows its unchanged renewal state again.
                                if (internetPackageFragment.U() && internetPackageFragment.Z())
                                    internetPackageFragment.notrinoPackageRv.getAdapter().a_4.b();
                                if (smsPackageFragment.U() && smsPackageFragment.Z())
                                    smsPackageFragment.smsPackageRv.getAdapter().a_4.b();
                                if (voicePackageFragment.U() && voicePackageFragment.Z())
                                    voicePackageFragment.conversationPackageRv.getAdapter().a_4.b();
                            }

                            @Override
                            public void onSuccess(ResultWithOutData resultWithOutData) {
                                AnalyticsTracker.logEvent("stop_renewal");
                                ((BaseActivity) y()).showSuccessMessage(T(R.string.autoExtended_successful));

                                // After success the lists are cleared; this path does not reload
                                // them itself.
                                setupAdapters(PackagesFragment.this);
                            }
                        };

                stopRenewalRequest.b(observer);
                disposables.c(observer);
            }
        };

        // Cancelling refreshes the lists of every visible, bound child so rows drop any pending
        // renewal change.
        confirmationBottomSheet.cancelListener = new ActionListener() {
            @Override
            public void onAction(Object data) {
                AnalyticsTracker.logEvent("cancel_stop_renewal");
                confirmationBottomSheet.W0();
                if (internetPackageFragment.U() && internetPackageFragment.Z())
                    internetPackageFragment.notrinoPackageRv.getAdapter().a_4.b();
                if (smsPackageFragment.U() && smsPackageFragment.Z())
                    smsPackageFragment.smsPackageRv.getAdapter().a_4.b();
                if (voicePackageFragment.U() && voicePackageFragment.Z())
                    voicePackageFragment.conversationPackageRv.getAdapter().a_4.b();
            }
        };
    }

    @Override
    public void w0() {
        super.w0();
        AnalyticsTracker.logScreenView("packages", PackagesFragment.class.getSimpleName());
    }
}
