/*
 * Stands in for the carrier's API server for runs and tests: packages (catalogue with
 * duration filters and prices, buying from credit or the bill, active packages by kind with their
 * remaining allowance, stopping auto renewal, package history, daily usage, and the sim type of a
 * number), over SubscriberState (Line.balance, Line.packages) and PackagesState. Paths are those of
 * the app's OperatorService "Packages" section.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.PackagesState.CatalogPackage;
import ir.nortetec.ecareapp.backend.PackagesState.Purchase;
import ir.nortetec.ecareapp.backend.PackagesState.Usage;
import ir.nortetec.ecareapp.backend.SubscriberState.ActivePackage;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class PackagesEndpoints {

    private PackagesEndpoints() {
    }

    /** The line of a number in any form ("0912...", "912...", "98912..."), or null. */
    static Line lineOf(SubscriberState s, String number) {
        if (number == null) return null;
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() < 10) return null;
        String tail = digits.substring(digits.length() - 10);
        for (Line line : s.lines) if (line.msisdn.endsWith(tail)) return line;
        return null;
    }

    /** GET /lines/{msisdn}/sim-type: the number's sim type; 404 for a number that is not ours. */
    static Reply simType(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        Line line = lineOf(request.state(), request.pathParam("msisdn"));
        if (line == null) return Reply.error(404, "not a subscriber of the operator");
        JsonObject data = new JsonObject();
        data.addProperty("simType", line.simType);
        data.addProperty("subsType", line.subsType);
        return Reply.ok(data);
    }

    /** GET /packages/filters?type: "all" first, then each duration of the catalogue once. */
    static Reply filters(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        Set<String> durations = new LinkedHashSet<>();
        durations.add(" \u0647\u0645\u0647 ");
        for (CatalogPackage p : request.state().packagesPart.catalogue) durations.add(p.durationStr);
        JsonArray data = new JsonArray();
        boolean first = true;
        for (String duration : durations) {
            JsonObject filter = new JsonObject();
            filter.addProperty("duration", duration);
            filter.addProperty("packageType", "PACKAGE");
            filter.addProperty("state", first);
            first = false;
            data.add(filter);
        }
        return Reply.ok(data);
    }

    /** GET /packages?msisdn&type: the catalogue packages of that type (all types without one). */
    static Reply catalogue(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        String type = request.queryParam("type");
        JsonArray data = new JsonArray();
        for (CatalogPackage p : request.state().packagesPart.catalogue) {
            if (type == null || type.isEmpty() || type.equals(p.packageType)) data.add(catalogueJson(p));
        }
        return Reply.ok(data);
    }

    /** GET /packages/topup/{topupCode}: the package of a topup code, with its current price. */
    static Reply byTopupCode(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        CatalogPackage p = request.state().packagesPart.byTopupCode(request.pathParam("topupCode"));
        if (p == null) return Reply.error(404, "no such package");
        JsonArray data = new JsonArray();
        data.add(catalogueJson(p));
        return Reply.ok(data);
    }

    /**
     * POST /packages/{id}/activate?msisdn: buys the package for the number (the signed-in one
     * without msisdn). A prepaid line pays from its credit (402 when it is short), a postpaid one
     * on its running bill; the package becomes active with its full allowance.
     */
    static Reply activate(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        SubscriberState s = request.state();
        CatalogPackage p = s.packagesPart.byId(request.pathParam("id"));
        if (p == null) return Reply.error(404, "no such package");
        String msisdn = request.queryParam("msisdn");
        Line line = msisdn == null || msisdn.isEmpty() ? HomeEndpoints.line(request) : lineOf(s, msisdn);
        if (line == null) return Reply.error(404, "not a subscriber of the operator");
        return activate(s, p, line, true);
    }

    /**
     * The package made active on the line (renewing as the catalogue says) with its purchase record;
     * fromCredit: paid from the line's credit or bill, else paid by the caller (wallet, card or bank gateway).
     */
    static Reply activate(SubscriberState s, CatalogPackage p, Line line, boolean fromCredit) {
        if (!p.activable || !p.supportedSimTypes.contains(line.simType)) return Reply.error(400, "package not available for this line");
        if (fromCredit && "POSTPAID".equals(line.simType)) {
            line.hotBill += p.amount;
        } else if (fromCredit) {
            if (line.balance < p.amount) return Reply.error(402, "insufficient credit");
            line.balance -= p.amount;
        }
        Calendar now = Calendar.getInstance();
        String effts = time(now);
        now.add(Calendar.DAY_OF_MONTH, p.duration);
        String expts = time(now);

        ActivePackage active = new ActivePackage(p.code, p.title, p.packageType, p.volume);
        active.effectiveTime = effts;
        active.expiryDate = expts;
        active.duration = p.duration;
        active.renewal = p.renewal ? "ACTIVE" : "INACTIVE";
        line.packages.add(active);

        Purchase purchase = new Purchase();
        purchase.msisdn = line.msisdn;
        purchase.packageCode = p.code;
        purchase.title = p.title;
        purchase.amount = p.amount;
        purchase.effts = effts;
        purchase.expts = expts;
        s.packagesPart.purchases.add(purchase);
        return Reply.ok(null);
    }

    /** GET /packages/custom/values: the values a build-your-own package can take. */
    static Reply customValues(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        PackagesState packages = request.state().packagesPart;
        JsonObject data = new JsonObject();
        data.add("internet", BackendServer.GSON.toJsonTree(packages.customInternetGb));
        data.add("voice", BackendServer.GSON.toJsonTree(packages.customVoiceMinutes));
        data.add("sms", BackendServer.GSON.toJsonTree(packages.customSmsCount));
        return Reply.ok(data);
    }

    /** GET /packages/custom/price?voice&internet&sms: the price of those values (400 for values not offered). */
    static Reply customPrice(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        Long price = customPriceOf(request);
        if (price == null) return Reply.error(400, "values not offered");
        JsonObject data = new JsonObject();
        data.addProperty("amount", String.valueOf(price));
        return Reply.ok(data);
    }

    /**
     * POST /packages/custom/activate?voice&internet&sms&msisdn: buys the build-your-own package
     * like a catalogue one; its three allowances become active for 30 days.
     */
    static Reply customActivate(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        SubscriberState s = request.state();
        Long price = customPriceOf(request);
        if (price == null) return Reply.error(400, "values not offered");
        Line line = lineOf(s, request.queryParam("msisdn"));
        if (line == null) return Reply.error(404, "not a subscriber of the operator");
        if ("POSTPAID".equals(line.simType)) {
            line.hotBill += price;
        } else {
            if (line.balance < price) return Reply.error(402, "insufficient credit");
            line.balance -= price;
        }
        Calendar now = Calendar.getInstance();
        String effts = time(now);
        now.add(Calendar.DAY_OF_MONTH, 30);
        String expts = time(now);
        String code = "CUSTOM-" + (s.packagesPart.purchases.size() + 1);
        String title = "Custom package";
        double[] amounts = {Double.parseDouble(request.queryParam("internet")) * 1024, Integer.parseInt(request.queryParam("voice")) * 60, Integer.parseInt(request.queryParam("sms"))};
        String[] kinds = {"INTERNET", "VOICE", "SMS"};
        for (int i = 0; i < kinds.length; i++) {
            ActivePackage part = new ActivePackage(code, title, kinds[i], amounts[i]);
            part.usageCategory = i == 0 ? "CUSTOM" : "NORMAL";
            part.effectiveTime = effts;
            part.expiryDate = expts;
            line.packages.add(part);
        }
        Purchase purchase = new Purchase();
        purchase.msisdn = line.msisdn;
        purchase.packageCode = code;
        purchase.title = title;
        purchase.amount = price;
        purchase.effts = effts;
        purchase.expts = expts;
        s.packagesPart.purchases.add(purchase);
        return Reply.ok(null);
    }

    private static Long customPriceOf(Request request) {
        PackagesState packages = request.state().packagesPart;
        try {
            double internet = Double.parseDouble(request.queryParam("internet"));
            int voice = Integer.parseInt(request.queryParam("voice"));
            int sms = Integer.parseInt(request.queryParam("sms"));
            boolean offered = false;
            for (double gb : packages.customInternetGb) if (gb == internet) offered = true;
            if (!offered || !packages.customVoiceMinutes.contains(voice) || !packages.customSmsCount.contains(sms)) return null;
            return packages.customPrice(internet, voice, sms);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** GET /packages/active: the signed-in line's packages, allowances of one code grouped together. */
    static Reply activePackages(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        Map<String, List<ActivePackage>> byCode = new LinkedHashMap<>();
        for (ActivePackage p : line.packages) byCode.computeIfAbsent(p.code, k -> new ArrayList<>()).add(p);
        JsonArray data = new JsonArray();
        for (List<ActivePackage> parts : byCode.values()) {
            ActivePackage first = parts.get(0);
            Set<String> kinds = new LinkedHashSet<>();
            JsonArray allowances = new JsonArray();
            JsonArray contents = new JsonArray();
            for (ActivePackage p : parts) {
                kinds.add(p.category);
                JsonObject allowance = new JsonObject();
                allowance.addProperty("serviceName", p.category);
                allowance.addProperty("type", p.usageCategory);
                allowance.addProperty("initial", p.initial);
                allowance.addProperty("current", p.current);
                allowance.addProperty("intranetCurrent", 0);
                allowance.addProperty("ixpCurrent", 0);
                allowance.addProperty("unit", unit(p.category));
                allowances.add(allowance);
                JsonObject content = new JsonObject();
                content.addProperty("primaryService", p.category);
                content.addProperty("usageCategory", p.usageCategory);
                content.addProperty("volume", p.initial);
                content.addProperty("unit", unit(p.category));
                contents.add(content);
            }
            JsonObject info = new JsonObject();
            info.addProperty("packageType", kinds.size() == 1 ? first.category : "COMBINED");
            info.addProperty("duration", first.duration);
            info.addProperty("durationType", first.durationType);
            info.addProperty("activable", true);
            info.addProperty("purchasable", true);
            info.addProperty("renewal", "ACTIVE".equals(first.renewal));
            info.addProperty("reservable", false);
            info.add("packageContents", contents);
            JsonObject item = new JsonObject();
            item.addProperty("packageCode", first.code);
            item.addProperty("title", first.name);
            item.addProperty("effectiveTime", first.effectiveTime);
            item.addProperty("expiryTime", first.expiryDate.contains("T") ? first.expiryDate : first.expiryDate + "T00:00:00");
            item.addProperty("renewal", first.renewal);
            item.addProperty("recursive", "ACTIVE".equals(first.renewal));
            item.addProperty("status", first.status);
            item.add("info", info);
            item.add("data", allowances);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** POST /packages/active/{packageCode}/stop-renewal: the package stops renewing (404: none active). */
    static Reply stopRenewal(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String code = request.pathParam("packageCode");
        boolean found = false;
        for (ActivePackage p : line.packages) {
            if (p.code.equals(code) && "ACTIVE".equals(p.renewal)) {
                p.renewal = "INACTIVE";
                found = true;
            }
        }
        return found ? Reply.ok(null) : Reply.error(404, "no renewing package with this code");
    }

    /** GET /packages/history?from&to (yyyy-MM-dd): the line's activations that started in the range. */
    static Reply history(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String from = request.queryParam("from");
        String to = request.queryParam("to");
        if (from == null || to == null || from.compareTo(to) > 0) return Reply.error(400, "a from date up to a to date is required");
        JsonArray data = new JsonArray();
        for (Purchase p : request.state().packagesPart.purchases) {
            String day = p.effts.substring(0, 10);
            if (!p.msisdn.equals(line.msisdn) || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("packageCode", p.packageCode);
            item.addProperty("title", p.title);
            item.addProperty("effts", p.effts);
            item.addProperty("expts", p.expts);
            item.addProperty("status", p.status);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** GET /usage/cdr?from&to (yyyy-MM-dd): the line's usage per day and service in the range. */
    static Reply usage(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String from = request.queryParam("from");
        String to = request.queryParam("to");
        if (from == null || to == null) return Reply.error(400, "from and to are required");
        JsonArray data = new JsonArray();
        for (Usage u : request.state().packagesPart.usage) {
            if (!u.msisdn.equals(line.msisdn) || u.date.compareTo(from) < 0 || u.date.compareTo(to) > 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("date", u.date);
            item.addProperty("serviceName", u.serviceName);
            item.addProperty("amount", u.amount);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** GET /packages/dynamic/{type}: the groups of a dynamic package type (one a sim type), in result.data. */
    static Reply dynamicGroups(Request request) {
        if (AuthEndpoints.session(request) == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        for (PackagesState.PackageGroup g : request.state().packagesPart.groups) {
            if (g.packageType.equals(request.pathParam("type"))) list.add(groupJson(g));
        }
        return Reply.ok(list);
    }

    /** The config's groupList. */
    static JsonArray groupList(SubscriberState s) {
        JsonArray list = new JsonArray();
        for (PackagesState.PackageGroup g : s.packagesPart.groups) list.add(groupJson(g));
        return list;
    }

    static JsonObject groupJson(PackagesState.PackageGroup g) {
        JsonObject item = new JsonObject();
        item.addProperty("id", g.id);
        item.addProperty("packageType", g.packageType);
        item.addProperty("title", g.title);
        item.addProperty("code", g.code);
        item.addProperty("confirmType", g.confirmType);
        item.addProperty("simType", g.simType);
        item.addProperty("subType", g.subType);
        item.addProperty("cip", g.cip);
        return item;
    }

    static JsonObject catalogueJson(CatalogPackage p) {
        JsonObject content = new JsonObject();
        content.addProperty("primaryService", p.packageType);
        content.addProperty("usageCategory", "NORMAL");
        content.addProperty("volume", p.volume);
        content.addProperty("unit", unit(p.packageType));
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject info = new JsonObject();
        info.addProperty("packageCategory", p.category != null ? p.category : p.packageType);
        info.addProperty("packageType", p.packageType);
        info.addProperty("duration", p.duration);
        info.addProperty("durationType", "DAY");
        info.addProperty("durationStr", p.durationStr);
        info.addProperty("activable", p.activable);
        info.addProperty("purchasable", p.purchasable);
        info.addProperty("renewal", p.renewal);
        info.addProperty("hdescription", p.description);
        info.add("packageContents", contents);
        JsonObject item = new JsonObject();
        item.addProperty("id", p.id);
        item.addProperty("code", p.code);
        item.addProperty("title", p.title);
        item.addProperty("type", p.packageType);
        item.addProperty("packageType", p.packageType);
        item.addProperty("subType", p.subType);
        item.addProperty("amount", p.amount);
        item.addProperty("displayAmount", p.amount);
        item.addProperty("topupCode", p.topupCode);
        item.addProperty("status", "ACTIVE");
        JsonArray sims = new JsonArray();
        for (String sim : p.supportedSimTypes) sims.add(sim);
        item.add("supportedSimTypes", sims);
        item.add("info", info);
        return item;
    }

    static String unit(String category) {
        return "INTERNET".equals(category) ? "MB" : "VOICE".equals(category) ? "SECOND" : "COUNT";
    }

    static String time(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(calendar.getTime());
    }
}
