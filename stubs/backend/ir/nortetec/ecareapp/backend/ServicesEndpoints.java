/*
 * Stands in for the carrier's API server for runs and tests: the line's services (which are on,
 * each switchable service's status and its switch, international call barring) and the black
 * list of the user's own numbers, over SubscriberState. Paths are those of the app's
 * OperatorService services methods.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;
import ir.nortetec.ecareapp.backend.SubscriberState.Session;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

final class ServicesEndpoints {

    /** The services a line can switch; TOLL has its own paths. */
    static final List<String> SWITCHABLE = Arrays.asList("ROAMING", "VOICEMAIL", "MCA", "INT", "TOLL", "MNOSMS", "ADSMS", "CALLRESTRICTION");

    private ServicesEndpoints() {
    }

    /** The session's line, or null when the token belongs to no session. */
    static Line line(Request request) {
        Session session = AuthEndpoints.session(request);
        return session == null ? null : request.state().line(session.msisdn);
    }

    /** GET /services/active: names of the line's services that are on. */
    static Reply active(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray names = new JsonArray();
        for (String name : line.services) names.add(name);
        return Reply.ok(names);
    }

    /** GET /services/switch/{name}/status */
    static Reply status(Request request) {
        return switchTo(request, null);
    }

    /** POST /services/switch/{name}/activate: the service is on afterwards. */
    static Reply activate(Request request) {
        return switchTo(request, true);
    }

    /** POST /services/switch/{name}/deactivate: the service is off afterwards. */
    static Reply deactivate(Request request) {
        return switchTo(request, false);
    }

    /** Sets the service on or off (on null only reads it) and answers {status: ACTIVE|INACTIVE}. */
    static Reply switchTo(Request request, Boolean on) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String name = request.pathParam("name");
        if (!SWITCHABLE.contains(name)) return Reply.error(404, "no service " + name);
        if (Boolean.TRUE.equals(on)) line.services.add(name);
        if (Boolean.FALSE.equals(on)) line.services.remove(name);
        JsonObject data = new JsonObject();
        data.addProperty("status", line.services.contains(name) ? "ACTIVE" : "INACTIVE");
        return Reply.ok(data);
    }

    /** GET /services/black-list: each own number with ACTIVE while it is on the black list. */
    static Reply blackList(Request request) {
        if (line(request) == null) return Reply.error(401, "invalid token");
        JsonArray data = new JsonArray();
        for (Line own : request.state().lines) {
            JsonObject item = new JsonObject();
            item.addProperty("id", own.id);
            item.addProperty("msisdn", own.msisdn);
            item.addProperty("status", own.blackListed ? "ACTIVE" : "INACTIVE");
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** POST /services/black-list/remove?msisdn: takes an own number off the black list. */
    static Reply removeFromBlackList(Request request) {
        if (line(request) == null) return Reply.error(401, "invalid token");
        String msisdn = request.queryParam("msisdn");
        Line own = msisdn == null ? null : request.state().line(msisdn);
        if (own == null) return Reply.error(404, "not one of your numbers");
        if (!own.blackListed) return Reply.error(409, "not on the black list");
        own.blackListed = false;
        return Reply.ok(new JsonPrimitive(msisdn));
    }

    /** config services_V2: the page's sections, top list, hidden and disabled types, web services and deep links. */
    static JsonObject servicesPage(SubscriberState s, String baseUrl) {
        JsonArray services = new JsonArray();
        String[][] sections = {{"TOP", "Useful"}, {"SIM", "SIM card"}, {"VOICE", "Calls"}, {"SMS", "Messages"}, {"OTHER", "Digital"}};
        for (String[] section : sections) {
            JsonObject service = new JsonObject();
            service.addProperty("cat", section[0]);
            service.addProperty("cat_Fa", section[1]);
            JsonObject item = new JsonObject();
            item.addProperty("type", "SERVICE");
            item.add("service", service);
            services.add(item);
        }
        JsonArray web = new JsonArray();
        for (SubscriberState.WebService w : s.webServices) {
            JsonObject action = new JsonObject();
            action.addProperty("type", "WEBVIEW");
            action.addProperty("url", baseUrl + "web/" + w.type);
            action.addProperty("scope", w.scope);
            action.addProperty("clientId", w.clientId);
            JsonObject item = new JsonObject();
            item.addProperty("serviceType", w.type);
            item.addProperty("serviceName", w.name);
            item.addProperty("cat", "OTHER");
            item.addProperty("dynamicUrl", w.dynamicUrl);
            item.addProperty("serviceIconUrl", "");
            item.add("action", action);
            web.add(item);
        }
        JsonArray links = new JsonArray();
        for (SubscriberState.DeepLinkService d : s.deepLinkServices) {
            JsonObject item = new JsonObject();
            item.addProperty("serviceName", d.name);
            item.addProperty("serviceFaName", d.faName);
            item.addProperty("destination", d.destination);
            item.addProperty("cat", d.cat);
            item.addProperty("serviceIconUrl", "");
            links.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("services", services);
        page.add("top", strings(s.servicesTop));
        page.add("hidden", strings(s.servicesHidden));
        page.add("disabled", strings(s.servicePages.disabledServices));
        page.add("webServices_V2", web);
        page.add("deepLinkServices", links);
        page.add("badges_v2", new JsonArray());
        page.addProperty("serviceTimeout", 60);
        return page;
    }

    /** GET /services/web/{name}/url: the line's own address of a web service with a dynamic address. */
    static Reply webServiceUrl(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String name = request.pathParam("name");
        for (SubscriberState.WebService w : request.state().webServices) {
            if (w.type.equals(name) && w.dynamicUrl) {
                JsonObject data = new JsonObject();
                data.addProperty("url", request.server.baseUrl() + "web/" + name + "/" + line.msisdn);
                return Reply.ok(data);
            }
        }
        return Reply.error(404, "no dynamic web service " + name);
    }

    /** POST /auth/token/generate {scope, clientId, aclId}: a one-time token for a known web service. */
    static Reply generateToken(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        String scope = body.has("scope") ? body.get("scope").getAsString() : null;
        String clientId = body.has("clientId") ? body.get("clientId").getAsString() : null;
        for (SubscriberState.WebService w : request.state().webServices) {
            if (w.scope.equals(scope) && w.clientId.equals(clientId)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                request.state().webTokens.put(token, line.msisdn + " " + scope + " " + clientId);
                JsonObject data = new JsonObject();
                data.addProperty("id", token);
                return Reply.ok(data);
            }
        }
        return Reply.error(403, "unknown web service client");
    }

    /**
     * GET /web/{type} and /web/{type}/{msisdn} (?id=token): the web service's plain page, naming
     * the service and the line its one-time token was made for.
     */
    static Reply webPage(Request request) {
        String token = request.queryParam("id");
        String owner = token == null ? null : request.state().webTokens.get(token);
        for (SubscriberState.WebService w : request.state().webServices) {
            if (w.type.equals(request.pathParam("type"))) {
                String html = "<html><body><h1>" + w.name + "</h1><p>"
                        + (owner == null ? "Not signed in" : "Line " + owner.split(" ")[0]) + "</p></body></html>";
                return Reply.raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.error(404, "no web service " + request.pathParam("type"));
    }

    /** GET /rbt/{code}.mp3: a tone's preview, a short sound made here (half a second of 8 kHz WAV, a pitch a tone). */
    static Reply rbtPreview(Request request) {
        String file = request.pathParam("file");
        SubscriberState.Tone t = toneByCode(request.state(), file.replaceFirst("\\.mp3$", ""));
        if (t == null) return Reply.error(404, "no tone " + file);
        int rate = 8000, samples = rate / 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        double pitch = 300 + Math.abs(t.code.hashCode() % 500);
        for (int i = 0; i < samples; i++) wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * pitch * i / rate)));
        return Reply.raw("audio/wav", wav.array());
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }

    /** One tone as the app's RbtSearchResult.Result.RbtInfo (and RbtInquiryResult data) read it. */
    static JsonObject tone(Request request, SubscriberState.Tone t) {
        JsonObject info = new JsonObject();
        info.addProperty("downloadUrl", request.server.baseUrl() + "rbt/" + t.code + ".mp3");
        info.addProperty("toneSinger", t.singer);
        info.addProperty("imageUrl", "");
        JsonObject item = new JsonObject();
        item.addProperty("code", t.code);
        item.addProperty("title", t.title);
        item.addProperty("amount", t.price);
        item.addProperty("displayAmount", t.price);
        item.addProperty("createdts", "");
        item.addProperty("expts", "");
        item.add("info", info);
        return item;
    }

    static SubscriberState.Tone toneByCode(SubscriberState s, String code) {
        for (SubscriberState.Tone t : s.rbtTones) if (t.code.equals(code)) return t;
        return null;
    }

    /** GET /services/rbt/config: the top tones and the suggested ones. */
    static Reply rbtConfig(Request request) {
        if (line(request) == null) return Reply.error(401, "invalid token");
        JsonArray top = new JsonArray();
        JsonArray suggested = new JsonArray();
        for (SubscriberState.Tone t : request.state().rbtTones) (t.top ? top : suggested).add(tone(request, t));
        JsonObject data = new JsonObject();
        data.add("top", top);
        data.add("suggested", suggested);
        return Reply.ok(data);
    }

    /** GET /services/rbt/active: the line's tone with status ACTIVE, or just status INACTIVE. */
    static Reply rbtActive(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        SubscriberState.Tone t = toneByCode(request.state(), request.state().rbtActive.get(line.msisdn));
        JsonObject data = t == null ? new JsonObject() : tone(request, t);
        data.addProperty("status", t == null ? "INACTIVE" : "ACTIVE");
        if (t != null) data.addProperty("createdts", request.state().rbtSetAt.get(line.msisdn));
        return Reply.ok(data);
    }

    /** GET /services/rbt/search?query: tones whose title, singer or code contain the query (any case). */
    static Reply rbtSearch(Request request) {
        if (line(request) == null) return Reply.error(401, "invalid token");
        String query = request.queryParam("query") == null ? "" : request.queryParam("query").toLowerCase();
        JsonArray data = new JsonArray();
        for (SubscriberState.Tone t : request.state().rbtTones) {
            if (t.title.toLowerCase().contains(query) || t.singer.toLowerCase().contains(query) || t.code.contains(query)) {
                data.add(tone(request, t));
            }
        }
        return Reply.ok(data);
    }

    /**
     * POST /services/rbt/activate?code: sets the tone, taking its price from the balance; code -1
     * drops the line's tone.
     */
    static Reply rbtActivate(Request request) {
        Line line = line(request);
        if (line == null) return Reply.error(401, "invalid token");
        SubscriberState s = request.state();
        String code = request.queryParam("code");
        if ("-1".equals(code)) {
            if (s.rbtActive.remove(line.msisdn) == null) return Reply.error(409, "no ring-back tone is set");
            s.rbtSetAt.remove(line.msisdn);
            return Reply.ok(null);
        }
        SubscriberState.Tone t = toneByCode(s, code);
        if (t == null) return Reply.error(404, "no tone " + code);
        if (line.balance < t.price) return Reply.error(402, "not enough credit");
        line.balance -= t.price;
        s.rbtActive.put(line.msisdn, t.code);
        s.rbtSetAt.put(line.msisdn, java.time.LocalDateTime.now().withNano(0).toString());
        return Reply.ok(null);
    }
}
