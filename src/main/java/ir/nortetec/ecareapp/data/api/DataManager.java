package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.data.repository.AclRepository;
import ir.nortetec.ecareapp.data.repository.AuthRepository;
import ir.nortetec.ecareapp.data.repository.ConfigRepository;
import ir.nortetec.ecareapp.data.repository.DeviceInfoRepository;
import ir.nortetec.ecareapp.data.repository.SurveyRepository;
import ir.nortetec.ecareapp.utils.AppConfig;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one access point to the API: Retrofit services and the repositories built on them. Every
 * service talks to the stored config base URL (PreferenceKey.BASE_URL), or to the API gateway
 * until a config has been stored; when the stored base URL changes, services and repositories
 * are built anew.
 */
public class DataManager {

    /**
     * Created lazily by getInstance. It holds the cached Retrofit client and the repositories
     * built on it for the whole process.
     */
    private static DataManager instance;

    /** Created by its first user, see BaseLauncherFragment.registerDeviceInfo. */
    public static DeviceInfoRepository deviceInfoRepository;

    /** Created by its first user, see BuyDynamicPackageFragment.loadPackages. */
    public static PackagesService packagesService;

    /** Created by its first user, see ServicesFragment.openDynamicService. */
    public static DynamicServiceRepository dynamicServiceRepository;

    /** Created by their first users (SuggestionActivity, WrittenSurveyActivity). */
    public static SupportService supportService;
    public static SurveyRepository surveyRepository;

    /** Created by their first users (MapFragment, SearchOfficeActivity, SupportNetWorkActivity). */
    public static ir.nortetec.ecareapp.data.repository.OfficeRepository officeRepository;
    public static ir.nortetec.ecareapp.data.repository.SearchRepository searchRepository;
    public static ir.nortetec.ecareapp.data.repository.GeoJsonRepository geoJsonRepository;

    /** Created by its first user, see CinemaDetailFragment.fetchServerTime. */
    public static ir.nortetec.ecareapp.data.repository.TimeRepository timeRepository;

    /** Adds the stored token ("Bearer ...") to requests that carry no Authorization header. */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                // The token is read on every request, so a new sign-in or sign-out takes effect
                // without rebuilding the client.
                String token = DeviceUtils.getAuthToken(MciApp.instance);
                // A header set on the call itself wins over the stored token. With an empty stored
                // token, the request goes out unchanged.
                if (request.header("Authorization") == null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", token).build();
                }
                return chain.proceed(request);
            })
            .build();

    /**
     * These fields are cached per base URL. getRetrofit clears all of them except configRepository
     * when the stored URL changes.
     */
    private Retrofit retrofit;
    private String baseUrl;
    private ConfigRepository configRepository;
    private AuthRepository authRepository;
    private AclRepository aclRepository;
    private ir.nortetec.ecareapp.data.repository.PasswordRepository passwordRepository;
    private RequestFactory requestFactory;

    /**
     * Synchronized, so two threads racing on first use still end up sharing one instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /** A Retrofit client (Gson, RxJava 2) for the given base URL, which ends with "/". */
    public Retrofit createRetrofit(String baseUrl) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL's path does not
        // end with "/". Endpoint paths are resolved under it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The Retrofit client of the stored base URL. */
    public synchronized Retrofit getRetrofit() {
        // Until a config has stored BASE_URL, the gateway address stands in. This lets requests
        // work before any config exists.
        String storedBaseUrl = PreferenceStore.getString(MciApp.instance, PreferenceStore.PreferenceKey.BASE_URL, AppConfig.apiGateway);
        // Compared by value with the URL the current client was built for. Only a change rebuilds;
        // repeated calls reuse one Retrofit.
        if (retrofit == null || !storedBaseUrl.equals(baseUrl)) {
            baseUrl = storedBaseUrl;
            retrofit = createRetrofit(storedBaseUrl);
            // Clearing the cached repositories and services makes each getter build a new one on
            // the new client. configRepository is not cleared and outlives the change.
            authRepository = null;
            aclRepository = null;
            passwordRepository = null;
            requestFactory = null;
            deviceInfoRepository = null;
            packagesService = null;
            supportService = null;
            surveyRepository = null;
            officeRepository = null;
            searchRepository = null;
            geoJsonRepository = null;
            timeRepository = null;
        }
        return retrofit;
    }

    public synchronized ConfigRepository getConfigRepository() {
        if (configRepository == null) {
            configRepository = new ConfigRepository();
        }
        return configRepository;
    }

    /**
     * Creates a new service proxy over the current client on every call. Nothing is cached, so a
     * URL change applies to the next call at once.
     */
    public AuthService getAuthService() {
        return getRetrofit().create(AuthService.class);
    }

    public synchronized AuthRepository getAuthRepository() {
        // Runs first for its side effect. A changed base URL clears authRepository here, so the
        // null check below rebuilds it instead of returning one made for the old URL.
        getRetrofit();
        if (authRepository == null) {
            authRepository = new AuthRepository();
        }
        return authRepository;
    }

    public synchronized AclRepository getAclRepository() {
        // Same order as getAuthRepository: refresh the client before the null check.
        getRetrofit();
        if (aclRepository == null) {
            aclRepository = new AclRepository();
        }
        return aclRepository;
    }

    public synchronized ir.nortetec.ecareapp.data.repository.PasswordRepository getPasswordRepository() {
        // Same order as getAuthRepository: refresh the client before the null check.
        getRetrofit();
        if (passwordRepository == null) {
            passwordRepository = new ir.nortetec.ecareapp.data.repository.PasswordRepository();
        }
        return passwordRepository;
    }

    /** The package catalogue service, created by its first user (as BuyDynamicPackageFragment.loadPackages does). */
    public synchronized PackagesService getPackagesService() {
        // Same order as getAuthRepository: refresh the client before the null check.
        getRetrofit();
        if (packagesService == null) {
            packagesService = new PackagesService();
        }
        return packagesService;
    }

    public OperatorService getOperatorService() {
        return getRetrofit().create(OperatorService.class);
    }

    public synchronized RequestFactory getRequestFactory() {
        // Callables that were handed a factory keep using it. Only factories taken after a URL
        // change talk to the new client.
        getRetrofit();
        if (requestFactory == null) {
            requestFactory = new RequestFactory();
        }
        return requestFactory;
    }

    /** The call restriction service of the line (ConversationRestrictionActivity). */
    public RestrictionService getRestrictionService() {
        // Not cached: each call builds a new RestrictionService after the client has been
        // refreshed.
        getRetrofit();
        return new RestrictionService();
    }

    public ClubService getClubService() {
        return getRetrofit().create(ClubService.class);
    }

    public ScoreService getScoreService() {
        return getRetrofit().create(ScoreService.class);
    }

    public CharityService getCharityService() {
        return getRetrofit().create(CharityService.class);
    }

    /** The club's data source, for the club's data-layer callables. */
    public ir.nortetec.ecareapp.data.repository.ClubDataSource getClubDataSource() {
        getRetrofit();
        return new ir.nortetec.ecareapp.data.repository.ClubDataSource();
    }

    /** Payments of one purchase type (the checkout's wallet and card payments). */
    public ir.nortetec.ecareapp.data.repository.PaymentRepository getPaymentRepository(ir.nortetec.ecareapp.ui.model.PurchaseType purchaseType) {
        // Not cached, because each instance is bound to the purchaseType it is given. getRetrofit
        // runs first, so the instance is built on the current client.
        getRetrofit();
        return new ir.nortetec.ecareapp.data.repository.PaymentRepository(purchaseType);
    }

    /** The wallet's transactions and cash-out. */
    public ir.nortetec.ecareapp.data.repository.PaymentRepository getPaymentRepository() {
        return getPaymentRepository(ir.nortetec.ecareapp.ui.model.PurchaseType.WALLET);
    }

    /** The user's bank cards and bank gateway payments. */
    public ir.nortetec.ecareapp.data.repository.CardRepository getCardRepository() {
        getRetrofit();
        return new ir.nortetec.ecareapp.data.repository.CardRepository();
    }
}
