/*
 * Stands in for the carrier's API server for runs and tests: a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to loopback on a free port, answering the app's Retrofit endpoints
 * from one in-memory SubscriberState.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final SubscriberState state = new SubscriberState();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<LoggedRequest> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public BackendServer() {
        registerRoutes();
    }

    /** The one place where endpoints are registered: append a line per endpoint. */
    private void registerRoutes() {
        on("GET", "/config", ConfigEndpoint::config);
        on("POST", "/auth/otp", AuthEndpoints::requestOtp);
        on("POST", "/auth/otp/verify", AuthEndpoints::verifyOtp);
        on("GET", "/auth/token/info", AuthEndpoints::tokenInfo);
        on("POST", "/auth/token/login", AuthEndpoints::loginWithToken);
        on("POST", "/auth/verification-code", AuthEndpoints::requestVerificationCode);
        on("GET", "/user/data", AuthEndpoints::userData);
        on("GET", "/profile/acl", AuthEndpoints::acls);
        on("PUT", "/profile/attributes", AuthEndpoints::updateAttributes);
        on("POST", "/device", AuthEndpoints::registerDevice);
        on("GET", "/auth/captcha", AuthEndpoints::captcha);
        on("POST", "/auth/password/login", AuthEndpoints::passwordLogin);
        on("POST", "/account/password", AuthEndpoints::setPassword);
        on("PUT", "/account/password", AuthEndpoints::editPassword);
        on("POST", "/account/password/reset", AuthEndpoints::resetPassword);
        on("GET", "/auth/sessions", AuthEndpoints::sessions);
        on("DELETE", "/auth/sessions/{id}", AuthEndpoints::endSession);
        on("POST", "/auth/logout", AuthEndpoints::logout);
        on("GET", "/profile", AuthEndpoints::profile);
        on("PUT", "/profile/email", AuthEndpoints::updateEmail);
        on("POST", "/support/ask-me", SupportEndpoints::subscribeAskMe);
        on("POST", "/support/call-back", SupportEndpoints::requestCallBack);
        on("GET", "/support/tickets", SupportEndpoints::tickets);
        on("POST", "/support/suggestions", SupportEndpoints::suggestion);
        on("POST", "/support/survey", SupportEndpoints::survey);
        on("GET", "/services/active", ServicesEndpoints::active);
        on("GET", "/services/switch/{name}/status", ServicesEndpoints::status);
        on("POST", "/services/switch/{name}/activate", ServicesEndpoints::activate);
        on("POST", "/services/switch/{name}/deactivate", ServicesEndpoints::deactivate);
        on("GET", "/services/black-list", ServicesEndpoints::blackList);
        on("POST", "/services/black-list/remove", ServicesEndpoints::removeFromBlackList);
        on("GET", "/services/web/{name}/url", ServicesEndpoints::webServiceUrl);
        on("POST", "/auth/token/generate", ServicesEndpoints::generateToken);
        on("GET", "/services/rbt/config", ServicesEndpoints::rbtConfig);
        on("GET", "/services/rbt/active", ServicesEndpoints::rbtActive);
        on("GET", "/services/rbt/search", ServicesEndpoints::rbtSearch);
        on("POST", "/services/rbt/activate", ServicesEndpoints::rbtActivate);
        on("GET", "/rbt/{file}", ServicesEndpoints::rbtPreview);
        on("GET", "/web/{type}", ServicesEndpoints::webPage);
        on("GET", "/web/{type}/{msisdn}", ServicesEndpoints::webPage);
        on("GET", "/balance", HomeEndpoints::balance);
        on("GET", "/packages/active/summary", HomeEndpoints::activePackages);
        on("GET", "/bills", MoneyEndpoints::bill);
        on("GET", "/campaigns/active", HomeEndpoints::activeCampaign);
        on("POST", "/campaigns/{id}/activate", HomeEndpoints::activateCampaign);
        on("POST", "/acl/switch", HomeEndpoints::switchNumber);
        on("POST", "/club/register", HomeEndpoints::registerInClub);
        on("GET", "/dts", HomeEndpoints::dts);
        on("GET", "/pages/firoozehi", HomeEndpoints::firoozehiPage);
        on("GET", "/club/score", ClubEndpoints::score);
        on("GET", "/club/packages", ClubEndpoints::gifts);
        on("GET", "/club/packages/filters", ClubEndpoints::giftFilters);
        on("POST", "/club/packages/{id}", ClubEndpoints::takeGift);
        on("GET", "/club/score/reserved", ClubEndpoints::reserved);
        on("POST", "/club/score/request", ClubEndpoints::requestReserved);
        on("GET", "/club/history/scores", ClubEndpoints::scoreHistory);
        on("GET", "/club/history/gifts", ClubEndpoints::giftHistory);
        on("GET", "/club/lottery", ClubEndpoints::lottery);
        on("POST", "/club/lottery/{planCode}/chances", ClubEndpoints::buyChances);
        on("GET", "/club/lottery/winners", ClubEndpoints::winners);
        on("GET", "/club/charity", ClubEndpoints::charities);
        on("POST", "/club/charity/{code}", ClubEndpoints::participate);
        on("GET", "/campaigns", ClubEndpoints::campaigns);
        on("POST", "/gifts/birthday/{type}", ClubEndpoints::birthdayGift);
        on("POST", "/gifts/payment/{type}", ClubEndpoints::paymentGift);
        on("GET", "/offers/{id}", ClubEndpoints::offer);
        on("POST", "/offers/{id}/activate", ClubEndpoints::activateOffer);
        on("GET", "/device/info/{msisdn}", ClubEndpoints::deviceInfo);
        on("GET", "/incentives/{type}", ClubEndpoints::incentivePackages);
        on("POST", "/incentives/{type}/activate", ClubEndpoints::activateIncentive);
        on("GET", "/services/info", HomeEndpoints::serviceInfo);
        on("GET", "/wallet/balance", HomeEndpoints::walletBalance);
        on("GET", "/vas/catalogue", ServicePagesEndpoints::vasCatalogue);
        on("GET", "/vas/search", ServicePagesEndpoints::vasSearch);
        on("GET", "/vas/active", ServicePagesEndpoints::vasActive);
        on("POST", "/vas/{serviceId}/activate", ServicePagesEndpoints::vasActivate);
        on("POST", "/vas/{serviceId}/deactivate", ServicePagesEndpoints::vasDeactivate);
        on("GET", "/sim/status", ServicePagesEndpoints::simStatuses);
        on("POST", "/sim/status", ServicePagesEndpoints::changeSimStatus);
        on("POST", "/sim/dispossession", ServicePagesEndpoints::dispossession);
        on("GET", "/lines/{msisdn}/pin-puk", ServicePagesEndpoints::pinPuk);
        on("GET", "/tracking", ServicePagesEndpoints::trackingList);
        on("POST", "/tracking", ServicePagesEndpoints::trackPhone);
        on("POST", "/tracking/cancel", ServicePagesEndpoints::cancelTracking);
        on("GET", "/speedtest/download", ServicePagesEndpoints::speedTestDownload);
        on("POST", "/speedtest/upload", ServicePagesEndpoints::speedTestUpload);
        on("GET", "/savesim/inquiry", ServicePagesEndpoints::saveSimInquiry);
        on("GET", "/savesim/packages", ServicePagesEndpoints::saveSimPackages);
        on("POST", "/savesim/activate", ServicePagesEndpoints::saveSimActivate);
        on("GET", "/student/status", ServicePagesEndpoints::studentStatus);
        on("POST", "/student/activate", ServicePagesEndpoints::studentActivate);
        on("POST", "/otp/{type}", ServicePagesEndpoints::serviceOtp);
        on("GET", "/pretopost/status", ServicePagesEndpoints::preToPostStatus);
        on("POST", "/pretopost/convert", ServicePagesEndpoints::preToPostConvert);
        on("GET", "/bomino/profiles", ServicePagesEndpoints::bominoProfiles);
        on("GET", "/bomino/plans", ServicePagesEndpoints::bominoPlans);
        on("POST", "/bomino/password/verify", ServicePagesEndpoints::bominoVerifyPassword);
        on("POST", "/bomino/profiles", ServicePagesEndpoints::bominoCreateProfile);
        on("POST", "/bomino/profiles/update", ServicePagesEndpoints::bominoUpdateProfile);
        on("POST", "/bomino/profiles/delete", ServicePagesEndpoints::bominoDeleteProfile);
        on("POST", "/bomino/profiles/status", ServicePagesEndpoints::bominoProfileStatus);
        on("POST", "/bomino/profiles/package", ServicePagesEndpoints::bominoProfilePackage);
        on("POST", "/bomino/password", ServicePagesEndpoints::bominoSetPassword);
        on("POST", "/bomino/password/update", ServicePagesEndpoints::bominoUpdatePassword);
        on("POST", "/bomino/password/delete", ServicePagesEndpoints::bominoDeletePassword);
        on("GET", "/services/bomino/password/status", ServicePagesEndpoints::bominoPasswordStatus);
        on("GET", "/shop/products", ServicePagesEndpoints::shopProducts);
        on("GET", "/shop/products/{productId}/items/{itemId}", ServicePagesEndpoints::shopProductItem);
        on("GET", "/shop/captcha", ServicePagesEndpoints::shopCaptcha);
        on("GET", "/shop/simcards/prefixes", ServicePagesEndpoints::shopPrefixes);
        on("GET", "/shop/simcards/numbers", ServicePagesEndpoints::shopSimNumbers);
        on("GET", "/shop/states", ServicePagesEndpoints::shopStates);
        on("GET", "/shop/cities", ServicePagesEndpoints::shopCities);
        on("POST", "/shop/preregister", ServicePagesEndpoints::shopPreRegister);
        on("GET", "/cinema/movies", ServicePagesEndpoints::cinemaMovies);
        on("GET", "/time", ServicePagesEndpoints::serverTime);
        on("GET", "/lines/{msisdn}/sim-type", PackagesEndpoints::simType);
        on("GET", "/packages/filters", PackagesEndpoints::filters);
        on("GET", "/packages", PackagesEndpoints::catalogue);
        on("GET", "/packages/topup/{topupCode}", PackagesEndpoints::byTopupCode);
        on("POST", "/packages/custom/activate", PackagesEndpoints::customActivate);
        on("POST", "/packages/{id}/activate", PackagesEndpoints::activate);
        on("GET", "/packages/active", PackagesEndpoints::activePackages);
        on("POST", "/packages/active/{packageCode}/stop-renewal", PackagesEndpoints::stopRenewal);
        on("GET", "/packages/history", PackagesEndpoints::history);
        on("GET", "/usage/cdr", PackagesEndpoints::usage);
        on("GET", "/cdr/records", CdrEndpoints::records);
        on("GET", "/cdr/details", CdrEndpoints::details);
        on("GET", "/packages/dynamic/{type}", PackagesEndpoints::dynamicGroups);
        on("GET", "/history/charges", HistoryEndpoints::charges);
        on("GET", "/history/bills", HistoryEndpoints::bills);
        on("GET", "/packages/custom/values", PackagesEndpoints::customValues);
        on("GET", "/packages/custom/price", PackagesEndpoints::customPrice);
        on("POST", "/payment/{type}/wallet", MoneyEndpoints::payByWallet);
        on("POST", "/payment/{type}/deep-link", MoneyEndpoints::payWithDeepLink);
        on("POST", "/payment/ipg", MoneyEndpoints::requestIpg);
        on("GET", "/ipg/{id}", MoneyEndpoints::ipgPage);
        on("POST", "/payment/card/{id}/confirm", MoneyEndpoints::confirmCardPayment);
        on("POST", "/payment/{type}/card", MoneyEndpoints::submitCardPayment);
        on("GET", "/cards", MoneyEndpoints::cards);
        on("POST", "/cards", MoneyEndpoints::addCard);
        on("GET", "/cards/{id}/key", MoneyEndpoints::randomKey);
        on("POST", "/cards/otp", MoneyEndpoints::cardOtp);
        on("GET", "/wallet/transactions", MoneyEndpoints::transactions);
        on("POST", "/wallet/cash-out", MoneyEndpoints::cashOut);
        on("POST", "/emergency/charge", MoneyEndpoints::emergencyCharge);
        on("POST", "/emergency/call", MoneyEndpoints::emergencyCall);
        on("POST", "/credit/transfer", MoneyEndpoints::transferCredit);
        on("POST", "/bills/credit-limit", MoneyEndpoints::increaseCredit);
        on("GET", "/bills/installments", MoneyEndpoints::installments);
        on("POST", "/bills/installments", MoneyEndpoints::registerInstallments);
        on("POST", "/bills/delivery/sms/activate", MoneyEndpoints::billSmsOn);
        on("POST", "/bills/delivery/sms/deactivate", MoneyEndpoints::billSmsOff);
        on("POST", "/bills/services/{name}", MoneyEndpoints::billService);
        on("POST", "/refund/{kind}", MoneyEndpoints::refund);
        on("POST", "/offices/around", MapEndpoints::around);
        on("GET", "/offices/search", MapEndpoints::search);
        on("GET", "/support-areas/{code}", MapEndpoints::area);
    }

    /**
     * Registers a handler for a method and a path. A path segment written {name} matches any one
     * segment and is read back with Request.pathParam("name"). Query strings are not part of the path.
     */
    public BackendServer on(String method, String path, Handler handler) {
        routes.add(new Route(method.toUpperCase(), path, handler));
        return this;
    }

    public static BackendServer startNew() {
        return new BackendServer().start();
    }

    public BackendServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend could not bind to loopback", e);
        }
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public SubscriberState state() {
        return state;
    }

    /** Every request received so far, oldest first (unknown paths too). */
    public List<LoggedRequest> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** The latest request to this path, or null. */
    public LoggedRequest lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        return null;
    }

    public void clearRequests() {
        requests.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(this, exchange);
        Reply reply;
        try {
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.matches(request)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                reply = Reply.error(404, "no endpoint " + request.method + " " + request.path);
            } else {
                // One request at a time over the state, so handlers need no locking of their own.
                synchronized (state) {
                    reply = route.handler.handle(request);
                }
            }
        } catch (Exception e) {
            reply = Reply.error(500, e.toString());
        }
        requests.add(new LoggedRequest(request, reply.status));
        byte[] bytes = reply.raw != null ? reply.raw : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : "application/json; charset=utf-8");
        if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server for a manual run and prints its base URL; stop with Ctrl-C. */
    public static void main(String[] args) {
        System.out.println(startNew().baseUrl());
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** One received request, as read by handlers. */
    public static final class Request {
        public final BackendServer server;
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final String authorization;
        public final String body;

        Request(BackendServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.method = exchange.getRequestMethod().toUpperCase();
            this.path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            this.body = readAll(exchange.getRequestBody());
        }

        public SubscriberState state() {
            return server.state;
        }

        /** The token after "Bearer " in the Authorization header, or null. */
        public String bearerToken() {
            if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            return authorization.substring(7).trim();
        }

        public String queryParam(String name) {
            return query.get(name);
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        /** The body as a JSON object (empty object when there is no body). */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) return new JsonObject();
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** The body read with Gson into the given class (e.g. the app's request model). */
        public <T> T json(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        private static String readAll(InputStream in) throws IOException {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            return buffer.toString("UTF-8");
        }
    }

    /** A status code and a JSON body, or (a page, a sound) raw bytes of a content type. */
    public static final class Reply {
        public final int status;
        public final JsonElement body;
        public byte[] raw;
        public String contentType;
        /** Where a redirect (302) sends the client. */
        public String location;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        /** 200 with the bytes as they are. */
        public static Reply raw(String contentType, byte[] bytes) {
            Reply reply = new Reply(200, null);
            reply.raw = bytes;
            reply.contentType = contentType;
            return reply;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, body);
        }

        /** 200 with the carrier's usual envelope around data. */
        public static Reply ok(JsonElement data) {
            return new Reply(200, envelope(200, "OK", data));
        }

        /** 302 to the address, as a web page sends the browser on. */
        public static Reply redirect(String location) {
            Reply reply = new Reply(302, null);
            reply.location = location;
            return reply;
        }

        /** The given HTTP status with the envelope and no data. */
        public static Reply error(int status, String message) {
            return new Reply(status, envelope(status, message, null));
        }

        /**
         * {"meta":{"transactionId":..},"result":{"data":..,"status":{"code","message"}},
         * "status":{"code","message"}}, the shape shared by ConfigResult and the other *Result models.
         */
        public static JsonObject envelope(int code, String message, JsonElement data) {
            JsonObject status = new JsonObject();
            status.addProperty("code", code);
            status.addProperty("message", message);
            JsonObject result = new JsonObject();
            if (data != null) result.add("data", data);
            result.add("status", status.deepCopy());
            JsonObject meta = new JsonObject();
            meta.addProperty("transactionId", UUID.randomUUID().toString());
            JsonObject root = new JsonObject();
            root.add("meta", meta);
            root.add("result", result);
            root.add("status", status);
            return root;
        }
    }

    /** What the log keeps of a request: method, path, query, Authorization header, body, reply status. */
    public static final class LoggedRequest {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String authorization;
        public final String body;
        public final int status;

        LoggedRequest(Request request, int status) {
            this.method = request.method;
            this.path = request.path;
            this.query = Collections.unmodifiableMap(new LinkedHashMap<>(request.query));
            this.authorization = request.authorization;
            this.body = request.body;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + status + " (Authorization: " + authorization + ")";
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        /** On a match, fills the request's path parameters. */
        boolean matches(Request request) {
            if (!method.equals(request.method)) return false;
            String[] actual = request.path.split("/");
            if (actual.length != segments.length) return false;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), actual[i]);
                else if (!s.equals(actual[i])) return false;
            }
            request.pathParams.clear();
            request.pathParams.putAll(params);
            return true;
        }
    }
}
