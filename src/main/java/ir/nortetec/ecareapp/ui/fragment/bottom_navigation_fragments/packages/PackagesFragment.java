/*
 * Shows the user's active SMS, voice and internet packages as three tabs in a ViewPager2, each tab
 * a child fragment with its own list. loadActivePackages fetches the active packages off the main
 * thread, sorts them by type into three lists, fills each child's RecyclerView and writes the
 * counts into the tab titles. The same reload runs when a local broadcast about a purchase or
 * activation arrives and after auto-renewal is stopped through the confirmation sheet; in both
 * cases setupAdapters first empties the lists. The child fragment fields are read by these
 * callbacks and are assigned in onViewCreated from the pager adapter, so the tab order fixed in
 * onCreate ties each position to a package type. All network subscriptions share one
 * CompositeDisposable, which is cleared and disposed in onDestroy.
 */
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
import androidx.fragment.app.FragmentTransaction;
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
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyPackageFragment;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.api.ActivePackagesCallable;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.StopRenewalCallable;
import ir.nortetec.ecareapp.ui.adapter.packages.PackagesPagerAdapter;
import androidx.navigation.Navigation;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.enums.PackageListType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class PackagesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used as the screen label when clicks are tracked in onClick.
     */
    public static final String TAG = PackagesFragment.class.getName();
    /**
     * Pager pages in tab order, SMS at 0, voice at 1 and internet at 2; built in onCreate and
     * handed to the pager adapter in onViewCreated.
     */
    public ArrayList<Fragment> fragments;
    @BindView(R.id.buy_package_btn_packages_fragment)
    public Button buyPackageBtn;
    @BindView(R.id.my_packages_tab_packages_fragment)
    public TabLayout packagesTab;
    @BindView(R.id.my_packages_viewpager_packages_fragment)
    public ViewPager2 packagesViewPager;
    @BindView(R.id.loading_active_sv_packages_fragment)
    public SpinKitView loadingView;
    /**
     * Holds the tab index read from the "tab_position" argument; it stays 0 when that argument is
     * absent.
     */
    public int selectedTab = 0;
    public Unbinder unbinder;
    public PackagesPagerAdapter pagerAdapter;
    /**
     * Every request observer is added here, so that onDestroy can cancel loads and renewal calls
     * that are still running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so its lifetime follows the
     * view rather than the fragment.
     */
    public BroadcastReceiver packageChangeReceiver;
    /**
     * These three stay null until onViewCreated assigns them; setupAdapters and the load and
     * renewal callbacks dereference them without null checks.
     */
    public ActiveSmsPackageFragment smsPackageFragment;
    public ActiveInternetPackageFragment internetPackageFragment;
    public ActiveVoicePackageFragment voicePackageFragment;
    /**
     * Both indexes must match the positions in onCreate's list and the titles set in the
     * TabLayoutMediator, or selection and count titles land on the wrong tab.
     */
    public int voiceTabIndex = 1;
    public int internetTabIndex = 2;

    // Installs empty adapters in all three lists; every one of them uses the NET type.
    public static void setupAdapters(PackagesFragment fragment) {
        // Only the RecyclerViews are null-checked, because a child whose view does not exist yet
        // has no bound list; the child fragments themselves must already be set, so this only
        // works after onViewCreated.
        ActiveInternetPackageFragment internetPackageFragment = fragment.internetPackageFragment;
        GenericActivePackagesAdapter internetAdapter = new GenericActivePackagesAdapter(PackageListType.NET,
                new ArrayList<ActivePackageDetails.Result.Data>(), internetPackageFragment);
        RecyclerView notrinoPackageRv = internetPackageFragment.notrinoPackageRv;
        if (notrinoPackageRv != null)
            notrinoPackageRv.setAdapter(internetAdapter);

        ActiveSmsPackageFragment smsPackageFragment = fragment.smsPackageFragment;
        GenericActivePackagesAdapter smsAdapter = new GenericActivePackagesAdapter(PackageListType.NET,
                new ArrayList<ActivePackageDetails.Result.Data>(), smsPackageFragment);
        RecyclerView smsPackageRv = smsPackageFragment.smsPackageRv;
        if (smsPackageRv != null)
            smsPackageRv.setAdapter(smsAdapter);

        ActiveVoicePackageFragment voicePackageFragment = fragment.voicePackageFragment;
        GenericActivePackagesAdapter voiceAdapter = new GenericActivePackagesAdapter(PackageListType.NET,
                new ArrayList<ActivePackageDetails.Result.Data>(), voicePackageFragment);
        RecyclerView conversationPackageRv = voicePackageFragment.conversationPackageRv;
        if (conversationPackageRv != null)
            conversationPackageRv.setAdapter(voiceAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts before the child fields are assigned below; its result comes back in a
        // later main-thread callback, after this method has returned and those fields are set.
        loadActivePackages();

        // Passing this fragment's child manager and lifecycle ties the pages to this fragment
        // rather than to the activity.
        pagerAdapter = new PackagesPagerAdapter(getChildFragmentManager(), fragments, getLifecycle());
        packagesViewPager.setAdapter(pagerAdapter);
        // Titles set here are only the base names; loadActivePackages later rewrites them through
        // getTabAt with a count appended.
        new TabLayoutMediator(packagesTab, packagesViewPager, (tab, position) -> {
            // Initial tab titles
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.sms));
                    break;

                case 1:
                    tab.setText(getString(R.string.conversation));
                    break;

                case 2:
                    tab.setText(getString(R.string.internet_tab));
                    break;
            }
        }).attach();
        // A limit of 3 keeps all three pages created while one is shown, so each child's bound
        // views stay available to the load callbacks.
        packagesViewPager.setOffscreenPageLimit(3);
        packagesViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Selection order: with no arguments the internet tab opens; otherwise an explicit
        // "tab_position" wins, then the home flag opens internet, and any other arguments leave
        // the pager on its first page. Each jump is posted so it runs after view creation, and
        // false skips the scroll animation.
        if (getArguments() == null)
            packagesViewPager.post(() -> packagesViewPager.setCurrentItem(internetTabIndex, false));

        else if (getArguments().get("tab_position") != null && packagesViewPager != null) {
            // Bundle.getInt returns 0 when the stored value is not an int, so a wrong type falls
            // back to the SMS tab.
            selectedTab = getArguments().getInt("tab_position");
            packagesViewPager.post(() -> packagesViewPager.setCurrentItem(selectedTab, false));
        } else if (getArguments().getSerializable("open_notrino_packages_from_home ") != null &&
                getArguments().getSerializable("open_notrino_packages_from_home ").toString().equals("open_notrino_packages_from_home_value")) {

            packagesViewPager.post(() -> packagesViewPager.setCurrentItem(internetTabIndex, false));
        }

        // The casts tie each index to a child type, so reordering the list in onCreate without
        // changing these indexes makes the casts throw ClassCastException.
        smsPackageFragment = ((ActiveSmsPackageFragment) pagerAdapter.createFragment(0));
        internetPackageFragment = ((ActiveInternetPackageFragment) pagerAdapter.createFragment(internetTabIndex));
        voicePackageFragment = (ActiveVoicePackageFragment) pagerAdapter.createFragment(voiceTabIndex);

        // The buy button opens the package categories sheet as a full page.
        buyPackageBtn.setOnClickListener(v -> {
            AnalyticsTracker.logEvent("buy_package");
            // The sheet is added, not replaced, into the activity's full-page container, and its
            // back stack entry lets Back remove it again.
            FragmentTransaction transaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                    R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).showFullPageLayout();
            transaction.add(R.id.container_full_page, new BuyPackageFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        });

        // The view's context is kept so that the receiver is registered on the same
        // LocalBroadcastManager instance that onDestroyView unregisters from.
        Context contextPackage = view.getContext();
        //region broadcast receiver
        packageChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Emptying the lists first removes stale rows while the new request is still
                // running.
                setupAdapters(PackagesFragment.this);
                loadActivePackages();

            }
        };

        // Any of these four actions triggers the refresh; senders must go through
        // LocalBroadcastManager, since system-wide broadcasts do not reach this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("updater_after_purchase");
        filter.addAction("voice_package_activate");
        filter.addAction("net_package_activate");
        filter.addAction("sms_package_activate");
        LocalBroadcastManager.getInstance(contextPackage).registerReceiver(packageChangeReceiver, filter);
        //endregion


        if (getArguments() != null && getArguments().getString("buy_package_action") != null && getArguments().getString("buy_package_action").equals("open_package_bottom_sheet")) {
            // With "buy_package_action" set to "open_package_bottom_sheet", the internet tab is
            // chosen and the buy button's listener is fired directly. performClick runs right
            // away, while the tab change waits for its posted turn.
            packagesViewPager.post(() -> packagesViewPager.setCurrentItem(internetTabIndex, false));
            buyPackageBtn.performClick();
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setScreenName(PackagesFragment.class.getSimpleName());
        // The order added here sets the tab positions used everywhere else in the class.
        fragments = new ArrayList<>();

        fragments.add(new ActiveSmsPackageFragment());
        fragments.add(new ActiveVoicePackageFragment());
        fragments.add(new ActiveInternetPackageFragment());


    }


    @Override
    public void onBackPressed() {
        // Back leads to the home destination of the navigation graph; under SimpleHomeActivity
        // this method does nothing.
        if (!(getActivity() instanceof SimpleHomeActivity))
            Navigation.findNavController(getView()).navigate(R.id.home_fragment, null, null);

    }

    /**
     * The status bar color is applied only when the host is MainActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packages_fragment, container, false);
        // The unbinder is kept so that onDestroy can release the ButterKnife bindings.
        unbinder = ButterKnife.bind(this, view);


        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).applyStatusBarColor();


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only when the back stack is empty and the host is SimpleHomeActivity is the host's frame
        // layout hidden as this fragment goes away.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (getActivity() instanceof SimpleHomeActivity)
                ((SimpleHomeActivity) getActivity()).frameLayout.setVisibility(View.GONE);
        }


        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposables != null) {
            // clear() cancels pending requests, and dispose() then makes the container dispose any
            // observer added later straight away.
            disposables.clear();
            disposables.dispose();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);


        // The unregister call uses the same field that onViewCreated filled, so a recreated view
        // does not leave the earlier receiver registered.
        if (packageChangeReceiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(packageChangeReceiver);


    }

    @Override
    @OnClick({R.id.dialgram_iv_package_fragment, R.id.speed_test_iv_packages_fragment})
    public void onClick(View view) {

        // Clicks that fail the isClickAllowed() check are ignored and not tracked.
        if (isClickAllowed()) {

            // The tracked name is the clicked view's id resource entry name, with TAG as the
            // screen.
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), PackagesFragment.TAG));

            switch (view.getId()) {

                case R.id.speed_test_iv_packages_fragment:

                    AnalyticsTracker.logEvent("speed_test");
                    startActivity(new Intent(requireContext(), PackageHistoryActivity.class));
                    break;

                case R.id.dialgram_iv_package_fragment:

                    startActivity(new Intent(getActivity(), DiagramActivity.class));
                    break;

            }
        }
    }


    public final void loadActivePackages() {

        // The spinner is shown before the request and hidden in both onSuccess and onError, so it
        // does not stay up after the call finishes.
        loadingView.setVisibility(View.VISIBLE);

        RequestFactory apiService = DataManager.getInstance().getRequestFactory();
        // fromCallable defers the API call until subscription. The io scheduler runs the call off
        // the UI thread, and observeOn(mainThread) delivers the result on the UI thread, which the
        // observer needs because it touches views.
        Single<ActivePackageDetails> request = Single.fromCallable(new ActivePackagesCallable(apiService));
        Scheduler scheduler = Schedulers.io();
        // The retry helper wraps the result of handleErrors, which itself wraps applySchedulers,
        // so retries are driven by whatever error leaves handleErrors.
        Single<ActivePackageDetails> activePackagesRequest = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(apiService, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                .observeOn(AndroidSchedulers.mainThread());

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

                        // Each package goes into a list by comparing its type string with the
                        // PackageCategory names; a type that matches none of the four is dropped.
                        for (int i = 0; i < data.size(); i++) {

                            if (data.get(i).getInfo().getPackageType().equals(PackageCategory.INTERNET.toString())) {
                                internetActiveList.add(data.get(i));
                            } else if (data.get(i).getInfo().getPackageType().equals(PackageCategory.VOICE.toString())) {
                                conversationActiveList.add(data.get(i));
                            } else if (data.get(i).getInfo().getPackageType().equals(PackageCategory.SMS.toString())) {
                                smsActiveList.add(data.get(i));
                            } else if (data.get(i).getInfo().getPackageType().equals(PackageCategory.COMBINED.toString())) {

                                // A COMBINED package is added once for each content whose primary
                                // service matches, so it can appear in several lists, or more than
                                // once in one list. For example, contents INTERNET, INTERNET, SMS
                                // put it twice in the internet list and once in the SMS list,
                                // giving tab counts of 2 and 1.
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

                        // The isAdded() checks guard access to the child's bound views; the flag is
                        // first hidden and then set per list outcome below.
                        if (internetPackageFragment.isAdded())
                            internetPackageFragment.noActivePackage.setVisibility(View.INVISIBLE);
                        // Each list is filled in its own try block, so an exception in one, such
                        // as from a view that is not bound, is printed and the other lists still
                        // load.
                        try {
                            if (internetActiveList.isEmpty()) {
                                if (internetPackageFragment.isAdded())
                                    internetPackageFragment.noActivePackage.setVisibility(View.VISIBLE);
                            } else {
                                if (internetPackageFragment.isAdded())
                                    internetPackageFragment.noActivePackage.setVisibility(View.GONE);
                                // A new adapter and LinearLayoutManager are set on every load,
                                // rather than the old adapter being updated.
                                GenericActivePackagesAdapter internetAdapter = new GenericActivePackagesAdapter(PackageListType.NET, internetActiveList, internetPackageFragment);
                                if (internetPackageFragment.notrinoPackageRv != null) {
                                    internetPackageFragment.notrinoPackageRv.setLayoutManager(new LinearLayoutManager(internetPackageFragment.getContext()));
                                    internetPackageFragment.notrinoPackageRv.setAdapter(internetAdapter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // SMS always gets a new adapter, even for an empty list, so its old
                            // rows are always replaced.
                            if (smsActiveList.isEmpty()) {
                                if (smsPackageFragment.isAdded())
                                    smsPackageFragment.noActivePackage.setVisibility(View.VISIBLE);
                            } else if (smsPackageFragment.isAdded())
                                smsPackageFragment.noActivePackage.setVisibility(View.GONE);
                            GenericActivePackagesAdapter smsAdapter = new GenericActivePackagesAdapter(PackageListType.SMS, smsActiveList, smsPackageFragment);
                            smsPackageFragment.smsPackageRv.setLayoutManager(new LinearLayoutManager(smsPackageFragment.getContext()));
                            smsPackageFragment.smsPackageRv.setAdapter(smsAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // An empty voice list sets no adapter, so the list keeps the adapter
                            // it had; both reload paths empty it first through setupAdapters.
                            if (conversationActiveList.isEmpty()) {
                                if (voicePackageFragment.isAdded())
                                    voicePackageFragment.noActivePackage.setVisibility(View.VISIBLE);
                            } else {
                                if (voicePackageFragment.isAdded())
                                    voicePackageFragment.noActivePackage.setVisibility(View.GONE);
                                GenericActivePackagesAdapter voiceAdapter = new GenericActivePackagesAdapter(PackageListType.CONVERSATION, conversationActiveList, voicePackageFragment);
                                voicePackageFragment.conversationPackageRv.setLayoutManager(new LinearLayoutManager(voicePackageFragment.getContext()));
                                voicePackageFragment.conversationPackageRv.setAdapter(voiceAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Counts are added only when positive; for example, three SMS entries give
                        // the SMS title followed by " (3)". A zero count leaves the title as it
                        // was.
                        if (smsActiveList.size() > 0)
                            packagesTab.getTabAt(0).setText(
                                    getString(R.string.sms) + " " + "(" + String.valueOf(smsActiveList.size()) + ")");
                        if (conversationActiveList.size() > 0)
                            packagesTab.getTabAt(1).setText(getString(R.string.conversation) + " " + "(" + String.valueOf(conversationActiveList.size()) + ")");
                        if (internetActiveList.size() > 0)
                            packagesTab.getTabAt(2).setText(getString(R.string.internet_tab) + " " + "(" + String.valueOf(internetActiveList.size()) + ")");

                    }
                };

        // Each call subscribes a new observer and adds it to disposables, so a load that is still
        // running is cancelled in onDestroy.
        activePackagesRequest.subscribe(observer);
        disposables.add(observer);
    }

    public void showBuyPackageButton() {
        buyPackageBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Offers to stop auto-renewal of one active package through a confirmation sheet shown on the
     * activity's fragment manager.
     */
    public void showCancelRenewalDialog(ActivePackageDetails.Result.Data packageData) {


        String packageCode = packageData.getPackageCode();
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        // show() commits its transaction asynchronously, so the text and listener fields below are
        // assigned before the sheet builds its view.
        confirmationBottomSheet.show(getActivity().getSupportFragmentManager(), "confirmation_dialog");
        // replace swaps every lowercase "x" in the string resource for the package title, so a
        // text such as "Stop x?" becomes "Stop Gold?".
        confirmationBottomSheet.description = getString(R.string.cancel_extension2).replace("x", packageData.getTitle());
        confirmationBottomSheet.positiveText = getString(R.string.confirm);
        confirmationBottomSheet.negativeText = getString(R.string.cancel2);

        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T data) {

                confirmationBottomSheet.dismiss();

                ((BaseActivity) getActivity()).showLoadingDialog();

                RequestFactory apiService = DataManager.getInstance().getRequestFactory();
                // packageCode is captured from the argument, and the request is only built and
                // sent after the user confirms.
                Single<ResultWithOutData> request = Single.fromCallable(new StopRenewalCallable(apiService, packageCode));
                Scheduler scheduler = Schedulers.io();
                Single<ResultWithOutData> preparedRequest = CommonUtils.handleErrors(apiService, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler));
                // doOnSuccess hides the loading dialog before the observer runs; failures pass
                // through RetryWithDelay(2, 2000) before reaching onError, which hides the dialog
                // itself.
                Single<ResultWithOutData> stopRenewalRequest = preparedRequest
                        .doOnSuccess(result -> ((BaseActivity) getActivity()).dismissLoadingDialog())
                        .retryWhen(new RetryWithDelay(2, 2000)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());

                DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {


                            @Override
                            public void onError(Throwable ex) {

                                ((BaseActivity) getActivity()).dismissLoadingDialog();

                                handleError(ex);

                                // The isAdded and isVisible checks skip children with no view.
                                // Visible lists are then rebound from their adapters' current
                                // data, so rows show that data again after the failed call.
                                if (internetPackageFragment.isAdded() && internetPackageFragment.isVisible())
                                    internetPackageFragment.notrinoPackageRv.getAdapter().notifyDataSetChanged();
                                if (smsPackageFragment.isAdded() && smsPackageFragment.isVisible())
                                    smsPackageFragment.smsPackageRv.getAdapter().notifyDataSetChanged();
                                if (voicePackageFragment.isAdded() && voicePackageFragment.isVisible())
                                    voicePackageFragment.conversationPackageRv.getAdapter().notifyDataSetChanged();
                            }

                            @Override
                            public void onSuccess(ResultWithOutData resultWithOutData) {
                                AnalyticsTracker.logEvent("stop_renewal");
                                ((BaseActivity) getActivity()).showSuccessSnackbar(getString(R.string.autoExtended_successful));

                                // After success the lists are cleared and then reloaded.
                                setupAdapters(PackagesFragment.this);
                                loadActivePackages();
                            }
                        };

                stopRenewalRequest.subscribe(observer);
                disposables.add(observer);
            }
        };

        // Declining sends no request; it only rebinds the visible lists, the same way the error
        // path does.
        confirmationBottomSheet.negativeListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T data) {
                AnalyticsTracker.logEvent("cancel_stop_renewal");
                confirmationBottomSheet.dismiss();
                if (internetPackageFragment.isAdded() && internetPackageFragment.isVisible())
                    internetPackageFragment.notrinoPackageRv.getAdapter().notifyDataSetChanged();
                if (smsPackageFragment.isAdded() && smsPackageFragment.isVisible())
                    smsPackageFragment.smsPackageRv.getAdapter().notifyDataSetChanged();
                if (voicePackageFragment.isAdded() && voicePackageFragment.isVisible())
                    voicePackageFragment.conversationPackageRv.getAdapter().notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is logged on every resume, not only when the fragment is first shown.
        AnalyticsTracker.logScreenView("packages", PackagesFragment.class.getSimpleName());
    }
}
