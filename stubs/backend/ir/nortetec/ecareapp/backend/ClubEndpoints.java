/*
 * Stands in for the carrier's API server for runs and tests: the customer club (score, gifts and
 * taking one, reserved scores, score and gift history, the lottery and its winners, charities),
 * over SubscriberState.club and Line.clubScore. Paths are those of the app's data.api ClubService,
 * ScoreService, CharityService and OperatorService.inquireLoyaltyScore.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.ClubState.Charity;
import ir.nortetec.ecareapp.backend.ClubState.Gift;
import ir.nortetec.ecareapp.backend.ClubState.ScoreEntry;
import ir.nortetec.ecareapp.backend.ClubState.TakenGift;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ClubEndpoints {

    private ClubEndpoints() {
    }

    /** GET /club/score: the line's club score, as text. */
    static Reply score(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        return Reply.ok(scoreData(line));
    }

    /** GET /club/packages: the gifts on offer. */
    static Reply gifts(Request request) {
        if (HomeEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (Gift g : request.state().club.gifts) {
            JsonObject info = new JsonObject();
            info.addProperty("packageType", g.packageType);
            info.addProperty("packageTypeStr", g.packageTypeStr);
            info.addProperty("description", g.description);
            info.addProperty("imageUrl", "");
            JsonObject item = new JsonObject();
            item.addProperty("id", g.id);
            item.addProperty("title", g.title);
            item.addProperty("score", g.score);
            item.addProperty("amount", g.amount);
            item.addProperty("displayAmount", g.amount);
            if (g.simTypes.isEmpty()) item.add("supportedSimTypes", JsonNull.INSTANCE);
            else item.add("supportedSimTypes", strings(g.simTypes));
            item.add("info", info);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** GET /club/packages/filters: the kinds the gifts are filtered by. */
    static Reply giftFilters(Request request) {
        if (HomeEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> f : request.state().club.giftFilters.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("title", f.getKey());
            item.addProperty("packageType", f.getValue());
            list.add(item);
        }
        return Reply.ok(list);
    }

    /**
     * POST /club/packages/{id}: takes the gift. Its score comes off the club score and its amount
     * off the credit; a discount gift gives a coupon code.
     */
    static Reply takeGift(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ClubState club = request.state().club;
        Gift g = club.gift(request.pathParam("id"));
        if (g == null) return Reply.error(404, "no such gift");
        if (line.clubScore < g.score) return Reply.error(400, "not enough club score");
        if (line.balance < g.amount) return Reply.error(400, "not enough credit");
        line.clubScore -= g.score;
        line.balance -= g.amount;
        club.history(line.msisdn, g.title, -g.score);
        TakenGift taken = new TakenGift();
        taken.title = g.title;
        taken.score = g.score;
        taken.amount = g.amount;
        taken.type = "DISCOUNT".equals(g.packageType) ? "COUPON" : "PACKAGE";
        if ("COUPON".equals(taken.type)) {
            taken.couponCode = "CLUB-" + (100000 + club.giftHistory.size() * 7919 % 900000);
            taken.couponExpiry = ClubState.inDays(30);
        }
        club.giftHistory.computeIfAbsent(line.msisdn, k -> new ArrayList<>()).add(taken);
        return Reply.ok(null);
    }

    /** GET /club/score/reserved: the scores waiting to be added, and their total. */
    static Reply reserved(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        List<ScoreEntry> entries = request.state().club.reserved.getOrDefault(line.msisdn, new ArrayList<>());
        JsonArray details = new JsonArray();
        int total = 0;
        for (ScoreEntry e : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("title", e.title);
            item.addProperty("score", e.score);
            item.addProperty("date", e.date);
            details.add(item);
            total += e.score;
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", total);
        data.add("details", details);
        return Reply.ok(data);
    }

    /** POST /club/score/request: the reserved scores are added to the club score. */
    static Reply requestReserved(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ClubState club = request.state().club;
        List<ScoreEntry> entries = club.reserved.remove(line.msisdn);
        if (entries == null || entries.isEmpty()) return Reply.error(400, "no reserved scores");
        for (ScoreEntry e : entries) {
            line.clubScore += e.score;
            club.history(line.msisdn, e.title, e.score);
        }
        return Reply.ok(scoreData(line));
    }

    /** GET /club/history/scores: scores earned and spent. */
    static Reply scoreHistory(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (ScoreEntry e : request.state().club.scoreHistory.getOrDefault(line.msisdn, new ArrayList<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("title", e.title);
            item.addProperty("score", e.score);
            item.addProperty("amount", 0);
            item.addProperty("calcDate", e.date);
            item.addProperty("dueDate", e.date);
            item.addProperty("scorets", e.time);
            item.addProperty("usage", e.score < 0 ? "Spent" : "Earned");
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** GET /club/history/gifts: gifts taken, with their coupons. */
    static Reply giftHistory(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (TakenGift t : request.state().club.giftHistory.getOrDefault(line.msisdn, new ArrayList<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("type", t.type);
            item.addProperty("title", t.title);
            item.addProperty("score", t.score);
            item.addProperty("amount", t.amount);
            item.addProperty("createdts", t.time);
            if (t.couponCode != null) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", t.couponCode);
                coupon.addProperty("code", t.couponCode);
                coupon.addProperty("expts", t.couponExpiry);
                item.add("coupon", coupon);
            }
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** GET /club/lottery: the running lottery and the line's chances in it. */
    static Reply lottery(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ClubState club = request.state().club;
        ClubState.Lottery l = club.lottery;
        JsonObject data = new JsonObject();
        data.addProperty("planCode", l.planCode);
        data.addProperty("title", l.title);
        data.addProperty("score", l.scorePerChance);
        data.addProperty("maxChance", l.maxChance);
        data.addProperty("chance", club.chances.getOrDefault(line.msisdn, 0));
        data.addProperty("allowable", l.allowable);
        data.addProperty("effts", l.effDate);
        data.addProperty("expts", l.expDate);
        data.addProperty("lotteryts", l.lotteryDate);
        return Reply.ok(data);
    }

    /** POST /club/lottery/{planCode}/chances?count: buys chances with club score. */
    static Reply buyChances(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ClubState club = request.state().club;
        ClubState.Lottery l = club.lottery;
        if (!l.planCode.equals(request.pathParam("planCode"))) return Reply.error(404, "no such lottery");
        if (!l.allowable) return Reply.error(403, "the lottery is closed to this number");
        int count = Integer.parseInt(request.queryParam("count") == null ? "0" : request.queryParam("count"));
        int held = club.chances.getOrDefault(line.msisdn, 0);
        if (count < 1) return Reply.error(400, "count must be at least 1");
        if (held + count > l.maxChance) return Reply.error(400, "more than the most chances allowed");
        if (line.clubScore < count * l.scorePerChance) return Reply.error(400, "not enough club score");
        line.clubScore -= count * l.scorePerChance;
        club.chances.put(line.msisdn, held + count);
        club.history(line.msisdn, l.title + " chances", -count * l.scorePerChance);
        return Reply.ok(scoreData(line));
    }

    /** GET /club/lottery/winners: the drawn lotteries and their winners. */
    static Reply winners(Request request) {
        if (HomeEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (ClubState.DrawnLottery d : request.state().club.drawn) {
            JsonArray winners = new JsonArray();
            for (Map.Entry<String, String> w : d.winners.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("msisdn", w.getKey());
                item.addProperty("reward", w.getValue());
                winners.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", d.id);
            item.addProperty("title", d.title);
            item.add("winners", winners);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** GET /club/charity: the charities, how much each took and how much the line may give. */
    static Reply charities(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (Charity c : request.state().club.charities) {
            JsonObject item = new JsonObject();
            item.addProperty("code", c.code);
            item.addProperty("title", c.title);
            item.addProperty("description", c.description);
            item.addProperty("hdescription", "<p>" + c.description + "</p>");
            item.addProperty("imageUrl", "");
            item.addProperty("status", c.status);
            item.addProperty("effts", c.effDate);
            item.addProperty("expDate", c.expDate);
            item.addProperty("score", c.score);
            item.addProperty("charityMaxCount", c.maxCount);
            item.addProperty("charityUseCount", (double) c.useCount);
            item.addProperty("max", c.limitedCount - c.given.getOrDefault(line.msisdn, 0));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** POST /club/charity/{code}?count: gives count units of the charity's score to it. */
    static Reply participate(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        Charity c = request.state().club.charity(request.pathParam("code"));
        if (c == null) return Reply.error(404, "no such charity");
        int count = Integer.parseInt(request.queryParam("count") == null ? "0" : request.queryParam("count"));
        int given = c.given.getOrDefault(line.msisdn, 0);
        if (!"ACTIVE".equals(c.status)) return Reply.error(400, "the charity is closed");
        if (count < 1) return Reply.error(400, "count must be at least 1");
        if (given + count > c.limitedCount || c.useCount + count > c.maxCount) return Reply.error(400, "more than the charity takes");
        if (line.clubScore < count * c.score) return Reply.error(400, "not enough club score");
        line.clubScore -= count * c.score;
        c.useCount += count;
        c.given.put(line.msisdn, given + count);
        request.state().club.history(line.msisdn, "Charity: " + c.title, -count * c.score);
        JsonObject data = new JsonObject();
        data.addProperty("title", c.title);
        data.addProperty("successMessage", "Thank you for helping " + c.title);
        data.addProperty("usedCount", c.useCount);
        data.addProperty("maxCount", c.maxCount);
        data.addProperty("userCount", given + count);
        data.addProperty("userMaxCount", c.limitedCount);
        data.addProperty("effDate", c.effDate);
        data.addProperty("expDate", c.expDate);
        return Reply.ok(data);
    }

    // ---- Incentive plans ----

    /** GET /campaigns: the incentive plans' campaigns; one the number activated is INACTIVE. */
    static Reply campaigns(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (ClubState.IncentiveCampaign c : request.state().club.campaigns) {
            JsonObject action = new JsonObject();
            action.addProperty("type", c.type);
            action.addProperty("url", c.url);
            action.addProperty("clientId", c.clientId);
            action.addProperty("scope", c.scope);
            JsonObject item = new JsonObject();
            item.addProperty("id", c.campaign.id);
            item.addProperty("title", c.title);
            item.addProperty("description", c.campaign.description);
            item.addProperty("imageUrl", "");
            item.addProperty("status", c.campaign.activatedBy.contains(line.msisdn) ? "INACTIVE" : "ACTIVE");
            item.addProperty("statusMessage", c.statusMessage);
            item.addProperty("buttonCaption", c.buttonCaption);
            item.addProperty("moreInfoButtonCaption", c.moreInfo == null ? null : "More");
            item.addProperty("moreInfo", c.moreInfo);
            item.addProperty("confirmMessage", c.confirmMessage);
            item.addProperty("offer", c.offer);
            item.add("offers", strings(c.offers));
            item.add("action", action);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** POST /gifts/birthday/{type}: on the line's birthday, one gift: 1 free calls, 2 club score, 3 internet. */
    static Reply birthdayGift(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ClubState club = request.state().club;
        if (!club.birthdayToday) return Reply.error(400, "no birthday gift today");
        if (club.birthdayGifts.containsKey(line.msisdn)) return Reply.error(409, "the birthday gift was taken");
        Reply reply = giveGift(club, line, kind(request.pathParam("type"), "CALL", "SCORE", "NET"), "Birthday gift");
        if (reply.status == 200) club.birthdayGifts.put(line.msisdn, request.pathParam("type"));
        return reply;
    }

    /** POST /gifts/payment/{type}: a postpaid line whose bill is paid gets one gift: 1 free calls, 2 internet, 3 club score. */
    static Reply paymentGift(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ClubState club = request.state().club;
        if (!"POSTPAID".equals(line.simType)) return Reply.error(400, "not a postpaid line");
        if (line.hotBill > 0) return Reply.error(400, "the bill is not paid");
        if (club.paymentGifts.containsKey(line.msisdn)) return Reply.error(409, "the payment gift was taken");
        Reply reply = giveGift(club, line, kind(request.pathParam("type"), "CALL", "NET", "SCORE"), "Payment gift");
        if (reply.status == 200) club.paymentGifts.put(line.msisdn, request.pathParam("type"));
        return reply;
    }

    /** The gift kind a type code 1..3 names in a page's own order of kinds; null for another code. */
    private static String kind(String type, String... kinds) {
        int i = "1".equals(type) ? 0 : "2".equals(type) ? 1 : "3".equals(type) ? 2 : -1;
        return i < 0 ? null : kinds[i];
    }

    private static Reply giveGift(ClubState club, Line line, String kind, String title) {
        String message;
        if ("CALL".equals(kind)) {
            line.packages.add(new SubscriberState.ActivePackage("GIFT-CALL", title + ": 60 minutes", "VOICE", 3600));
            message = "60 minutes of calls are on your line";
        } else if ("SCORE".equals(kind)) {
            line.clubScore += club.giftBonusScore;
            club.history(line.msisdn, title, club.giftBonusScore);
            message = club.giftBonusScore + " club points are yours";
        } else if ("NET".equals(kind)) {
            line.packages.add(new SubscriberState.ActivePackage("GIFT-NET", title + ": 1 GB", "INTERNET", 1024));
            message = "1 GB of internet is on your line";
        } else {
            return Reply.error(400, "no such gift");
        }
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        return Reply.ok(data);
    }

    /** GET /offers/{id}: a package-purchase campaign's offer. */
    static Reply offer(Request request) {
        if (HomeEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        ClubState.Offer o = request.state().club.offers.get(request.pathParam("id"));
        if (o == null) return Reply.error(404, "no such offer");
        JsonObject data = new JsonObject();
        data.addProperty("code", o.id);
        data.addProperty("title", o.title);
        data.addProperty("type", o.category);
        data.addProperty("status", "ACTIVE");
        data.addProperty("amount", o.amount);
        data.addProperty("displayAmount", o.amount);
        return Reply.ok(data);
    }

    /** POST /offers/{id}/activate?msisdn: the offer's price comes off the credit and its package is added. */
    static Reply activateOffer(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ClubState.Offer o = request.state().club.offers.get(request.pathParam("id"));
        if (o == null) return Reply.error(404, "no such offer");
        if (line.balance < o.amount) return Reply.error(400, "not enough credit");
        line.balance -= o.amount;
        line.packages.add(new SubscriberState.ActivePackage(o.id, o.title, o.category, o.volume));
        o.takenBy.add(line.msisdn);
        return Reply.ok(null);
    }

    /** GET /device/info/{msisdn}: the device the number registered last. */
    static Reply deviceInfo(Request request) {
        if (HomeEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        List<SubscriberState.Device> devices = request.state().devices;
        JsonObject data = new JsonObject();
        if (!devices.isEmpty()) {
            SubscriberState.Device d = devices.get(devices.size() - 1);
            data.addProperty("udid", d.udid);
            data.addProperty("model", d.model);
            data.addProperty("manufacturer", d.manufacturer);
            data.addProperty("appVersion", d.appVersion);
        }
        return Reply.ok(data);
    }

    // ---- Companion (Hamrahi) incentive packages ----

    /** The catalogue category of an incentive kind: 1 calls, 2 internet, 3 SMS. */
    static String incentiveCategory(String type) {
        return "1".equals(type) ? "VOICE" : "2".equals(type) ? "INTERNET" : "3".equals(type) ? "SMS" : null;
    }

    /** GET /incentives/{type}?msisdn: the catalogue packages of the kind the number can buy. */
    static Reply incentivePackages(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String category = incentiveCategory(request.pathParam("type"));
        if (category == null) return Reply.error(400, "no such kind");
        String msisdn = request.queryParam("msisdn");
        Line target = msisdn == null || msisdn.isEmpty() ? line : PackagesEndpoints.lineOf(request.state(), msisdn);
        if (target == null) return Reply.error(404, "not a subscriber of the operator");
        JsonArray list = new JsonArray();
        for (PackagesState.CatalogPackage p : request.state().packagesPart.catalogue) {
            if (category.equals(p.packageType) && p.supportedSimTypes.contains(target.simType)) list.add(PackagesEndpoints.catalogueJson(p));
        }
        return Reply.ok(list);
    }

    /** POST /incentives/{type}/activate: turns the companion plan of the kind on for the line (once). */
    static Reply activateIncentive(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String type = request.pathParam("type");
        if (incentiveCategory(type) == null) return Reply.error(400, "no such kind");
        java.util.Set<String> on = request.state().club.incentives.computeIfAbsent(line.msisdn, k -> new java.util.LinkedHashSet<>());
        if (!on.add(type)) return Reply.error(409, "already on");
        return Reply.ok(null);
    }

    static JsonObject scoreData(Line line) {
        JsonObject data = new JsonObject();
        data.addProperty("score", String.valueOf(line.clubScore));
        return data;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }
}
