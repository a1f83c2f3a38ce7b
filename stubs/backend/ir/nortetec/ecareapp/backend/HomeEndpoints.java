/*
 * Stands in for the carrier's API server for runs and tests: what the home pages show and do for
 * the signed-in number. Its prepaid balance, its active packages (one entry an allowance), its
 * running (hot) bill, the offered campaign and its activation (which gives the campaign's package
 * or club points once a number), switching the session to another own number, joining the club
 * and the Firoozehi page address, over SubscriberState. Paths are those of the app's data.api
 * OperatorService home methods.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.SubscriberState.ActivePackage;
import ir.nortetec.ecareapp.backend.SubscriberState.Campaign;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;
import ir.nortetec.ecareapp.backend.SubscriberState.Session;

import java.nio.charset.StandardCharsets;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    /** The line of the request's session, or null when the token is unknown. */
    static Line line(Request request) {
        Session session = AuthEndpoints.session(request);
        return session == null ? null : request.state().line(session.msisdn);
    }

    /** GET /balance: the prepaid credit, all of it normal credit. */
    static Reply balance(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (!"PREPAID".equals(line.simType)) return Reply.error(400, "not a prepaid line");
        JsonObject data = new JsonObject();
        data.addProperty("total", line.balance);
        data.addProperty("normal", line.balance);
        data.addProperty("wow", 0);
        data.addProperty("loyalty", 0);
        data.addProperty("ladies", 0);
        data.addProperty("firstgift", 0);
        return Reply.ok(data);
    }

    /** GET /packages/active/summary: one entry an active package allowance. */
    static Reply activePackages(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray data = new JsonArray();
        for (ActivePackage p : line.packages) {
            JsonObject item = new JsonObject();
            item.addProperty("id", p.code);
            item.addProperty("name", p.name);
            item.addProperty("primaryService", p.category);
            item.addProperty("usageCategory", p.usageCategory);
            item.addProperty("initial", p.initial);
            item.addProperty("current", p.current);
            item.addProperty("expiryDate", p.expiryDate);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** GET /campaigns/active: the offered campaign, ACTIVE until this number activated it. */
    static Reply activeCampaign(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        Campaign c = request.state().campaign;
        JsonObject data = new JsonObject();
        if (c == null) {
            data.addProperty("status", "NONE");
            return Reply.ok(data);
        }
        data.addProperty("id", c.id);
        data.addProperty("status", c.activatedBy.contains(session.msisdn) ? "USED" : "ACTIVE");
        data.addProperty("description", c.description);
        data.addProperty("imageUrl", "");
        data.addProperty("acceptButtonCaption", c.acceptButtonCaption);
        data.addProperty("abortButtonCaption", c.abortButtonCaption);
        JsonObject action = new JsonObject();
        action.addProperty("type", c.actionType);
        action.addProperty("pageName", c.pageName);
        action.addProperty("url", c.url);
        data.add("action", action);
        return Reply.ok(data);
    }

    /** POST /campaigns/{id}/activate: gives the campaign's package and points, once a number. */
    static Reply activateCampaign(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        Campaign c = request.state().campaign(request.pathParam("id"));
        if (c == null || !c.id.equals(request.pathParam("id"))) return Reply.error(404, "no such campaign");
        if (c.activatedBy.contains(session.msisdn)) return Reply.error(409, "already activated");
        Line line = request.state().line(session.msisdn);
        c.activatedBy.add(session.msisdn);
        if (c.gift != null) {
            ActivePackage p = new ActivePackage(c.gift.code, c.gift.name, c.gift.category, c.gift.initial);
            p.usageCategory = c.gift.usageCategory;
            line.packages.add(p);
        }
        line.clubScore += c.giftScore;
        JsonObject data = new JsonObject();
        data.addProperty("message", c.message);
        return Reply.ok(data);
    }

    /** POST /acl/switch?msisdn: the session acts for another of the user's own numbers. */
    static Reply switchNumber(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        String msisdn = request.queryParam("msisdn");
        Line line = msisdn == null ? null : request.state().line(msisdn);
        if (line == null) return Reply.error(404, "not one of your numbers");
        session.msisdn = line.msisdn;
        return Reply.ok(null);
    }

    /** POST /club/register: the number joins the club (a member stays one). */
    static Reply registerInClub(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        line.clubMember = true;
        return Reply.ok(null);
    }

    /** GET /services/info?type=PACKAGE: the package durations of each category. */
    static Reply serviceInfo(Request request) {
        if (line(request) == null) return Reply.error(401, "invalid token");
        if (!"PACKAGE".equals(request.queryParam("type"))) return Reply.error(400, "unknown service");
        JsonArray data = new JsonArray();
        for (java.util.Map.Entry<String, java.util.List<String>> e : request.state().packageDurations.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("category", e.getKey());
            item.add("durations", BackendServer.GSON.toJsonTree(e.getValue()));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** GET /wallet/balance: the wallet credit, one main balance. */
    static Reply walletBalance(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject main = new JsonObject();
        main.addProperty("main", true);
        main.addProperty("value", line.walletBalance);
        JsonArray balances = new JsonArray();
        balances.add(main);
        JsonObject data = new JsonObject();
        data.addProperty("balance", line.walletBalance);
        data.add("balances", balances);
        return Reply.ok(data);
    }

    /** GET /dts: the Firoozehi page of the number. */
    static Reply dts(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject data = new JsonObject();
        data.addProperty("url", request.server.baseUrl() + "pages/firoozehi?msisdn=" + line.msisdn);
        return Reply.ok(data);
    }

    /** GET /pages/firoozehi: the plain page at the address /dts hands out: the number and what is left of its packages. */
    static Reply firoozehiPage(Request request) {
        Line line = request.state().line(request.queryParam("msisdn"));
        if (line == null) return Reply.error(404, "no such number");
        StringBuilder html = new StringBuilder("<html><body><h1>Firoozehi</h1><p>").append(line.msisdn).append("</p><ul>");
        for (ActivePackage p : line.packages) {
            html.append("<li>").append(p.name).append(": ").append(p.current).append(" / ").append(p.initial).append("</li>");
        }
        return Reply.raw("text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
