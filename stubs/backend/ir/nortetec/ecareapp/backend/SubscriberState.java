/*
 * Stands in for the carrier's API server for runs and tests: the one in-memory subscriber state
 * that the backend replacement's handlers read and change. Fields are public so tests set them directly.
 */
package ir.nortetec.ecareapp.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class SubscriberState {

    // ---- Remote config (GET /config) ----

    /** When false, GET /config answers HTTP 500 and the app falls to its offline helper page. */
    public boolean configAvailable = true;

    /** Android version block. The app build is 5.11.1; minVersion above it forces an update. */
    public String minVersion = "5.0.0";
    public String currentVersion = "5.11.1";
    public String downloadUrl = "https://www.example.com/ecare/app.apk";
    public Boolean shouldDownloadFromLink = false;
    public List<String> releaseNote = new ArrayList<>(Arrays.asList("Bug fixes"));

    /** configurations.baseUrl handed to the app; null means this server's own baseUrl(). */
    public String configBaseUrl = null;
    public int vat = 10;
    public boolean showLogout = true;
    /** configurations.serviceUpdating: the backend reports maintenance when true. */
    public boolean backendUpdating = false;
    public String updatingText = "";

    /** requirements.mciSupportPhoneNumber (the offline and support pages' number). */
    public String supportPhoneNumber = "9990";
    public String aboutApp = "About the app";

    /** data.faqItem: FAQ sections with their questions. */
    public final List<FaqSection> faq = new ArrayList<>();
    /** data.moreDetails: title/description pairs (the bill details page). */
    public final List<Detail> moreDetails = new ArrayList<>();

    public SubscriberState() {
        addFaq("Internet packages", "faqInternet", "How do I buy a package?", "Open Packages and pick one.");
        addFaq("Bills", "faqBill", "How do I pay my bill?", "Open Bills and tap Pay.");
    }

    /** Adds an FAQ section; questions and answers alternate: q1, a1, q2, a2 ... */
    public FaqSection addFaq(String title, String type, String... questionsAndAnswers) {
        FaqSection section = new FaqSection();
        section.title = title;
        section.type = type;
        for (int i = 0; i + 1 < questionsAndAnswers.length; i += 2) {
            section.questions.add(new Detail(questionsAndAnswers[i], questionsAndAnswers[i + 1]));
        }
        faq.add(section);
        return section;
    }

    public static class FaqSection {
        public String icon = "";
        public String title;
        public String type;
        /** title = question, description = answer */
        public final List<Detail> questions = new ArrayList<>();
    }

    public static class Detail {
        public String title;
        public String description;

        public Detail(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }


    // ---- Lines and sign-in (auth/*, user/data, profile/*, device) ----

    /** The subscriber's own numbers (the ACL), as the app writes them (no leading 0); a number that signs up is added here. */
    public final List<Line> lines = new ArrayList<>(Arrays.asList(new Line("9121234567", "PREPAID")));
    /** One-time codes issued and not yet used, by msisdn (tests read the code from here). */
    public final Map<String, String> otpCodes = new HashMap<>();
    public final List<Session> sessions = new ArrayList<>();
    /** Devices registered for push messages. */
    public final List<Device> devices = new ArrayList<>();

    private final Random random = new Random();

    public Line line(String msisdn) {
        for (Line line : lines) if (line.msisdn.equals(msisdn)) return line;
        return null;
    }

    /** Issues a fresh four-digit code for msisdn, replacing an unused one. */
    public String issueOtp(String msisdn) {
        String code = String.format("%04d", random.nextInt(10000));
        otpCodes.put(msisdn, code);
        return code;
    }

    /** Opens a session for msisdn with a new token pair. */
    public Session openSession(String msisdn, String deviceId) {
        Session session = new Session();
        session.id = UUID.randomUUID().toString();
        session.msisdn = msisdn;
        session.deviceId = deviceId;
        // the AES key the app encrypts card data with, Base64
        byte[] key = new byte[16];
        random.nextBytes(key);
        session.key = java.util.Base64.getEncoder().encodeToString(key);
        session.prime = String.valueOf(random.nextInt(Integer.MAX_VALUE));
        session.renewTokens();
        sessions.add(session);
        return session;
    }

    /** The session of an access token (without "Bearer "), or null. */
    public Session sessionByToken(String token) {
        for (Session s : sessions) if (s.token.equals(token)) return s;
        return null;
    }

    public Session sessionByRefreshToken(String refreshToken) {
        for (Session s : sessions) if (s.refreshToken.equals(refreshToken)) return s;
        return null;
    }

    public Session sessionById(String id) {
        for (Session s : sessions) if (s.id.equals(id)) return s;
        return null;
    }

    public static class Line {
        public String id = UUID.randomUUID().toString();
        public String msisdn;
        /** PREPAID or POSTPAID (names of the app's SimType). */
        public String simType;
        public String level = "BRONZE";
        public String subsType = "NORMAL";
        /** Profile attributes (job, company, referralUser ...) as last saved. */
        public final Map<String, String> attributes = new LinkedHashMap<>();
        /** Prepaid credit, rials. */
        public long balance = 50000;
        /** The running (hot) bill of a postpaid line, rials; paying it sets it to 0. */
        public long hotBill = 0;
        public String billId = String.valueOf(1000000 + new Random().nextInt(9000000));
        public int clubScore = 0;
        public boolean clubMember = false;
        /** The wallet credit, rials (the main, spendable balance). */
        public long walletBalance = 0;
        public final List<ActivePackage> packages = new ArrayList<>();
        /** Services switched on (ROAMING, VOICEMAIL, MCA, INT, TOLL, MNOSMS, ADSMS, CALLRESTRICTION). */
        public final java.util.Set<String> services = new java.util.LinkedHashSet<>();
        /** Whether the number is on the operator's black list. */
        public boolean blackListed = false;
        /** Login password (password login), null until one is set. */
        public String password;
        public String firstName = "";
        public String lastName = "";
        public String email;
        /** Delivery addresses of the profile, each with cityName, stateName and address. */
        public final List<Map<String, String>> addresses = new ArrayList<>();
        /** The line's usage records (calls, messages, internet, content services), oldest first; see CdrEndpoints. */
        public final List<CdrEndpoints.Record> records = new ArrayList<>();

        public Line(String msisdn, String simType) {
            this.msisdn = msisdn;
            this.simType = simType;
        }
    }

    public static class Session {
        public String id;
        public String msisdn;
        public String deviceId;
        public String key;
        public String prime;
        public String token;
        public String refreshToken;
        /** When the session was opened, epoch milliseconds. */
        public long createdAt = System.currentTimeMillis();

        /** New access and refresh tokens; the old ones stop working. */
        public void renewTokens() {
            token = UUID.randomUUID().toString().replace("-", "");
            refreshToken = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static class Device {
        public String id = UUID.randomUUID().toString();
        public String udid;
        public String fcmToken;
        public String appVersion;
        public String manufacturer;
        public String model;
    }

    // ---- Password login and the account (auth/captcha, auth/password, account/*, profile) ----

    /** Captchas handed out and not yet answered: id -> the digits in the picture (tests read them here). */
    public final Map<String, String> captchas = new HashMap<>();

    /** The config's customer levels (the club levels a line can have). */
    public final List<Detail> customerLevels = new ArrayList<>(Arrays.asList(
            new Detail("BRONZE", "The level of every new line"), new Detail("SILVER", "After a year of use"),
            new Detail("GOLD", "For the most loyal subscribers")));

    /** Issues a captcha of five digits. */
    public String issueCaptcha() {
        String id = UUID.randomUUID().toString();
        captchas.put(id, String.format("%05d", random.nextInt(100000)));
        return id;
    }

    // ---- Home (balance, active packages, running bill, club score, campaign, number switch) ----
    // Per line: Line.balance, Line.packages, Line.hotBill, Line.clubScore (see Line).

    /** The home page's banner slider (config banners.homeBanners). */
    public final List<Banner> homeBanners = new ArrayList<>();
    /** config badges.encouragementPlans: the incentive-plans badge on the home page. */
    public boolean encouragementPlans = false;

    public static class Banner {
        public String title;
        public String imageUrl = "";
        /** WEBVIEW, BROWSER or PAGE */
        public String actionType;
        /** the url, or the page name */
        public String action;

        public Banner(String title, String actionType, String action) {
            this.title = title;
            this.actionType = actionType;
            this.action = action;
        }
    }

    /** The durations the packages of each category (INTERNET, VOICE, SMS, ROAMING) are sold in. */
    public final Map<String, List<String>> packageDurations = new LinkedHashMap<>();

    {
        packageDurations.put("INTERNET", new ArrayList<>(Arrays.asList("DAILY", "WEEKLY", "MONTHLY")));
        packageDurations.put("VOICE", new ArrayList<>(Arrays.asList("WEEKLY", "MONTHLY")));
        packageDurations.put("SMS", new ArrayList<>(Arrays.asList("MONTHLY")));
        packageDurations.put("ROAMING", new ArrayList<>(Arrays.asList("WEEKLY")));
    }

    /** The campaign offered to every line (null: none); activating it gives its package or score. */
    public Campaign campaign = null;

    /** A package bought or given to a line: one allowance (category INTERNET, VOICE or SMS). */
    public static class ActivePackage {
        public String code;
        public String name;
        /** INTERNET, VOICE or SMS */
        public String category;
        /** NORMAL, ONNET, ROAMING, SOBHANET, SHABANET, WIFI_AVVAL, SAHAR, IXP, CUSTOM */
        public String usageCategory = "NORMAL";
        /** Megabytes, seconds or messages; -1 is unlimited. */
        public double initial;
        public double current;
        public String expiryDate = "2027-01-01";
        /** Activation time ("yyyy-MM-dd'T'HH:mm:ss"), ACTIVE or INACTIVE renewal, ACTIVE or RESERVED. */
        public String effectiveTime = "2026-01-01T00:00:00";
        public String renewal = "INACTIVE";
        public String status = "ACTIVE";
        public int duration = 30;
        public String durationType = "DAY";

        public ActivePackage(String code, String name, String category, double amount) {
            this.code = code;
            this.name = name;
            this.category = category;
            this.initial = amount;
            this.current = amount;
        }
    }

    public static class Campaign {
        public String id = UUID.randomUUID().toString();
        public String description;
        public String acceptButtonCaption = "Yes";
        public String abortButtonCaption = "No";
        /** SERVICE (activate), PAGE (open pageName), WEBVIEW or BROWSER (open url) */
        public String actionType = "SERVICE";
        public String pageName;
        public String url;
        /** What activating gives: this package, and/or this many club points. */
        public ActivePackage gift;
        public int giftScore;
        public String message = "Activated";
        /** Numbers that activated it; a second activation is refused. */
        public final List<String> activatedBy = new ArrayList<>();
    }

    // ---- Support (support/*): ask-me, call-back requests as tickets, suggestions, survey ----

    /** The call-back reasons the support desk takes, by code (CallMeBackReason.serviceType). */
    public final Map<String, String> callBackReasons = new LinkedHashMap<>();
    /** Numbers subscribed to the ask-me service. */
    public final List<String> askMeSubscribers = new ArrayList<>();
    /** Support tickets of all numbers, oldest first; a call-back request opens one. */
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<Suggestion> suggestions = new ArrayList<>();
    public final List<SurveyAnswers> surveys = new ArrayList<>();

    {
        String[] reasons = {"141001", "Antenna problems", "141002", "Bill and financial", "141003", "Exit the block list",
                "141004", "Notrino service", "141005", "Special services", "141006", "Content services",
                "141007", "SMS send and receive problems", "141008", "Content SMS", "141009", "Services not in person",
                "141010", "Roaming services", "141011", "Call tariffs", "141013", "Prank calls", "141014", "Other reasons"};
        for (int i = 0; i < reasons.length; i += 2) callBackReasons.put(reasons[i], reasons[i + 1]);
    }

    /** The support desk answers a ticket: its status (FEEDBACK, CLOSED ...) and answer text. */
    public void answerTicket(String code, String status, String answer) {
        for (Ticket t : tickets) {
            if (t.code.equals(code)) {
                t.status = status;
                t.description = status.equals("CLOSED") ? "Closed" : "Answered";
                t.result = answer;
            }
        }
    }

    public static class Ticket {
        public String code;
        public String msisdn;
        public String reasonCode;
        public String title;
        /** OPEN until the desk answers it (FEEDBACK) or closes it (CLOSED). */
        public String status = "OPEN";
        public String description = "Waiting for a call back";
        public String result = "";
        /** Opening time, "yyyy-MM-dd'T'HH:mm:ss". */
        public String ts;
    }

    public static class Suggestion {
        public String msisdn;
        public String subject;
        public String text;
        public String time;
    }

    public static class SurveyAnswers {
        public String msisdn;
        public String time;
        /** question -> answer, in the order sent */
        public final Map<String, String> answers = new LinkedHashMap<>();
        public final Map<String, String> written = new LinkedHashMap<>();
    }

    // ---- Packages (PackagesEndpoints): the catalogue, what each line bought, its usage; see PackagesState ----

    public final PackagesState packagesPart = new PackagesState();

    // ---- Charge and bill history (HistoryEndpoints): a charge or a bill payment appends an entry ----

    public final List<HistoryEntry> chargeHistory = new ArrayList<>();
    public final List<HistoryEntry> billPayments = new ArrayList<>();

    /** One charge or bill payment of a line: rials, "yyyy-MM-dd'T'HH:mm:ss", a title. */
    public static class HistoryEntry {
        public String msisdn;
        public long amount;
        public String ts;
        public String title;

        public HistoryEntry(String msisdn, long amount, String ts, String title) {
            this.msisdn = msisdn;
            this.amount = amount;
            this.ts = ts;
            this.title = title;
        }
    }

    // ---- Service pages (ServicePagesEndpoints): content services, SIM status, tracking, Bomino, SIM save, shop ...; see ServicePagesState ----

    public final ServicePagesState servicePages = new ServicePagesState();

    {
        servicePages.addMoviePackages(packagesPart);
    }

    // ---- Offices map (MapEndpoints): offices and network support areas; see MapState ----

    public final MapState offices = new MapState();

    // ---- Services (ServicesEndpoints): the services page of the config, web-service tokens ----

    /** config services_V2: service types hidden from the page and those listed first (TOP). */
    public final List<String> servicesHidden = new ArrayList<>();
    public final List<String> servicesTop = new ArrayList<>(Arrays.asList("ROAMING", "VOICEMAIL", "RBT", "MCA"));
    /** config services_V2.webServices_V2: one web service a line; web url, token scope and client, dynamic address. */
    public final List<WebService> webServices = new ArrayList<>(Arrays.asList(new WebService("HAMYAR", "Helper", "hamyar", "hamyar-app", true)));
    /** config services_V2.deepLinkServices: items that open one of the app's own pages (a ClubSubPage name), none by default. */
    public final List<DeepLinkService> deepLinkServices = new ArrayList<>();
    /** One-time web-service tokens handed out: token -> "msisdn scope clientId". */
    public final Map<String, String> webTokens = new HashMap<>();

    /** The ring-back tone catalogue; top tones are listed first on the page, the rest are suggested. */
    public final List<Tone> rbtTones = new ArrayList<>(Arrays.asList(
            new Tone("7001", "Morning Rain", "Sara Nik", 2000, true),
            new Tone("7002", "Blue Road", "Arash Kian", 3000, true),
            new Tone("7003", "Old Garden", "Sara Nik", 1500, false)));
    /** The ring-back tone set on each number: msisdn -> tone code, and when it was set. */
    public final Map<String, String> rbtActive = new HashMap<>();
    public final Map<String, String> rbtSetAt = new HashMap<>();

    public static class Tone {
        public String code;
        public String title;
        public String singer;
        /** Monthly price, rials; taken from the balance when the tone is set. */
        public long price;
        public boolean top;

        public Tone(String code, String title, String singer, long price, boolean top) {
            this.code = code;
            this.title = title;
            this.singer = singer;
            this.price = price;
            this.top = top;
        }
    }

    public static class WebService {
        public String type;
        public String name;
        public String scope;
        public String clientId;
        public boolean dynamicUrl;

        public WebService(String type, String name, String scope, String clientId, boolean dynamicUrl) {
            this.type = type;
            this.name = name;
            this.scope = scope;
            this.clientId = clientId;
            this.dynamicUrl = dynamicUrl;
        }
    }

    public static class DeepLinkService {
        public String name;
        public String faName;
        public String destination;
        public String cat;

        public DeepLinkService(String name, String faName, String destination, String cat) {
            this.name = name;
            this.faName = faName;
            this.destination = destination;
            this.cat = cat;
        }
    }

    // ---- Club (ClubEndpoints): gifts, reserved scores, history, lottery, charities; see ClubState ----

    public final ClubState club = new ClubState();

    /** The home campaign or an incentive plan's campaign with this id, or null. */
    public Campaign campaign(String id) {
        if (campaign != null && campaign.id.equals(id)) return campaign;
        for (ClubState.IncentiveCampaign c : club.campaigns) if (c.campaign.id.equals(id)) return c.campaign;
        return null;
    }

    // ---- Money (MoneyEndpoints): wallet transactions, cards, bank stand-in, emergency credit, bills; see MoneyState ----

    public final MoneyState money = new MoneyState();
}
