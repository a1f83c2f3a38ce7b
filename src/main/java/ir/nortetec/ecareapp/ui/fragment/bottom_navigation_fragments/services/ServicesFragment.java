/*
 * Builds and drives a services screen: it merges service entries from the app config (web services
 * and deep links) with a fixed list of built-in entries, groups them into category sections and
 * banner sections, and shows them in a RecyclerView with a row of category chips that scroll the
 * list. onViewCreated fills allServices and then calls initServicesAdapter, which turns config
 * sections into MciServices rows through getServicesList. A separate request for the user's active
 * services later marks rows active or badged through updateServicesBadgeStatus. A click either
 * reports a disabled service, opens a plain web page, requests a token (sometimes after fetching a
 * dynamic URL) and opens a web view, or navigates to a screen. Every Rx observer goes into one
 * CompositeDisposable, which onDestroyView hands to the host activity.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;

import com.google.gson.Gson;

import androidx.navigation.Navigation;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.ServiceChipModel;
import ir.nortetec.ecareapp.data.model.auth.GenerateTokenData;
import ir.nortetec.ecareapp.data.model.auth.GeneratingTokenBody;
import ir.nortetec.ecareapp.data.model.bomino.InquiryStatusPassBomino;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.mci_services.MciServices;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.data.model.operator_service.ActiveServicesResult;
import ir.nortetec.ecareapp.data.model.operator_service.DynamicWebServiceResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.services.bomino.BominoServiceActivity;
import ir.nortetec.ecareapp.ui.adapter.mci_services.MciServicesAdapter;
import ir.nortetec.ecareapp.ui.adapter.mci_services.ServiceChipAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.DynamicServiceRepository;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.model.ServiceLabel;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.listener.BackHandlingFragment;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import android.util.Log;

/**
 * The fragment is its own ItemCallback for service types: onItemClick receives a MciServiceType,
 * logs the click and navigates. As a BackHandlingFragment it also receives back presses and always
 * returns to the home destination.
 */
public class ServicesFragment extends BaseRoutingFragment implements ItemCallback<ServiceItemModel.MciServiceType>, BackHandlingFragment {

    /**
     * Resolves to the simple class name. It is used as the log tag and as the suffix of
     * click-tracking names.
     */
    public static final String TAG = ServicesFragment.class.getSimpleName();

    public Unbinder unbinder;
    public MciServicesAdapter servicesAdapter;
    @BindView(R.id.services_rv)
    public RecyclerView mciServicesRv;
    /**
     * Every service entry the page can show, in insertion order: config web services first, then
     * config deep links, then built-in entries. getServicesList reads it in this order, so this is
     * also the order of items within each category section.
     */
    public ArrayList<ServiceItemModel> allServices;
    /**
     * Holds icon URLs keyed by service-type name for web services and by service name for deep
     * links. The adapter receives it as extraParams. It stays null when the config lists neither
     * web services nor deep links.
     */
    public HashMap<String, String> serviceIcons;
    public HashMap<String, String> serviceIconsByName;
    public ArrayList<ServiceItemModel> webServices;
    public ArrayList<String> disabledServices;
    @BindView(R.id.service_category_rv)
    public RecyclerView serviceCategoryRv;
    public List<ConfigResult.Result.Data.ServicesPage.DeepLinkService> deepLinkServices;

    /**
     * Single container for every subscription the fragment starts: the API requests, the chip
     * ticks and the navigation timers. onDestroyView passes it to the activity's
     * disposeSubscription.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cleared in onViewCreated when the config hidden list contains "ewano" in any letter case.
     */
    public boolean ewanoAvailable = true;
    /**
     * Marks whether the user is a CIP customer. When set, it adds the CIP chip, keeps the CIP
     * section, filters cipExcludedServiceNames out of other sections and shifts the adapter's
     * category positions by one. onViewCreated overwrites the default from isCipUser() before any
     * list is built.
     */
    public boolean isCip = true;

    /**
     * Holds the adapter's rows: one per config section plus a final FINANCIAL section.
     * initServicesAdapter rebuilds it from scratch, and its ServiceItemModel objects are changed
     * in place to record active and badge state.
     */
    public ArrayList<MciServices> mciServices = new ArrayList<>();

    /**
     * Backing lists for BANNER and MULTI_BANNER sections. Each such section clears and refills its
     * list before the list is passed to the row.
     */
    public ArrayList<ConfigResult.Result.Data.ServicesPage.Services.Banner> bannerItems = new ArrayList<>();
    public ArrayList<ConfigResult.Result.Data.ServicesPage.Services.Banner> multiBannerItems = new ArrayList<>();

    /**
     * Service names hidden by config, filled in onViewCreated. The checks use List.contains, so
     * they match exact case: a hidden "rbt" does not hide the RBT built-in, while the ewano check
     * ignores case.
     */
    public List<String> hiddenServices = new ArrayList<>();

    // services of these types are not shown to cip users
    public String[] cipExcludedServiceNames = new String[]{ServiceItemModel.MciServiceType.SUPPORT.name(),
            ServiceItemModel.MciServiceType.HAMYAR.name(), ServiceItemModel.MciServiceType.CIP.name()};

    /**
     * Scrolls the services list to the section for the chosen chip category and flashes that
     * section's card. Positions and view holders come from the adapter; for CIP users,
     * initServicesAdapter has already shifted the positions. Nothing happens while the adapter is
     * null, and any exception, such as a view-holder field that is still null, is printed and
     * ignored.
     */
    public static void scrollToCategory(ServicesFragment fragment, ServiceChipModel.ServiceCat category) {
        String message = "scrollToGivenCategory: " + category;
        try {
            if (fragment.servicesAdapter != null) {
                switch (category) {
                    case TOP:
                        fragment.mciServicesRv.smoothScrollToPosition(fragment.servicesAdapter.topCatPosition);
                        fragment.servicesAdapter.animateCardHighlight(fragment.servicesAdapter.topCatVh.serviceCv);
                        break;
                    case SIM:
                        fragment.mciServicesRv.smoothScrollToPosition(fragment.servicesAdapter.simCatPosition);
                        fragment.servicesAdapter.animateCardHighlight(fragment.servicesAdapter.simCatVh.serviceCv);
                        break;
                    case VOICE:
                        fragment.mciServicesRv.smoothScrollToPosition(fragment.servicesAdapter.voiceCatPosition);
                        fragment.servicesAdapter.animateCardHighlight(fragment.servicesAdapter.voiceCatVh.serviceCv);
                        break;
                    case SMS:
                        fragment.mciServicesRv.smoothScrollToPosition(fragment.servicesAdapter.smsCatPosition);
                        fragment.servicesAdapter.animateCardHighlight(fragment.servicesAdapter.smsCatVh.serviceCv);
                        break;
                    case OTHER:
                        fragment.mciServicesRv.smoothScrollToPosition(fragment.servicesAdapter.otherCatPosition);
                        fragment.servicesAdapter.animateCardHighlight(fragment.servicesAdapter.otherCatVh.serviceCv);
                        break;
                    case FINANCIAL:
                        // FINANCIAL scrolls to a fixed position instead of an adapter field. Its
                        // highlight waits 150 ms after the scroll starts, while the other cases
                        // highlight at once.
                        fragment.mciServicesRv.smoothScrollToPosition(9);
                        fragment.mciServicesRv.postDelayed(() -> fragment.servicesAdapter.animateCardHighlight(fragment.servicesAdapter.financialCatVh.serviceCv), 150L);
                        break;
                    case CIP:
                        fragment.mciServicesRv.smoothScrollToPosition(fragment.servicesAdapter.cipCatPosition);
                        fragment.servicesAdapter.animateCardHighlight(fragment.servicesAdapter.cipCatVh.serviceCv);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog and asks the API for the Bomino pass status. On success it opens
     * BominoServiceActivity with that status string under "bomino_pass_status"; on failure it
     * dismisses the dialog and passes the error to handleError. onCreateView calls it when the
     * arguments carry "bomino_service".
     */
    public final void checkBominoStatus() {
        ((BaseActivity) requireActivity()).showLoadingDialog();
        RequestFactory repository = DataManager.getInstance().getRequestFactory();
        // The API's Single is awaited with blockingGet inside fromCallable. The call therefore
        // runs on the scheduler the outer Single subscribes on, here io.
        Single request = Single.fromCallable(() -> repository.apiService.getBominoPassStatus().blockingGet());
        Scheduler io = Schedulers.io();
        // The request passes through CommonUtils helpers for schedulers, error handling and a
        // delayed retry, with 2 and 2000 as the retry arguments. Those helpers decide which thread
        // the observer callbacks run on.
        Single result = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, CommonUtils.applySchedulers(request.subscribeOn(io), io)), io), io);
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                handleError(e);
            }

            @Override
            public void onSuccess(Object object) {
                // The Single is untyped, so the result is cast here; a response of any other type
                // would throw ClassCastException.
                InquiryStatusPassBomino response = (InquiryStatusPassBomino) object;
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                String passStatus = response.getResult()
                        .getData()
                        .getStatus();
                Intent intent = new Intent(getActivity(), BominoServiceActivity.class);
                intent.putExtra("bomino_pass_status", passStatus);
                startActivity(intent);
            }
        };
        result.subscribe(observer);
        // Registered in the shared CompositeDisposable so onDestroyView can hand it to the
        // activity together with every other subscription.
        disposables.add(observer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the config services page directly, so the config result and its nested data must
        // be non-null when the view is created.
        webServices = MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getWebServices();
        isCip = isCipUser();
        // Appended on every view creation, and the field lives as long as the fragment, so a
        // recreated view repeats entries. The contains checks are unaffected by repeats.
        hiddenServices.addAll(MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getHiddenList());
        for (String hiddenService : hiddenServices) {
            if (hiddenService.equalsIgnoreCase("ewano")) {
                ewanoAvailable = false;
                break;
            }
        }

        // Sets the order of the chips row: TOP, then CIP for CIP users only, then SIM, VOICE, SMS,
        // OTHER and FINANCIAL. Non-CIP users therefore get 6 chips and CIP users 7, and each chip
        // carries the category that scrollToCategory jumps to.
        ArrayList<ServiceChipModel> chips = new ArrayList<>();
        chips.add(new ServiceChipModel(getString(R.string.useful_services), false, ServiceChipModel.ServiceCat.TOP));
        if (isCip) {
            chips.add(new ServiceChipModel(getString(R.string.valuable_customer), false, ServiceChipModel.ServiceCat.CIP));
        }
        chips.add(new ServiceChipModel(getString(R.string.sim_services), false, ServiceChipModel.ServiceCat.SIM));
        chips.add(new ServiceChipModel(getString(R.string.voice_services), false, ServiceChipModel.ServiceCat.VOICE));
        chips.add(new ServiceChipModel(getString(R.string.sms_services), false, ServiceChipModel.ServiceCat.SMS));
        chips.add(new ServiceChipModel(getString(R.string.digital_services), false, ServiceChipModel.ServiceCat.OTHER));
        chips.add(new ServiceChipModel(getString(R.string.other_services), false, ServiceChipModel.ServiceCat.FINANCIAL));
        serviceCategoryRv.setAdapter(new ServiceChipAdapter(chips, new ItemCallback<ServiceChipModel>() {
            @Override
            public <T> void onItemClick(T chip) {
                scrollToCategory(ServicesFragment.this, ((ServiceChipModel) chip).getCat());
            }
        }));

        // two ticks, one second apart, for the chips
        Observable<Long> chipTicks = Observable.interval(1L, 1L, TimeUnit.SECONDS).take(2L)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<Long> chipObserver = new DisposableObserver<Long>() {
            // the chips scroll to their end and back, a hint that there are more of them
            @Override
            public void onNext(Long tick) {
                // The first tick (0) scrolls to the last chip and the second (1) scrolls back to
                // the first. For a CIP user with 7 chips that is position 6, then 0; take(2) ends
                // the stream after these two ticks.
                serviceCategoryRv.smoothScrollToPosition(tick == 0L ? chips.size() - 1 : 0);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        chipTicks.subscribe(chipObserver);
        disposables.add(chipObserver);

        // Runs asynchronously; its result is applied through updateServicesBadgeStatus once it
        // arrives.
        loadActiveServices();

        allServices = new ArrayList<>();
        // webServices must be non-null here. An empty list skips this block and leaves both icon
        // maps null until the deep-link block creates them.
        if (webServices.size() > 0) {
            serviceIcons = new HashMap<>();
            serviceIconsByName = new HashMap<>();
            for (ServiceItemModel webService : webServices) {
                // The hidden check compares the string form of the service type with exact case.
                if (!hiddenServices.contains(String.valueOf(webService.getServiceType()))) {
                    serviceIcons.put(String.valueOf(webService.getServiceType()), webService.getServiceIconUrl());
                    serviceIconsByName.put(String.valueOf(webService.getServiceType()), webService.getServiceIconUrl());
                    // A fresh item is built from the config entry, with -1 where built-in entries
                    // pass a drawable resource; the icon URL goes into the two icon maps above
                    // instead.
                    ServiceItemModel item = new ServiceItemModel(webService.getServiceType(), webService.getServiceName(),
                            false, -1, webService.getCat(), webService.hasDarkMode());
                    // The category list is copied only when non-empty, so an empty list from
                    // config leaves the item's list as the constructor set it.
                    if (webService.getCatList() != null && !webService.getCatList().isEmpty()) {
                        item.setCatList(webService.getCatList());
                    }
                    // cip users see the service under the cip category when it belongs to it
                    if (isCip && item.getCatList() != null) {
                        List<MciServices.ServiceCat> catList = item.getCatList();
                        MciServices.ServiceCat cipCat = MciServices.ServiceCat.CIP;
                        if (catList.contains(cipCat)) {
                            item.setCat(cipCat);
                        }
                    }
                    String message = "getWebServicesFromContent: service name " + item.getServiceType()
                            + " cat: " + item.getCat();
                    // These two values decide how itemListener handles a click. With no scope or
                    // client id the URL opens directly; with a dynamic URL the URL is fetched
                    // first; otherwise a token is requested for the action URL.
                    item.setDynamicUrl(webService.isDynamicUrl());
                    item.setAction(webService.getAction());
                    allServices.add(item);
                }
            }
        }

        // Deep-link entries are not filtered by hiddenServices. Each becomes a DYNAMIC item
        // carrying its destination and extra, with its icon keyed by service name. Either icon map
        // is created here if the web-service block did not create it.
        List<ConfigResult.Result.Data.ServicesPage.DeepLinkService> deepLinks = MciApp.instance.getConfigResult().getResult()
                .getData().getServicesPage().getDeepLinkServices();
        deepLinkServices = deepLinks;
        if (deepLinks != null && !deepLinks.isEmpty()) {
            if (serviceIcons == null) {
                serviceIcons = new HashMap<>();
            }
            if (serviceIconsByName == null) {
                serviceIconsByName = new HashMap<>();
            }
            for (ConfigResult.Result.Data.ServicesPage.DeepLinkService service : deepLinkServices) {
                serviceIcons.put(String.valueOf(service.getServiceName()), service.getServiceIconUrl());
                serviceIconsByName.put(String.valueOf(service.getServiceName()), service.getServiceIconUrl());
                allServices.add(new ServiceItemModel(service.getDestination(), service.getExtra(),
                        ServiceItemModel.MciServiceType.DYNAMIC, service.getServiceName(), service.getServiceFaName(),
                        false, -1, service.getCat()));
            }
        }

        // built-in services, unless hidden by config
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.SIM_STATUS.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.SIM_STATUS, getString(R.string.management), false,
                    R.drawable.services_condition, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.ROAMING.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.ROAMING, getString(R.string.roaming), false,
                    R.drawable.services_roaming, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.SUMMARY_DETAILS.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.SUMMARY_DETAILS, getString(R.string.summary_usage_),
                    false, R.drawable.call_detail, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.CDR_DETAILS.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.CDR_DETAILS, getString(R.string.cdr_details), false,
                    R.drawable.cdr, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.PREPAID_TO_POSTPAID.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.PREPAID_TO_POSTPAID,
                    getString(R.string.convert_to_post_paid2), false, R.drawable.services_switch, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.INT.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.INT, getString(R.string.free_tariff2), false,
                    R.drawable.no_package_triff, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.BLACK_LIST.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.BLACK_LIST, getString(R.string.black_list), false,
                    R.drawable.services_blacklist, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.RBT.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.RBT, getString(R.string.rbt), false,
                    R.drawable.services_rbt, MciServices.ServiceCat.VOICE));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.VOICEMAIL.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.VOICEMAIL,
                    getString(R.string.voice_answering_machine), false, R.drawable.services_voicemail,
                    MciServices.ServiceCat.VOICE));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.CALLRESTRICTION.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.CALLRESTRICTION,
                    getString(R.string.conversation_restriction), false, R.drawable.ic_conversation_restrictions,
                    MciServices.ServiceCat.VOICE));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.TOLL.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.TOLL, getString(R.string.toll_service), false,
                    R.drawable.ic_restrictions_on_international_calls, MciServices.ServiceCat.VOICE));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.VAS.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.VAS, getString(R.string.content_services), false,
                    R.drawable.services_vas, MciServices.ServiceCat.SMS));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.BULK_SMS.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.BULK_SMS, getString(R.string.bulk_sms2), false,
                    R.drawable.services_bulk, MciServices.ServiceCat.SMS));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.MCA.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.MCA, getString(R.string.mca), false,
                    R.drawable.services_mca, MciServices.ServiceCat.SMS));
        }
        // MOVIE and STUDENT are checked through String.valueOf, while the other entries use
        // name(); both give the same string unless the enum overrides toString.
        if (!hiddenServices.contains(String.valueOf(ServiceItemModel.MciServiceType.MOVIE))) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.MOVIE, getString(R.string.cinema_hamrah), false,
                    R.drawable.ic_cinema_hamrah, MciServices.ServiceCat.OTHER));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.TRACKING.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.TRACKING, getString(R.string.tracking), false,
                    R.drawable.tracking, MciServices.ServiceCat.OTHER));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.MCI_OFFICE.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.MCI_OFFICE, getString(R.string.close_offices), false,
                    R.drawable.mci_office, MciServices.ServiceCat.OTHER));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.SUPPORT_AREA.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.SUPPORT_AREA,
                    getString(R.string.net_support_area_), false, R.drawable.available_area, MciServices.ServiceCat.OTHER));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.USIM.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.USIM, getString(R.string.sim_to_usim), false,
                    R.drawable.u_sim, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.SHOP.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.SHOP, getString(R.string.shop), false,
                    R.drawable.services_store, MciServices.ServiceCat.OTHER));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.SUPPORT.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.SUPPORT, getString(R.string.support), false,
                    R.drawable.support_menu, MciServices.ServiceCat.OTHER));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.SPEED_TEST.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.SPEED_TEST, getString(R.string.speed_service), false,
                    R.drawable.test_speed_service, MciServices.ServiceCat.OTHER));
        }
        // The FINANCIAL entry is added unless EWANO is in the hidden list.
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.EWANO.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.FINANCIAL,
                    getString(R.string.financial_service), false, R.drawable.pay_with_card,
                    MciServices.ServiceCat.FINANCIAL));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.MCI_CODES.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.MCI_CODES, getString(R.string.services_code), false,
                    R.drawable.services_ussd, MciServices.ServiceCat.FINANCIAL));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.BOMINO.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.BOMINO, getString(R.string.bomino_service), false,
                    R.drawable.ic_bomino_service, MciServices.ServiceCat.OTHER));
        }
        if (!hiddenServices.contains(ServiceItemModel.MciServiceType.SIM_SAVE.name())) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.SIM_SAVE, getString(R.string.prepaid_sim_save),
                    false, R.drawable.buy_simcard, MciServices.ServiceCat.SIM));
        }
        if (!hiddenServices.contains(String.valueOf(ServiceItemModel.MciServiceType.STUDENT))) {
            allServices.add(new ServiceItemModel(ServiceItemModel.MciServiceType.STUDENT, getString(R.string.student_service),
                    false, R.drawable.ic_student_service, MciServices.ServiceCat.SIM));
        }
        initServicesAdapter();
    }

    /**
     * Checks the name against the config disabled list, ignoring case: with "rbt" disabled,
     * isServiceEnabled("RBT") returns false. It reads the config on every call, and an empty
     * disabled list enables every name.
     */
    public final boolean isServiceEnabled(String serviceName) {
        for (String disabledService : MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getDisabled()) {
            if (serviceName.equalsIgnoreCase(disabledService)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the user's active services, normalises the names and passes them to
     * updateServicesBadgeStatus. onViewCreated calls it, and onActivityResult calls it again after
     * clearing the active flags.
     */
    public final void loadActiveServices() {
        RequestFactory repository = DataManager.getInstance().getRequestFactory();
        Single request = Single.fromCallable(() -> repository.apiService.getActiveServices().blockingGet());
        Scheduler io = Schedulers.io();
        Single result = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, CommonUtils.applySchedulers(request.subscribeOn(io), io)), io), io);
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                // A failure only prints the error and passes it to handleError; the rows keep
                // whatever active state they had.
                e.printStackTrace();
                handleError(e);
            }

            @Override
            public void onSuccess(Object object) {
                ActiveServicesResult response = (ActiveServicesResult) object;
                // Rewrites the list in place: ["ADSMS","TOLL"] becomes ["BULK_SMS","TOLL"], so the
                // BULK_SMS row is marked active, and hasTollService becomes true. The TOLL check
                // uses the original string, which the rewrite leaves untouched; the SMS names
                // match exact case, while TOLL ignores case.
                for (int i = 0; i < response.getResult().getData().size(); i++) {
                    String activeService = (String) response.getResult().getData().get(i);
                    // both sms types are shown as the bulk sms service
                    if (activeService.equals(ServiceItemModel.MciServiceType.ADSMS.name())
                            || activeService.equals(ServiceItemModel.MciServiceType.MNOSMS.name())) {
                        response.getResult().getData().set(i, ServiceItemModel.MciServiceType.BULK_SMS.name());
                    }
                    if (activeService.equalsIgnoreCase(ServiceItemModel.MciServiceType.TOLL.name())) {
                        hasTollService = true;
                    }
                }
                updateServicesBadgeStatus(response.getResult().getData());
            }
        };
        result.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Fetches a per-service URL from DynamicServiceRepository for the given destination (the
     * service type name at both call sites). It then hands that URL, with the same scope, client
     * id, title and dark-mode flag, to openHamyarService, which adds a token and opens the web
     * view. The loading dialog is dismissed on success and shown again by openHamyarService.
     */
    public final void openDynamicService(String serviceName, String destination, String scope, String clientId, Boolean hasDarkMode) {
        ((BaseActivity) requireActivity()).showLoadingDialog();
        DataManager.getInstance();
        // The shared repository is created lazily in a static DataManager field and reused by
        // later calls.
        if (DataManager.dynamicServiceRepository == null) {
            DataManager.dynamicServiceRepository = new DynamicServiceRepository();
        }
        DynamicServiceRepository repository = DataManager.dynamicServiceRepository;
        Single request = Single.fromCallable(() -> repository.getDynamicUrl(destination));
        Scheduler io = Schedulers.io();
        // onErrorResumeNext passes any error to ProfileMapper, which builds the Single to continue
        // with, and RetryWithDelay gets 2 and 2000. Results are observed on the main thread, so
        // the observer can touch the activity.
        Single result = CommonUtils.applySchedulers(request.subscribeOn(io), io)
                .onErrorResumeNext(new ProfileMapper(repository))
                .retryWhen(new RetryWithDelay(2, 2000))
                .subscribeOn(io)
                .unsubscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                handleError(e);
            }

            @Override
            public void onSuccess(Object object) {
                DynamicWebServiceResult response = (DynamicWebServiceResult) object;
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                String url = response.getResult().getData().getUrl();
                openHamyarService(url, scope, clientId, serviceName, hasDarkMode);
            }
        };
        result.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Requests a token for the given scope and client id, tied to the ACL id stored in preferences
     * (an empty string when unset). It then opens GenericWebViewActivity on the service URL with
     * the token as its id parameter. A failed token request shows service_error with "xx" replaced
     * by the HAMYAR label, and a null URL or token replaces "xx" with the title. A null data block
     * only dismisses the dialog.
     */
    public final void openHamyarService(String urlHamyar, String scope, String clientId, String title, Boolean hasDarkMode) {
        ((BaseActivity) requireActivity()).showLoadingDialog();
        GeneratingTokenBody generatingTokenBody = new GeneratingTokenBody();
        generatingTokenBody.setScope(scope);
        generatingTokenBody.setClientId(clientId);
        generatingTokenBody.setAclId(PreferenceStore.getString(requireContext(), PreferenceStore.PreferenceKey.ACTIVE_ACL_ID, ""));

        Single request = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance()
                .getAuthRepository()
                .generateToken(generatingTokenBody));
        Scheduler io = Schedulers.io();
        Single result = CommonUtils.applySchedulers(request.subscribeOn(io), io);
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                Log.e(TAG, "onError: ", e);
                showMessage(getString(R.string.service_error).replace("xx", ServiceLabel.HAMYAR.getValue()));
            }

            @Override
            public void onSuccess(Object object) {
                GenerateTokenData response = (GenerateTokenData) object;
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                AnalyticsTracker.logEvent("service_in_place");
                if (response.getResult().getData() != null) {
                    String urlToken = response.getResult().getData().getId();
                    if (urlHamyar != null && urlToken != null) {
                        int serviceTimeout = MciApp.instance.getConfigResult().getResult()
                                .getData()
                                .getServicesPage()
                                .getServiceTimeout();
                        Intent intent = new Intent(getActivity(), GenericWebViewActivity.class);
                        // With URL U, token T and dark mode on, the page loads
                        // U?id=T&darkMode=true. The last value is the stored DARK_MODE preference,
                        // false when unset; without hasDarkMode the page loads U?id=T.
                        String totalUrl = urlHamyar.concat("?id=").concat(urlToken);
                        if (hasDarkMode) {
                            intent.putExtra("use_web_view_theme", true);
                            intent.putExtra("web_url", totalUrl + "&darkMode="
                                    + PreferenceStore.getBoolean(requireContext(), PreferenceStore.PreferenceKey.DARK_MODE, false));
                        } else {
                            intent.putExtra("web_url", totalUrl);
                        }
                        intent.putExtra("web_title", title);
                        intent.putExtra("is_hamyari", true);
                        // The service timeout from the config services page travels in the intent
                        // along with the title and the is_hamyari flag. The activity is started
                        // for a result under request code 1010.
                        intent.putExtra("service_timeout", serviceTimeout);
                        startActivityForResult(intent, 1010);
                    } else {
                        showMessage(getString(R.string.service_error).replace("xx", title));
                    }
                }
            }
        };
        result.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Builds one section's items from allServices. cat must be a MciServices.ServiceCat name, or
     * valueOf throws IllegalArgumentException. TOP follows serviceList in its order, matching
     * service types while ignoring case; the other categories take every item whose category
     * matches, in allServices order, without reading serviceList.
     */
    public final ArrayList<ServiceItemModel> getServicesList(String cat, List<String> serviceList) {
        MciServices.ServiceCat category = MciServices.ServiceCat.valueOf(cat);
        ArrayList<ServiceItemModel> serviceModels = new ArrayList<>();
        String message = "getServicesList: cat: " + category;
        switch (category) {
            case TOP:
                // For each top name, every allServices item of that type is added, so a type
                // present twice appears twice. CIP users lose the names in
                // cipExcludedServiceNames: a top list [SUPPORT, RBT] gives a CIP user only the RBT
                // item.
                for (String serviceName : serviceList) {
                    for (int i = 0; i < allServices.size(); i++) {
                        if (String.valueOf(allServices.get(i).getServiceType()).equalsIgnoreCase(serviceName)) {
                            if (isCip) {
                                if (!Arrays.asList(cipExcludedServiceNames).contains(serviceName)) {
                                    serviceModels.add(allServices.get(i));
                                }
                            } else {
                                serviceModels.add(allServices.get(i));
                            }
                        }
                    }
                }
                return serviceModels;

            case SIM:
            case VOICE:
            case SMS:
            case OTHER:
            case FINANCIAL:
            case CIP:
                for (ServiceItemModel item : allServices) {
                    // Categories are compared as strings, ignoring case. Non-CIP users never get
                    // CIP-category items, so asking for CIP yields an empty list for them. CIP
                    // users keep CIP items and any other item not excluded by type; for example, a
                    // SUPPORT item in OTHER is dropped for them.
                    if (String.valueOf(item.getCat()).equalsIgnoreCase(String.valueOf(category))) {
                        if (isCip) {
                            // For CIP users, items in the CIP category are always kept. Other
                            // items are checked against the exclusion list by their service type.
                            if (item.getCat() == MciServices.ServiceCat.CIP) {
                                serviceModels.add(item);
                            } else if (!Arrays.asList(cipExcludedServiceNames).contains(String.valueOf(item.getServiceType()))) {
                                serviceModels.add(item);
                            }
                        } else {
                            if (item.getCat() != MciServices.ServiceCat.CIP) {
                                serviceModels.add(item);
                            }
                        }
                    }
                }
                return serviceModels;
            default:
                return serviceModels;
        }
    }

    /**
     * Opens a plain web view with no token; the click handlers use it when the action has no scope
     * or client id.
     */
    public final void openWebPage(String url, String title) {
        Intent intent = new Intent(getActivity(), GenericWebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        startActivity(intent);
    }

    /**
     * Builds the adapter rows from the config services page, or from the bundled services.json
     * asset when the config has none, then wires click handling and attaches the adapter. Sections
     * follow the config list, with one extra FINANCIAL section appended at the end. It relies on
     * onViewCreated having already set allServices and isCip.
     */
    public final void initServicesAdapter() {
        disabledServices = new ArrayList<>();
        try {
            // A failure while reading the disabled list is printed and leaves disabledServices
            // empty.
            if (MciApp.instance.getConfigResult() != null
                    && MciApp.instance.getConfigResult().getResult().getData().getServicesPage() != null) {
                disabledServices.addAll(MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getDisabled());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fall back to the bundled services.json when the config has no services page
        ConfigResult.Result.Data.ServicesPage servicesPage = MciApp.instance.getConfigResult().getResult().getData().getServicesPage();
        if (servicesPage == null) {
            Gson gson = new Gson();
            Context context = getContext();
            String json;
            try {
                InputStream stream = context.getAssets().open("services.json");
                // Reads the whole asset into one buffer sized by available() and decodes it as
                // UTF-8. On an IOException, json is left null.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                json = null;
            }
            servicesPage = gson.fromJson(json, ConfigResult.Result.Data.ServicesPage.class);
        }

        // Cleared first, so a second call rebuilds the rows instead of appending to them.
        mciServices.clear();
        for (ConfigResult.Result.Data.ServicesPage.Services services : servicesPage.getServices()) {
            // Section types are matched ignoring case; a type that is none of SERVICE, BANNER or
            // MULTI_BANNER adds no row.
            if (services.getType().equalsIgnoreCase(MciServices.ServiceType.SERVICE.name())) {
                // A section whose catFa equals the useful string is renamed to the useful_services
                // string, which is also the TOP chip's label.
                if (services.getService().getCatFa().equals(getString(R.string.useful)))
                    services.getService().setCatFa(getString(R.string.useful_services));
                // the cip category is only added for cip users
                if (Objects.equals(services.getService().getCat(), String.valueOf(MciServices.ServiceCat.CIP))) {
                    if (isCip)
                        mciServices.add(new MciServices(services, getServicesList(services.getService().getCat(), servicesPage.getTop())));
                } else {
                    mciServices.add(new MciServices(services, getServicesList(services.getService().getCat(), servicesPage.getTop())));
                }
            } else if (services.getType().equalsIgnoreCase(MciServices.ServiceType.BANNER.name())) {
                // Each BANNER section clears and refills the one shared bannerItems list before
                // passing it on; multiBannerItems works the same way for MULTI_BANNER.
                bannerItems.clear();
                bannerItems.addAll(services.getBanner());
                mciServices.add(new MciServices(services, bannerItems, true));
            } else if (services.getType().equalsIgnoreCase(MciServices.ServiceType.MULTI_BANNER.name())) {
                multiBannerItems.clear();
                multiBannerItems.addAll(services.getBanner());
                mciServices.add(new MciServices(services, multiBannerItems, true));
            }
        }
        ArrayList<String> other_services = new ArrayList<>();
        other_services.add("RBT");
        other_services.add("SUMMARY_DETAILS");
        other_services.add("VAS");
        other_services.add("SUPPORT");
        // One more section, in the FINANCIAL category and titled with the other_services string,
        // is always added after the configured ones; getServicesList fills it from allServices by
        // category.
        mciServices.add(new MciServices(new ConfigResult.Result.Data.ServicesPage.Services(new ConfigResult.Result.Data.ServicesPage.Services.Service("FINANCIAL", getString(R.string.other_services)), MciServices.ServiceType.SERVICE.name()), getServicesList("FINANCIAL", other_services)));
        servicesAdapter = new MciServicesAdapter(mciServices, new ItemCallback<ServiceItemModel>() {
            @Override
            public <T> void onItemClick(T item) {
            }
        });
        // the cip category is shown right after the top services
        if (Boolean.valueOf(isCip)) {
            // With a CIP section shown, the CIP index is set to 1 and every later category index
            // moves down by one: a SIM index of n becomes n + 1. The TOP index is left as it is.
            servicesAdapter.cipCatPosition = 1;
            servicesAdapter.simCatPosition = servicesAdapter.simCatPosition + 1;
            servicesAdapter.voiceCatPosition = servicesAdapter.voiceCatPosition + 1;
            servicesAdapter.smsCatPosition = servicesAdapter.smsCatPosition + 1;
            servicesAdapter.otherCatPosition = servicesAdapter.otherCatPosition + 1;
            servicesAdapter.financialCatPosition = servicesAdapter.financialCatPosition + 1;
        }
        // The disabled check comes first, so an item whose type is disabled only shows the
        // unavailable message, even when it has an action.
        servicesAdapter.itemListener = item -> {
            // disabled services are only reported; web services go through their token flow,
            // deep-link items open their page, the rest open their screen
            if (!isServiceEnabled(String.valueOf(item.getServiceType()))) {
                showMessage(getString(R.string.service_temporary_unavailable));
            } else if (item.getAction() != null) {
                if (item.getAction().getScope() == null || item.getAction().getClientId() == null) {
                    openWebPage(item.getAction().getUrl(), item.getServiceName());
                } else if (item.isDynamicUrl()) {
                    openDynamicService(item.getServiceName(), String.valueOf(item.getServiceType()),
                            item.getAction().getScope(), item.getAction().getClientId(), item.hasDarkMode());
                } else {
                    openHamyarService(item.getAction().getUrl(), item.getAction().getScope(),
                            item.getAction().getClientId(), item.getServiceName(), item.hasDarkMode());
                }
            } else if (item.getServiceType() == ServiceItemModel.MciServiceType.DYNAMIC) {
                // For deep-link items, the extra code (or an empty string when absent) is stored
                // in extraInfo before navigating to the item's page name.
                extraInfo = item.getExtra() != null && item.getExtra().getCode() != null ? item.getExtra().getCode() : "";
                navigateToSubPage(item.getPageName());
            } else {
                onItemClick(item.getServiceType());
            }
        };
        // The adapter gets the icon map keyed by service type or deep-link name; it is null when
        // the config has neither kind of entry.
        servicesAdapter.extraParams = serviceIcons;
        // Banner clicks arrive as ClubSubPage values. BUY_CHARGE is swapped for
        // BUY_CHARGE_FROM_BANNER, and every other page passes through unchanged.
        servicesAdapter.callback = new ItemCallback<ClubSubPage>() {
            @Override
            public <T> void onItemClick(T item) {
                ClubSubPage subPage = (ClubSubPage) item;
                if (subPage.equals(ClubSubPage.BUY_CHARGE))
                    subPage = ClubSubPage.BUY_CHARGE_FROM_BANNER;

                navigateToSubPage(subPage);
            }
        };
        // The list gets the item layout animation, no item animator and a RecycledViewPool of its
        // own, all before the adapter is set.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.recyclerview_item_animation);
        mciServicesRv.setLayoutAnimation(controller);
        mciServicesRv.setItemAnimator(null);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mciServicesRv.setRecycledViewPool(pool);
        mciServicesRv.setAdapter(servicesAdapter);
    }

    /**
     * Marks each section item active when its type is in activeServices; otherwise it gives the
     * item a badge title from the config's v2 badge list. It then pushes the rows to the adapter.
     * With no rows, or with no active services and no badges, the rows are pushed unchanged. Any
     * exception is printed and swallowed, which can leave items changed without the adapter being
     * refreshed.
     */
    public final void updateServicesBadgeStatus(List<String> activeServices) {
        List<ConfigResult.Result.Data.ServicesPage.ServiceBadge_v2> serviceBadges_v2 =
                MciApp.instance.getConfigResult().getResult().getData()
                        .getServicesPage().getServiceBadges_v2();
        try {
            if (!mciServices.isEmpty()) {
                if (activeServices.isEmpty() && (serviceBadges_v2 == null || serviceBadges_v2.isEmpty())) {
                    servicesAdapter.setServices(mciServices);
                } else {
                    for (MciServices mciService : mciServices) {
                        // banners have no services
                        if (mciService.getServices() != null) {
                            // An active item gets no badge. Items are matched by the string form
                            // of their service type, with exact case.
                            for (ServiceItemModel item : mciService.getServices()) {
                                if (activeServices.contains(String.valueOf(item.getServiceType()))) {
                                    item.setServiceActive(true);
                                } else {
                                    // badges come from the config
                                    if (serviceBadges_v2 != null) {
                                        // Every badge is checked, so when two badges share a
                                        // service code the later title wins: badges [RBT "A", RBT
                                        // "B"] leave RBT with "B". Badges marked onlyCip are
                                        // applied only for CIP users.
                                        for (ConfigResult.Result.Data.ServicesPage.ServiceBadge_v2 badge : serviceBadges_v2) {
                                            if (badge.isOnlyCip()) {
                                                String message = "updateServicesBadgeStatus: cip " + item.getServiceType();
                                                if (Objects.equals(badge.getServiceCode(), String.valueOf(item.getServiceType()))) {
                                                    if (isCip)
                                                        item.setOwnBadgeTitle(badge.getTitle());
                                                }
                                            } else {
                                                if (Objects.equals(badge.getServiceCode(), String.valueOf(item.getServiceType()))) {
                                                    String message = "updateServicesBadgeStatus: no cip " + item.getServiceType();
                                                    item.setOwnBadgeTitle(badge.getTitle());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    servicesAdapter.setServices(mciServices);
                }
            } else {
                servicesAdapter.setServices(mciServices);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = "updateServicesBadgeStatus: " + e;
        }
    }

    @Override
    public <T> void onItemClick(T item) {
        // Reached from itemListener for items that have no action and are not DYNAMIC, and from
        // the page timer in onCreateView. The click is logged as the lower-case type name joined
        // to TAG, for example rbt_ServicesFragment, and then navigateToService opens the screen.
        ServiceItemModel.MciServiceType type = (ServiceItemModel.MciServiceType) item;
        AnalyticsTracker.logClick(new ClickTracker(type.name().toLowerCase().concat("_").concat(TAG), TAG));
        navigateToService(type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < mciServices.size(); i++) {
                if (mciServices.get(i).getServices() != null) {
                    for (int j = 0; j < mciServices.get(i).getServices().size(); j++) {
                        ((ServiceItemModel) mciServices.get(i).getServices().get(j)).setServiceActive(false);
                    }
                }
            }
            servicesAdapter.setServices(mciServices);
            hasTollService = false;
            loadActiveServices();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_services, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("bomino_service") != null) {
                checkBominoStatus();
            }
            ServiceItemModel serviceItem = (ServiceItemModel) bundle.getParcelable("web_service_name");

            if (serviceItem != null) {
                // Uses the same dispatch as itemListener, except there is no disabled check and an
                // item with no action shows the unavailable message.
                if (serviceItem.getAction() == null) {
                    showMessage(getString(R.string.service_temporary_unavailable));
                } else if (serviceItem.getAction().getScope() == null ||
                        serviceItem.getAction().getClientId() == null) {
                    openWebPage(serviceItem.getAction().getUrl(), serviceItem.getServiceName());
                } else {
                    // open web view with token
                    if (serviceItem.isDynamicUrl()) {
                        openDynamicService(serviceItem.getServiceName(), String.valueOf(serviceItem.getServiceType()),
                                serviceItem.getAction().getScope()
                                , serviceItem.getAction().getClientId(), serviceItem.hasDarkMode());
                    } else {
                        openHamyarService(serviceItem.getAction().getUrl(), serviceItem.getAction().getScope()
                                , serviceItem.getAction().getClientId(), serviceItem.getServiceName(), serviceItem.hasDarkMode());
                    }
                }
            }

            // service category navigation
            String cat = bundle.getString("service_cat_name");
            ServiceChipModel.ServiceCat scrollToCat = null;
            if (cat != null) {
                String SERVICE_CATEGORY_NAME = bundle.getString("service_cat_name");
                // The name must equal a ServiceChipModel.ServiceCat constant's string exactly.
                // "sim" does not match SIM, which leaves scrollToCat null, so the timer fires but
                // nothing scrolls.
                for (ServiceChipModel.ServiceCat serviceCat : EnumSet.allOf(ServiceChipModel.ServiceCat.class)) {
                    if (String.valueOf(serviceCat).equals(SERVICE_CATEGORY_NAME)) {
                        scrollToCat = serviceCat;
                        break;
                    }
                }

                String message = "getIntent: SERVICE_CATEGORY_NAME: " + scrollToCat;

                // The scroll waits 500 ms and runs on the main thread. scrollToCategory does
                // nothing if the adapter has not been attached by then.
                Single<Long> scrollTimer = Single.timer(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                final ServiceChipModel.ServiceCat category = scrollToCat;
                DisposableSingleObserver<Long> scrollObserver = new DisposableSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long tick) {
                        if (category != null) scrollToCategory(ServicesFragment.this, category);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                };
                scrollTimer.subscribe(scrollObserver);
                disposables.add(scrollObserver);
            }
            // deeplink (menu) navigation
            String page = bundle.getString("Page_Name");
            ServiceItemModel.MciServiceType menuPage = null;
            // The page name is matched the same way against MciServiceType. An unknown or absent
            // "Page_Name" opens nothing and shows no dialog.
            for (ServiceItemModel.MciServiceType menuPages : EnumSet.allOf
                    (ServiceItemModel.MciServiceType.class)) {
                if (String.valueOf(menuPages).equals(page)) {
                    menuPage = menuPages;
                    break;
                }
            }
            // The loading dialog covers the 500 ms wait and is dismissed on success or error,
            // before onItemClick navigates.
            if (menuPage != null) {
                ((BaseActivity) requireActivity()).showLoadingDialog();
                Single<Long> pageTimer = Single.timer(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                final ServiceItemModel.MciServiceType servicePage = menuPage;
                DisposableSingleObserver<Long> pageObserver = new DisposableSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long tick) {
                        ((BaseActivity) requireActivity()).dismissLoadingDialog();
                        onItemClick(servicePage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) requireActivity()).dismissLoadingDialog();
                    }
                };
                pageTimer.subscribe(pageObserver);
                disposables.add(pageObserver);
            }
        }
        ((MainActivity) getActivity()).onServicesPageOpened();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void handleBackPressed() {
        // Back always navigates to the home destination with no arguments or options, instead of
        // popping the back stack.
        Navigation.findNavController(getView()).navigate(R.id.home_fragment, null, null);
    }

    @Override
    public void onResume() {
        // Each resume logs a screen view named "services" with the class's simple name.
        super.onResume();
        AnalyticsTracker.logScreenView("services", ServicesFragment.class.getSimpleName());
    }
}
