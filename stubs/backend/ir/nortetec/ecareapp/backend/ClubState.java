/*
 * Stands in for the carrier's API server for runs and tests: the customer club part of the
 * subscriber state (gifts and what they cost, reserved scores, score and gift history, the lottery
 * and its winners, charities). Fields are public so tests set them directly; a line's club score
 * is Line.clubScore and its credit Line.balance.
 */
package ir.nortetec.ecareapp.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ClubState {

    /** The gifts on offer, in the order the club lists them. */
    public final List<Gift> gifts = new ArrayList<>();
    /** The kinds the gifts are filtered by: title and package type. */
    public final Map<String, String> giftFilters = new LinkedHashMap<>();
    /** Scores earned but not yet added, by msisdn. */
    public final Map<String, List<ScoreEntry>> reserved = new LinkedHashMap<>();
    /** Score history (earned and spent), newest last, by msisdn. */
    public final Map<String, List<ScoreEntry>> scoreHistory = new LinkedHashMap<>();
    /** Gifts taken, newest last, by msisdn. */
    public final Map<String, List<TakenGift>> giftHistory = new LinkedHashMap<>();
    public final Lottery lottery = new Lottery();
    /** Chances bought in the current lottery, by msisdn. */
    public final Map<String, Integer> chances = new LinkedHashMap<>();
    /** Lotteries already drawn, with their winners. */
    public final List<DrawnLottery> drawn = new ArrayList<>();
    public final List<Charity> charities = new ArrayList<>();
    /** The incentive plans' campaigns (tabs); activating one goes through /campaigns/{id}/activate. */
    public final List<IncentiveCampaign> campaigns = new ArrayList<>();
    /** Offers of package-purchase campaigns, by id. */
    public final Map<String, Offer> offers = new LinkedHashMap<>();
    /** Birthday and bill-payment gifts already taken: msisdn -> kind. */
    public final Map<String, String> birthdayGifts = new LinkedHashMap<>();
    public final Map<String, String> paymentGifts = new LinkedHashMap<>();
    /** Companion (incentive) plans a number turned on: msisdn -> kinds (1 calls, 2 internet, 3 SMS). */
    public final Map<String, java.util.Set<String>> incentives = new LinkedHashMap<>();

    /** Whether the signed-in line has its birthday today (the birthday gift is given only then). */
    public boolean birthdayToday = true;
    /** Club score the BONUS kind of a birthday or payment gift gives. */
    public int giftBonusScore = 200;

    /** The club page's cards (help, charity, packages, reports, lottery) by title; a missing title hides its card. */
    public final Map<String, String> features = new LinkedHashMap<>();

    public ClubState() {
        features.put("help", "About the club");
        features.put("charity", "Charity");
        features.put("packages", "Gifts");
        features.put("reports", "Reports");
        features.put("lottery", "Lucky wheel");
        giftFilters.put("Internet", "POINT");
        giftFilters.put("Calls", "VOICE");
        giftFilters.put("Discounts", "DISCOUNT");
        gift("g-net-1", "1 GB internet", "POINT", "Internet", 500, 0);
        gift("g-voice-30", "30 minutes of calls", "VOICE", "Calls", 300, 0);
        gift("g-disc-50", "Half price cinema ticket", "DISCOUNT", "Discounts", 800, 20000);
        DrawnLottery first = new DrawnLottery("spring", "Spring lottery");
        first.winners.put("0912***1111", "A car");
        first.winners.put("0935***2222", "A phone");
        drawn.add(first);
        DrawnLottery second = new DrawnLottery("summer", "Summer lottery");
        second.winners.put("0919***3333", "A trip");
        drawn.add(second);
        charities.add(new Charity("CH-1", "School books", "Books for a village school", 100, 500));
        charities.add(new Charity("CH-2", "Clean water", "A well for a village", 200, 300));
    }

    /** Adds an incentive campaign activated on the server (type SERVICE). */
    public IncentiveCampaign serviceCampaign(String title, String description, int giftScore) {
        IncentiveCampaign c = new IncentiveCampaign();
        c.title = title;
        c.campaign.description = description;
        c.campaign.giftScore = giftScore;
        c.campaign.message = title + " is active";
        campaigns.add(c);
        return c;
    }

    public Gift gift(String id, String title, String packageType, String packageTypeStr, int score, long amount) {
        Gift g = new Gift();
        g.id = id;
        g.title = title;
        g.packageType = packageType;
        g.packageTypeStr = packageTypeStr;
        g.score = score;
        g.amount = amount;
        g.description = title + ", taken with club score";
        gifts.add(g);
        return g;
    }

    public Gift gift(String id) {
        for (Gift g : gifts) if (g.id.equals(id)) return g;
        return null;
    }

    public Charity charity(String code) {
        for (Charity c : charities) if (c.code.equals(code)) return c;
        return null;
    }

    /** Adds a reserved score for the number (tests earn scores through this). */
    public void reserve(String msisdn, String title, int score) {
        reserved.computeIfAbsent(msisdn, k -> new ArrayList<>()).add(new ScoreEntry(title, score));
    }

    /** Writes a line of the number's score history. */
    public void history(String msisdn, String title, int score) {
        scoreHistory.computeIfAbsent(msisdn, k -> new ArrayList<>()).add(new ScoreEntry(title, score));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static String inDays(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    public static class Gift {
        public String id;
        public String title;
        public String packageType;
        public String packageTypeStr;
        public String description;
        /** Club score it takes. */
        public int score;
        /** Rials it takes from the credit as well (0: none). */
        public long amount;
        /** SIM types it is offered to (empty: all). */
        public final List<String> simTypes = new ArrayList<>();
    }

    public static class ScoreEntry {
        public String title;
        public int score;
        public String date = today();
        public String time = now();

        public ScoreEntry(String title, int score) {
            this.title = title;
            this.score = score;
        }
    }

    public static class TakenGift {
        public String type;
        public String title;
        public int score;
        public long amount;
        public String time = now();
        public String couponCode;
        public String couponExpiry;
    }

    public static class Lottery {
        public String planCode = "winter";
        public String title = "Winter lottery";
        public int scorePerChance = 100;
        public int maxChance = 10;
        public boolean allowable = true;
        public String effDate = inDays(-10);
        public String expDate = inDays(20);
        public String lotteryDate = inDays(25);
    }

    public static class DrawnLottery {
        public String id;
        public String title;
        /** masked msisdn -> reward */
        public final Map<String, String> winners = new LinkedHashMap<>();

        public DrawnLottery(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public static class IncentiveCampaign {
        public final SubscriberState.Campaign campaign = new SubscriberState.Campaign();
        public String title;
        /** SERVICE, PACKAGEPURCHASE or LTWEBVIEW */
        public String type = "SERVICE";
        public String buttonCaption = "Activate";
        public String confirmMessage;
        public String statusMessage;
        public String moreInfo;
        public boolean offer = false;
        /** PACKAGEPURCHASE: the offer ids; LTWEBVIEW: the page and its token's client and scope. */
        public final List<String> offers = new ArrayList<>();
        public String url;
        public String clientId;
        public String scope;
    }

    public static class Offer {
        public String id;
        public String title;
        /** The package it gives: category and amount (megabytes, seconds or messages). */
        public String category = "INTERNET";
        public double volume;
        public long amount;
        /** Numbers that took it. */
        public final List<String> takenBy = new ArrayList<>();
    }

    public static class Charity {
        public String code;
        public String title;
        public String description;
        /** Club score one unit of help takes. */
        public int score;
        /** Units the charity takes in all. */
        public int maxCount;
        public int useCount;
        /** Units one number may give. */
        public int limitedCount = 5;
        public String status = "ACTIVE";
        public String effDate = inDays(-5);
        public String expDate = inDays(30);
        /** Units given, by msisdn. */
        public final Map<String, Integer> given = new LinkedHashMap<>();
        public String id = UUID.randomUUID().toString();

        public Charity(String code, String title, String description, int score, int maxCount) {
            this.code = code;
            this.title = title;
            this.description = description;
            this.score = score;
            this.maxCount = maxCount;
        }
    }
}
