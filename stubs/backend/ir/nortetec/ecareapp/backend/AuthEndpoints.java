/*
 * Stands in for the carrier's API server for runs and tests: sign-in (one-time codes, tokens,
 * sessions, password login, captcha), the user's own numbers, profile and password, and device
 * registration, over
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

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
        if (msisdn != null && !s.otpCodes.containsKey(msisdn)) {
            // No code pending for the number (never asked or already used): the app asks for a new one.
            return Reply.json(400, Reply.envelope(1203, "no code pending", null));
        }
        if (code == null || !code.equals(s.otpCodes.get(msisdn))) {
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

    /** GET /user/data?sessionId: the profile (as GET /profile) when the bearer token belongs to that session. */
    static Reply userData(Request request) {
        Session session = session(request);
        if (session == null || !session.id.equals(request.queryParam("sessionId"))) {
            return Reply.error(401, "invalid session");
        }
        return profile(request);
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
        device.manufacturer = string(info, "manufacturer");
        device.model = string(info, "model");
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

    // ---- Password login, password, sessions, profile ----

    /** GET /auth/captcha?width&height: a new captcha, its digits drawn into a PNG data URI. */
    static Reply captcha(Request request) throws Exception {
        String id = request.state().issueCaptcha();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("image", "data:image/png;base64," + png(request.state().captchas.get(id)));
        return Reply.ok(data);
    }

    /**
     * POST /auth/password/login?deviceId {msisdn, password, captchaId, captchaValue}: the captcha
     * answers once; then the number's password opens a session.
     */
    static Reply passwordLogin(Request request) {
        SubscriberState s = request.state();
        JsonObject body = request.json();
        String captchaId = string(body, "captchaId");
        String expected = captchaId == null ? null : s.captchas.remove(captchaId);
        if (expected == null || !expected.equals(string(body, "captchaValue"))) {
            return Reply.error(400, "wrong captcha");
        }
        Line line = s.line(string(body, "msisdn"));
        if (line == null || line.password == null || !line.password.equals(string(body, "password"))) {
            return Reply.error(401, "wrong number or password");
        }
        return Reply.ok(loginData(s, s.openSession(line.msisdn, request.queryParam("deviceId")), false));
    }

    /** POST /account/password {password}: a first password for the session's number. */
    static Reply setPassword(Request request) {
        Line line = sessionLine(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (line.password != null) return Reply.error(409, "a password is set already");
        return savePassword(line, string(request.json(), "password"));
    }

    /** PUT /account/password {oldPassword, newPassword}: the old password must match. */
    static Reply editPassword(Request request) {
        Line line = sessionLine(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        if (line.password == null || !line.password.equals(string(body, "oldPassword"))) {
            return Reply.error(403, "wrong old password");
        }
        return savePassword(line, string(body, "newPassword"));
    }

    /** POST /account/password/reset {password}: after a one-time code, the session's number gets a new password. */
    static Reply resetPassword(Request request) {
        Line line = sessionLine(request);
        if (line == null) return Reply.error(401, "invalid token");
        return savePassword(line, string(request.json(), "password"));
    }

    private static Reply savePassword(Line line, String password) {
        if (password == null || password.length() < 8) return Reply.error(400, "password too short");
        line.password = password;
        return Reply.ok(null);
    }

    /** GET /auth/sessions: the open sessions of the session's number, with their devices. */
    static Reply sessions(Request request) {
        Session current = session(request);
        if (current == null) return Reply.error(401, "invalid token");
        JsonArray list = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        for (Session session : request.state().sessions) {
            if (!session.msisdn.equals(current.msisdn)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("authUid", session.id);
            for (SubscriberState.Device d : request.state().devices) {
                if (d.id.equals(session.deviceId)) {
                    item.addProperty("manufacturer", d.manufacturer);
                    item.addProperty("model", d.model);
                }
            }
            item.addProperty("createdts", format.format(new Date(session.createdAt)));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** DELETE /auth/sessions/{id}: ends a session of the same number. */
    static Reply endSession(Request request) {
        Session current = session(request);
        if (current == null) return Reply.error(401, "invalid token");
        for (Iterator<Session> it = request.state().sessions.iterator(); it.hasNext(); ) {
            Session session = it.next();
            if (session.id.equals(request.pathParam("id")) && session.msisdn.equals(current.msisdn)) {
                it.remove();
                return Reply.ok(null);
            }
        }
        return Reply.error(404, "no such session");
    }

    /** POST /auth/logout: ends the request's session. */
    static Reply logout(Request request) {
        Session current = session(request);
        if (current == null) return Reply.error(401, "invalid token");
        request.state().sessions.remove(current);
        return Reply.ok(null);
    }

    /** GET /profile: name, email and attributes of the session's number. */
    static Reply profile(Request request) {
        Line line = sessionLine(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject attributes = new JsonObject();
        for (Map.Entry<String, String> e : line.attributes.entrySet()) attributes.addProperty(e.getKey(), e.getValue());
        JsonObject data = new JsonObject();
        data.addProperty("firstName", line.firstName);
        data.addProperty("lastName", line.lastName);
        data.addProperty("email", line.email);
        data.add("attributes", attributes);
        data.add("addresses", BackendServer.GSON.toJsonTree(line.addresses));
        return Reply.ok(data);
    }

    /** PUT /profile/email {email}: a well-formed address replaces the number's email. */
    static Reply updateEmail(Request request) {
        Line line = sessionLine(request);
        if (line == null) return Reply.error(401, "invalid token");
        String email = string(request.json(), "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(400, "invalid email");
        line.email = email;
        return Reply.ok(null);
    }

    private static Line sessionLine(Request request) {
        Session session = session(request);
        return session == null ? null : request.state().line(session.msisdn);
    }

    /** The digits drawn 4x large in a 3x5 pixel font, dark on white, as base64 PNG. */
    private static String png(String digits) throws Exception {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        BufferedImage image = new BufferedImage(digits.length() * 16 + 8, 28, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < digits.length(); i++) {
            String glyph = font[digits.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (glyph.charAt(p) != '1') continue;
                for (int dx = 0; dx < 4; dx++) for (int dy = 0; dy < 4; dy++) {
                    image.setRGB(4 + i * 16 + (p % 3) * 4 + dx, 4 + (p / 3) * 4 + dy, 0x263238);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
