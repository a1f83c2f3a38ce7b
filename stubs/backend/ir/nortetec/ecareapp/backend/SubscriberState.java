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
        addFaq("Internet packages", "PACKAGE", "How do I buy a package?", "Open Packages and pick one.");
        addFaq("Bills", "BILL", "How do I pay my bill?", "Open Bills and tap Pay.");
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

    /** The subscriber's own numbers (the ACL); a number that signs up is added here. */
    public final List<Line> lines = new ArrayList<>(Arrays.asList(new Line("09121234567", "PREPAID")));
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
        session.key = UUID.randomUUID().toString();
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
    }

    // ---- Lines, balance, packages, bills, wallet, club ... : appended by their parts ----
}
