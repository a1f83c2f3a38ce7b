/*
 * Stands in for the carrier's API server for runs and tests: the packages part of the subscriber
 * state (the catalogue with prices, what each line bought, and its daily usage). Fields are
 * public so tests set them directly; a line's credit and active allowances are Line.balance and
 * Line.packages.
 */
package ir.nortetec.ecareapp.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackagesState {

    /** The packages on sale, in the order the catalogue lists them. */
    public final List<CatalogPackage> catalogue = new ArrayList<>();
    /** Every activation, oldest first (the package history). */
    public final List<Purchase> purchases = new ArrayList<>();
    /** Daily usage of every line (the usage diagram). */
    public final List<Usage> usage = new ArrayList<>();
    /** Build-your-own packages: the values each part can take, and the price of one unit (rials). */
    public final List<Double> customInternetGb = new ArrayList<>(Arrays.asList(0.5, 1.0, 2.0, 5.0, 10.0));
    public final List<Integer> customVoiceMinutes = new ArrayList<>(Arrays.asList(50, 100, 200, 500));
    public final List<Integer> customSmsCount = new ArrayList<>(Arrays.asList(50, 100, 200));
    public long pricePerGb = 40000;
    public long pricePerMinute = 200;
    public long pricePerSms = 100;

    /** The price of a build-your-own package. */
    public long customPrice(double internetGb, int voiceMinutes, int smsCount) {
        return Math.round(internetGb * pricePerGb) + voiceMinutes * pricePerMinute + smsCount * pricePerSms;
    }

    /** The dynamic package groups of the config (groupList): one entry a group and sim type. */
    public final List<PackageGroup> groups = new ArrayList<>();

    public PackagesState() {
        add("net-1d", "1 GB daily", "INTERNET", 30000, 1, "1 day", 1024);
        add("net-7d", "5 GB weekly", "INTERNET", 90000, 7, "7 days", 5120);
        add("net-30d", "20 GB monthly", "INTERNET", 250000, 30, "30 days", 20480);
        add("voice-30d", "200 minutes monthly", "VOICE", 60000, 30, "30 days", 12000).category = "TASHVIGHI";
        add("voice-7d", "50 minutes weekly", "VOICE", 20000, 7, "7 days", 3000).category = "TAKHFIFI";
        add("sms-30d", "100 messages monthly", "SMS", 15000, 30, "30 days", 100);
        add("sms-7d", "30 messages weekly", "SMS", 6000, 7, "7 days", 30);
        add("night-1d", "Night 3 GB", "NIGHT", 20000, 1, "1 day", 3072);
        add("night-7d", "Night 10 GB weekly", "NIGHT", 50000, 7, "7 days", 10240);
        for (String sim : Arrays.asList("PREPAID", "POSTPAID")) {
            PackageGroup group = new PackageGroup();
            group.id = "night-" + sim.toLowerCase();
            group.packageType = "NIGHT";
            group.title = "Night internet";
            group.simType = sim;
            groups.add(group);
        }
    }

    /** Adds a package to the catalogue; its topup code is "*" + id + "#". */
    public CatalogPackage add(String id, String title, String packageType, long amount, int durationDays, String durationStr, double volume) {
        CatalogPackage p = new CatalogPackage();
        p.id = id;
        p.code = id.toUpperCase();
        p.topupCode = "*" + id + "#";
        p.title = title;
        p.packageType = packageType;
        p.amount = amount;
        p.duration = durationDays;
        p.durationStr = durationStr;
        p.volume = volume;
        catalogue.add(p);
        return p;
    }

    public CatalogPackage byId(String id) {
        for (CatalogPackage p : catalogue) if (p.id.equals(id)) return p;
        return null;
    }

    public CatalogPackage byTopupCode(String topupCode) {
        for (CatalogPackage p : catalogue) if (p.topupCode.equals(topupCode)) return p;
        return null;
    }

    public static class CatalogPackage {
        public String id;
        public String code;
        public String topupCode;
        public String title;
        /** INTERNET, VOICE or SMS */
        public String packageType;
        /** The packageCategory the app reads; the voice page lists TASHVIGHI (monthly) and TAKHFIFI (discount). Null: packageType. */
        public String category;
        /** Price, rials. */
        public long amount;
        public int duration;
        public String durationStr;
        /** Megabytes, seconds or messages. */
        public double volume;
        /** NORMAL, or another sub type (special packages). */
        public String subType = "NORMAL";
        public boolean activable = true;
        public boolean purchasable = true;
        public boolean renewal = true;
        public String description = "";
        public List<String> supportedSimTypes = new ArrayList<>(Arrays.asList("PREPAID", "POSTPAID"));
    }

    /** One activation of a catalogue package on a line. */
    public static class Purchase {
        public String msisdn;
        public String packageCode;
        public String title;
        public long amount;
        /** "yyyy-MM-dd'T'HH:mm:ss" */
        public String effts;
        public String expts;
        /** ACTIVE, RESERVED, EXPIRED or SUSPENDED */
        public String status = "ACTIVE";
    }

    /** What a line used on one day. */
    public static class Usage {
        public String msisdn;
        /** yyyy-MM-dd */
        public String date;
        /** INTERNET (megabytes), CALL (minutes) or SMS (messages) */
        public String serviceName;
        public int amount;

        public Usage(String msisdn, String date, String serviceName, int amount) {
            this.msisdn = msisdn;
            this.date = date;
            this.serviceName = serviceName;
            this.amount = amount;
        }
    }

    /** A group of dynamic packages the buy page lists (config groupList). */
    public static class PackageGroup {
        public String id;
        /** The dynamic package type, also the catalogue's packageType of its packages. */
        public String packageType;
        public String title;
        public String code = "";
        /** NONE, PURCHASE, BOTH or ACTIVATION: which buying asks for a confirmation. */
        public String confirmType = "BOTH";
        public String simType;
        public String subType = "NORMAL";
        public boolean cip = false;
    }
}
