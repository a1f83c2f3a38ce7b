/*
 * Stands in for the carrier's API server for runs and tests: sign-in (one-time codes, tokens,
 * sessions), the user's own numbers and profile attributes, and device registration, over
 * SubscriberState. Paths are those of the app's data.api AuthService, ProfileService and
 * DeviceInfoService.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;
import ir.nortetec.ecareapp.backend.SubscriberState.Session;

import java.util.Map;

final class AuthEndpoints {

    private AuthEndpoints() {
    }

    /** POST /auth/otp {msisdn, appcode}: issues a code for the number (read it from state.otpCodes). */
    static Reply requestOtp(Request request) {
        String msisdn = string(request.json(), "msisdn");
        if (msisdn == null || msisdn.isEmpty()) return Reply.error(400, "msisdn is required");
        request.state().issueOtp(msisdn);
        return Reply.ok(null);
    }

    /**
     * POST /auth/otp/verify?deviceId&msisdn&code: the code issued for msisdn signs in once; a number
     * not yet among the lines signs up and becomes one.
     */
    static Reply verifyOtp(Request request) {
        SubscriberState s = request.state();
        String msisdn = request.queryParam("msisdn");
        String code = request.queryParam("code");
        if (msisdn == null || code == null || !code.equals(s.otpCodes.get(msisdn))) {
            return Reply.error(401, "wrong code");
        }
        s.otpCodes.remove(msisdn);
        boolean signup = s.line(msisdn) == null;
        if (signup) s.lines.add(new Line(msisdn, "PREPAID"));
        return Reply.ok(loginData(s, s.openSession(msisdn, request.queryParam("deviceId")), signup));
    }

    /** GET /auth/token/info: 200 while the bearer token belongs to a session. */
    static Reply tokenInfo(Request request) {
        return session(request) == null ? Reply.error(401, "invalid token") : Reply.ok(null);
    }

    /** POST /auth/token/login?refreshToken: the session gets a new token pair. */
    static Reply loginWithToken(Request request) {
        SubscriberState s = request.state();
        String refreshToken = request.queryParam("refreshToken");
        Session session = refreshToken == null ? null : s.sessionByRefreshToken(refreshToken);
        if (session == null) return Reply.error(401, "invalid refresh token");
        session.renewTokens();
        return Reply.ok(loginData(s, session, false));
    }

    /** POST /auth/verification-code?sessionId: a new code for the session's number. */
    static Reply requestVerificationCode(Request request) {
        String sessionId = request.queryParam("sessionId");
        Session session = sessionId == null ? null : request.state().sessionById(sessionId);
        if (session == null) return Reply.error(404, "no such session");
        request.state().issueOtp(session.msisdn);
        return Reply.ok(null);
    }

    /** GET /user/data?sessionId: 200 when the bearer token belongs to that session. */
    static Reply userData(Request request) {
        Session session = session(request);
        if (session == null || !session.id.equals(request.queryParam("sessionId"))) {
            return Reply.error(401, "invalid session");
        }
        JsonObject data = new JsonObject();
        data.addProperty("msisdn", session.msisdn);
        return Reply.ok(data);
    }

    /** GET /profile/acl: the own numbers, in data.acl. */
    static Reply acls(Request request) {
        if (session(request) == null) return Reply.error(401, "invalid token");
        JsonObject data = new JsonObject();
        data.add("acl", acl(request.state()));
        return Reply.ok(data);
    }

    /** PUT /profile/attributes: the non-null attributes are saved on the session's line. */
    static Reply updateAttributes(Request request) {
        Session session = session(request);
        if (session == null) return Reply.error(401, "invalid token");
        Line line = request.state().line(session.msisdn);
        for (Map.Entry<String, JsonElement> e : request.json().entrySet()) {
            if (!e.getValue().isJsonNull()) line.attributes.put(e.getKey(), e.getValue().getAsString());
        }
        return Reply.ok(null);
    }

    /** POST /device {deviceInfo, fcmToken}: registers the device (same udid, same id). */
    static Reply registerDevice(Request request) {
        JsonObject body = request.json();
        JsonObject info = body.has("deviceInfo") ? body.getAsJsonObject("deviceInfo") : new JsonObject();
        String udid = string(info, "udid");
        SubscriberState.Device device = null;
        for (SubscriberState.Device d : request.state().devices) {
            if (udid != null && udid.equals(d.udid)) device = d;
        }
        if (device == null) {
            device = new SubscriberState.Device();
            device.udid = udid;
            request.state().devices.add(device);
        }
        device.fcmToken = string(body, "fcmToken");
        device.appVersion = string(info, "appVersion");
        JsonObject data = new JsonObject();
        data.addProperty("id", device.id);
        return Reply.ok(data);
    }

    /** result.data of LoginData. */
    static JsonObject loginData(SubscriberState s, Session session, boolean signup) {
        JsonObject sessionJson = new JsonObject();
        sessionJson.addProperty("id", session.id);
        sessionJson.addProperty("key", session.key);
        sessionJson.addProperty("prime", session.prime);
        JsonObject data = new JsonObject();
        data.addProperty("token", session.token);
        data.addProperty("refreshToken", session.refreshToken);
        data.addProperty("signup", signup);
        data.add("session", sessionJson);
        data.add("acl", acl(s));
        return data;
    }

    static JsonArray acl(SubscriberState s) {
        JsonArray acl = new JsonArray();
        for (Line line : s.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("id", line.id);
            item.addProperty("msisdn", line.msisdn);
            item.addProperty("simType", line.simType);
            item.addProperty("level", line.level);
            item.addProperty("subsType", line.subsType);
            acl.add(item);
        }
        return acl;
    }

    /** The session of the request's bearer token, or null. */
    static Session session(Request request) {
        String token = request.bearerToken();
        return token == null ? null : request.state().sessionByToken(token);
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
