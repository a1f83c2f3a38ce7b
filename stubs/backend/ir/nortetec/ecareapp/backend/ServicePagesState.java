/*
 * Stands in for the carrier's API server for runs and tests: the state of the services tab's pages
 * that ServicePagesEndpoints serves (content services, SIM status, tracking, Bomino, SIM save,
 * student package, cinema, shop), held by SubscriberState.servicePages. Per-line state is kept by msisdn.
 */
package ir.nortetec.ecareapp.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServicePagesState {

    /** Services-page services switched off for everyone (config servicesPage.disabled), e.g. SIM_RESIGN. */
    public final List<String> disabledServices = new ArrayList<>();

    // ---- Content (VAS) services ----

    /** The catalogue, in the order it is listed (grouped by category). */
    public final List<Vas> vasCatalogue = new ArrayList<>();
    /** Content services that are on, by msisdn. */
    public final Map<String, Set<Integer>> activeVas = new HashMap<>();

    public ServicePagesState() {
        addVas(1, "Daily news", 500, "4041", "News", "NEWS", "Headlines by SMS every morning");
        addVas(2, "Sport results", 700, "4042", "News", "NEWS", "Scores of the day");
        addVas(3, "Jokes", 300, "5051", "Entertainment", "ENTERTAINMENT", "A joke a day");
        addVas(4, "English words", 600, "6061", "Education", "EDUCATION", "Five new words a day");
        addVas(5, "Health tips", 400, "7071", "Health", "HEALTH", "A health tip a day");
    }

    public Vas addVas(int id, String name, long price, String shortCode, String category, String categoryType, String description) {
        Vas vas = new Vas();
        vas.id = id;
        vas.name = name;
        vas.price = price;
        vas.shortCode = shortCode;
        vas.category = category;
        vas.categoryType = categoryType;
        vas.description = description;
        vasCatalogue.add(vas);
        return vas;
    }

    public Vas vas(int id) {
        for (Vas vas : vasCatalogue) if (vas.id == id) return vas;
        return null;
    }

    public Set<Integer> activeVas(String msisdn) {
        return activeVas.computeIfAbsent(msisdn, k -> new LinkedHashSet<>());
    }

    // ---- SIM status and ownership dispossession ----

    /** SIM card status by msisdn: ACTIVE (the default), OWB or TWB. */
    public final Map<String, String> simStatus = new HashMap<>();
    /** Dispossession forms received, by msisdn (one open form a number). */
    public final Map<String, Dispossession> dispossessions = new HashMap<>();

    public String simStatus(String msisdn) {
        return simStatus.getOrDefault(msisdn, "ACTIVE");
    }

    /** Each SIM card's codes by msisdn, {PIN, PUK}: four and eight random digits, made when first asked for. */
    public final Map<String, String[]> simCodes = new HashMap<>();

    public String[] simCodes(String msisdn) {
        java.util.Random random = new java.util.Random();
        return simCodes.computeIfAbsent(msisdn, m -> new String[] {
                String.format("%04d", random.nextInt(10000)), String.format("%08d", random.nextInt(100000000))});
    }

    public static class Dispossession {
        public String msisdn;
        public String nationalCode;
        public String ssn;
        public String fatherName;
        public String reason;
        public String bank;
        public String bankBranchCode;
        public String iban;
    }

    // ---- Phone (IMEI) tracking ----

    /** Tracking requests by msisdn, oldest first. */
    public final Map<String, List<Tracking>> trackings = new HashMap<>();
    public int nextTrackingCode = 1001;

    public List<Tracking> trackings(String msisdn) {
        return trackings.computeIfAbsent(msisdn, k -> new ArrayList<>());
    }

    public static class Tracking {
        public String code;
        /** TRACKING while it runs; TRACKED, NOT_TRACKED, STOPPED or CANCELLED after. */
        public String status = "TRACKING";
        public String imei;
        public String startts;
        public String endts;
        public String stopReason;
    }

    // ---- Speed test ----

    /** Bytes the speed test downloaded and uploaded, over all tests. */
    public long speedTestBytesDown;
    public long speedTestBytesUp;

    // ---- Prepaid SIM save ----

    /** The save-sim plans: title, DurationType, price (rials), top-up code, years. */
    public final List<SaveSimPlan> saveSimPlans = new ArrayList<>();
    /** Expiry (yyyy-MM-dd) of the save-sim plan of each number that has one. */
    public final Map<String, String> savedSims = new HashMap<>();

    {
        SaveSimPlan one = new SaveSimPlan();
        one.title = "One year save";
        one.type = "ONE_YEAR";
        one.amount = 150000;
        one.topupCode = "SAVE1Y";
        one.years = 1;
        SaveSimPlan two = new SaveSimPlan();
        two.title = "Two years save";
        two.type = "TWO_YEARS";
        two.amount = 250000;
        two.topupCode = "SAVE2Y";
        two.years = 2;
        saveSimPlans.add(one);
        saveSimPlans.add(two);
    }

    public static class SaveSimPlan {
        public String title;
        public String type;
        public long amount;
        public String topupCode;
        public int years;
    }

    // ---- Student package ----

    /** Numbers registered as students; only they can have the package. */
    public final Set<String> students = new LinkedHashSet<>();
    /** Expiry (yyyy-MM-dd) of the student package of each number that has it on. */
    public final Map<String, String> studentPackages = new HashMap<>();
    public long studentPackagePrice = 20000;

    // ---- Prepaid to postpaid ----

    /** One-time codes for services, by type and number ("pre2post:0912..."); tests read them here. */
    public final Map<String, String> serviceOtps = new HashMap<>();
    /** Credit a prepaid line must have to become postpaid; it is kept as the postpaid deposit. */
    public long postpaidDeposit = 100000;

    // ---- Bomino (child lines of a parent line) ----

    /** The Bomino plans a child line can have. */
    public final List<BominoPlan> bominoPlans = new ArrayList<>();
    /** Each parent's password (null: none) and child profiles, by the parent's msisdn. */
    public final Map<String, BominoParent> bominoParents = new HashMap<>();
    /** Numbers that are someone's child line; they see no parent controls. */
    public final Set<String> bominoChildLines = new LinkedHashSet<>();
    public int nextBominoProfileId = 1;

    {
        bominoPlans.add(bominoPlan("KIDS", "Kids plan", "Calls and SMS with the family only"));
        bominoPlans.add(bominoPlan("TEEN", "Teen plan", "Calls and internet with a daily limit"));
    }

    static BominoPlan bominoPlan(String code, String title, String description) {
        BominoPlan plan = new BominoPlan();
        plan.code = code;
        plan.title = title;
        plan.description = description;
        return plan;
    }

    public BominoParent bominoParent(String msisdn) {
        return bominoParents.computeIfAbsent(msisdn, k -> new BominoParent());
    }

    public static class BominoPlan {
        public String code;
        public String title;
        public String description;
    }

    public static class BominoParent {
        public String password;
        public final List<BominoProfile> profiles = new ArrayList<>();
    }

    public static class BominoProfile {
        public String bominoProfileId;
        public String name;
        public String msisdn;
        public String birthDate;
        /** The plan's title while a plan is on. */
        public String packageTitle;
        public String packageCode;
        public boolean active;
    }

    // ---- Shop ----

    /** Modems and routers on sale. */
    public final List<Product> products = new ArrayList<>();
    /** SIM card plans offered (config shop.simcard), with their ids as the app knows them. */
    public final List<SimCardPlan> simCardPlans = new ArrayList<>();
    /** Free numbers on sale. */
    public final List<String> freeNumbers = new ArrayList<>();
    /** Places the shop delivers to: states (parentId "0") and their cities. */
    public final List<Place> places = new ArrayList<>();
    /** SIM card numbers pre-registered: number -> pre-registration (the number is no longer free). */
    public final Map<String, PreRegistration> preRegistrations = new java.util.LinkedHashMap<>();
    /** Captchas issued and not yet used: id -> text (tests read the text here). */
    public final Map<String, String> captchas = new HashMap<>();
    public int nextCaptcha = 1;

    {
        products.add(product("P1", "Home modem", "<b>Home modem</b> with four ports", "I1", 2500000, "4G", "Wi-Fi", "4 ports"));
        products.add(product("P2", "Pocket router", "<b>Pocket router</b> for travel", "I2", 1800000, "4G", "Battery", "10 users"));
        products.add(product("P3", "Office modem", "<b>Office modem</b> for a small office", "I3", 3200000, "4G", "Wi-Fi", "8 ports"));
        products.add(product("P4", "5G router", "<b>5G router</b> for the home", "I4", 6500000, "5G", "Wi-Fi 6", "32 users"));
        products.add(product("P5", "USB modem", "<b>USB modem</b> for a laptop", "I5", 900000, "4G", "USB", "1 user"));
        products.add(product("P6", "Outdoor modem", "<b>Outdoor modem</b> for the roof", "I6", 4100000, "4G", "Waterproof", "2 ports"));
        simCardPlans.add(simCardPlan("379fb46d-da09-4b6e-bde6-27b1886bf4a4", "SIM card", "Postpaid", "50000", "2 GB", "10000", ""));
        simCardPlans.add(simCardPlan("15800f1e-1859-47af-8924-f5f20c73264b", "SIM card", "Prepaid", "30000", "1 GB", "20000", ""));
        simCardPlans.add(simCardPlan("2718d8f0-21bc-4d56-b6de-e112bf54be69", "SIM card", "Special", "900000", "5 GB", "50000", ""));
        freeNumbers.addAll(java.util.Arrays.asList("09121000001", "09121000002", "09122000003", "09195000004"));
    }

    {
        places.add(place("1", "Tehran", "0"));
        places.add(place("2", "Isfahan", "0"));
        places.add(place("11", "Tehran city", "1"));
        places.add(place("12", "Shemiran", "1"));
        places.add(place("21", "Isfahan city", "2"));
        places.add(place("22", "Kashan", "2"));
    }

    static Place place(String id, String title, String parentId) {
        Place p = new Place();
        p.id = id;
        p.dataId = id;
        p.title = title;
        p.parentId = parentId;
        return p;
    }

    /** The product id a free number is sold under. */
    public static String simProductId(String number) {
        return "SIM-" + number;
    }

    public static class Place {
        public String id;
        public String dataId;
        public String title;
        public String parentId;
    }

    public static class PreRegistration {
        /** The signed-in subscriber who pre-registered it. */
        public String msisdn;
        public String number;
        /** HOME or SHOP */
        public String deliveryType;
        public boolean useProfile;
    }

    static Product product(String id, String title, String description, String itemId, int price, String d1, String d2, String d3) {
        Product p = new Product();
        p.id = id;
        p.title = title;
        p.description = description;
        p.itemIds.add(itemId);
        p.price = price;
        p.description1 = d1;
        p.description2 = d2;
        p.description3 = d3;
        return p;
    }

    static SimCardPlan simCardPlan(String id, String simcard, String type, String price, String welcome, String charge, String jib) {
        SimCardPlan plan = new SimCardPlan();
        plan.id = id;
        plan.simcard = simcard;
        plan.type = type;
        plan.price = price;
        plan.welcomePackage = welcome;
        plan.defaultCharge = charge;
        plan.jibBeJib = jib;
        return plan;
    }

    public static class Product {
        public String id;
        public String title;
        public String description;
        public final List<String> itemIds = new ArrayList<>();
        public int price;
        public String description1;
        public String description2;
        public String description3;
    }

    public static class SimCardPlan {
        public String id;
        public String simcard;
        public String type;
        public String price;
        public String welcomePackage;
        public String defaultCharge;
        public String jibBeJib;
        public String description = "";
    }

    // ---- Cinema ----

    /** Movies on sale. */
    public final List<Movie> movies = new ArrayList<>();

    {
        movies.add(movie("M1", "The long road", "A. Director", "2020", "Drama", "95 min", 40000, 0));
        movies.add(movie("M2", "Night city", "B. Director", "2021", "Thriller", "110 min", 60000, 20));
    }

    static Movie movie(String id, String title, String director, String year, String category, String duration, long price, int discountRate) {
        Movie m = new Movie();
        m.id = id;
        m.title = title;
        m.director = director;
        m.year = year;
        m.category = category;
        m.duration = duration;
        m.price = price;
        m.discountRate = discountRate;
        return m;
    }

    /**
     * Each movie is sold as a one-day package of the catalogue at its discounted price: one for the
     * user's own numbers and one (ext) for other numbers. Buying it (from the credit, the wallet or
     * the bank) makes that package active on the number, and the movie reads bought there.
     */
    public void addMoviePackages(PackagesState packages) {
        for (Movie m : movies) {
            m.packageCode = packages.add("movie-" + m.id.toLowerCase(), m.title, "MOVIE", m.price * (100 - m.discountRate) / 100, 1, "1 day", 0).code;
            m.extPackageCode = packages.add("movie-" + m.id.toLowerCase() + "-ext", m.title, "MOVIE", m.price * (100 - m.discountRate) / 100, 1, "1 day", 0).code;
        }
    }

    /** The number's active package of the movie (bought for it by anyone), or null. */
    public static SubscriberState.ActivePackage moviePackage(SubscriberState.Line line, Movie movie) {
        for (SubscriberState.ActivePackage p : line.packages) {
            if (p.code.equals(movie.packageCode) || p.code.equals(movie.extPackageCode)) return p;
        }
        return null;
    }

    public static class Movie {
        public String id;
        public String title;
        public String director;
        public String year;
        public String category;
        public String duration;
        public long price;
        /** Percent off; 0 is no discount. */
        public int discountRate;
        public String description = "A movie to watch at home.";
        public String terms = "The movie plays for one day after buying. One screen at a time.";
        public String url = "https://app.example/cinema/watch";
        /** Codes of its catalogue packages (see addMoviePackages). */
        public String packageCode;
        public String extPackageCode;
    }

    public static class Vas {
        public int id;
        public String name;
        /** Daily price, rials; activating takes the first day's price from the credit. */
        public long price;
        public String shortCode;
        /** The category as the app's search grid names it (News, Entertainment, Education ...). */
        public String category;
        public String categoryType;
        public String description;
        public String imageUrl = "";
    }
}
