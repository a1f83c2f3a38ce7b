/*
 * Hands out the older screens' Retrofit 1 service proxies, each created once from a shared adapter
 * and then reused. Every public method locks the instance, so a getter and reset never interleave.
 * reset nulls the adapter and all nine services, and the next getter rebuilds the adapter through
 * Rest.buildAdapter, which reads the base URL again. Services handed to callers before a reset
 * keep the adapter they were made from.
 */
package ir.nortetec.ecareapp.Rest;

import ir.nortetec.ecareapp.Interfaces.CheckVersionInterface;
import ir.nortetec.ecareapp.Interfaces.ClubInterface;
import ir.nortetec.ecareapp.Interfaces.GeneralInterface;
import ir.nortetec.ecareapp.Interfaces.LoginInterface;
import ir.nortetec.ecareapp.Interfaces.PaymentInterface;
import ir.nortetec.ecareapp.Interfaces.ProfileInterface;
import ir.nortetec.ecareapp.Interfaces.ServiceInterface;
import ir.nortetec.ecareapp.Interfaces.SupportInterface;
import ir.nortetec.ecareapp.Interfaces.WidgetInterFace;

import retrofit.RestAdapter;

/**
 * The older screens' Retrofit 1 services, one per interface, made on first use from the adapter
 * that Rest builds (base address = the stored config base URL). reset() drops them so the next
 * call builds them again (new login, changed address).
 */
public class RetrofitRestClient {
    /**
     * Built lazily by adapter() and shared by every service created until the next reset.
     */
    private RestAdapter adapter;
    private CheckVersionInterface versionService;
    private ClubInterface clubService;
    private GeneralInterface generalService;
    private LoginInterface loginService;
    private PaymentInterface paymentService;
    private ProfileInterface profileService;
    private ServiceInterface serviceApi;
    private SupportInterface supportService;
    private WidgetInterFace widgetService;

    public RetrofitRestClient() {
    }

    /**
     * Not synchronized itself. It is called only from the synchronized getters, which already hold
     * the instance lock.
     */
    private RestAdapter adapter() {
        if (adapter == null) {
            adapter = Rest.buildAdapter();
        }
        return adapter;
    }

    /**
     * Only clears fields and rebuilds nothing here, so the cost of building falls on the next
     * getter call.
     */
    public synchronized void reset() {
        adapter = null;
        versionService = null;
        clubService = null;
        generalService = null;
        loginService = null;
        paymentService = null;
        profileService = null;
        serviceApi = null;
        supportService = null;
        widgetService = null;
    }

    /**
     * Each getter works the same way: null means not built yet or reset, so the service is created
     * from the current adapter and cached until the next reset.
     */
    public synchronized CheckVersionInterface getVersionService() {
        if (versionService == null) {
            versionService = adapter().create(CheckVersionInterface.class);
        }
        return versionService;
    }

    public synchronized ClubInterface getClubService() {
        if (clubService == null) {
            clubService = adapter().create(ClubInterface.class);
        }
        return clubService;
    }

    public synchronized GeneralInterface getGeneralService() {
        if (generalService == null) {
            generalService = adapter().create(GeneralInterface.class);
        }
        return generalService;
    }

    public synchronized LoginInterface getLoginService() {
        if (loginService == null) {
            loginService = adapter().create(LoginInterface.class);
        }
        return loginService;
    }

    public synchronized PaymentInterface getPaymentService() {
        if (paymentService == null) {
            paymentService = adapter().create(PaymentInterface.class);
        }
        return paymentService;
    }

    public synchronized ProfileInterface getProfileService() {
        if (profileService == null) {
            profileService = adapter().create(ProfileInterface.class);
        }
        return profileService;
    }

    /**
     * The prefetcher's getDataPackageUsage and getNotrinoPackageInfo calls go through this
     * service.
     */
    public synchronized ServiceInterface getServiceApi() {
        if (serviceApi == null) {
            serviceApi = adapter().create(ServiceInterface.class);
        }
        return serviceApi;
    }

    public synchronized SupportInterface getSupportService() {
        if (supportService == null) {
            supportService = adapter().create(SupportInterface.class);
        }
        return supportService;
    }

    public synchronized WidgetInterFace getWidgetService() {
        if (widgetService == null) {
            widgetService = adapter().create(WidgetInterFace.class);
        }
        return widgetService;
    }
}
