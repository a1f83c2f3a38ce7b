/*
 * Stands in for the carrier's API server for runs and tests: the support desk of the signed-in
 * number. Ask-me subscription, call-back requests (each opens a support ticket under one of the
 * desk's reason codes), the tickets list with search, suggestions and survey answers, over
 * SubscriberState. Paths are those of the app's data.api OperatorService support methods.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.SubscriberState.Session;
import ir.nortetec.ecareapp.backend.SubscriberState.Ticket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class SupportEndpoints {

    private SupportEndpoints() {
    }

    /** POST /support/ask-me: subscribes the session's number once; a second time is refused. */
    static Reply subscribeAskMe(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        SubscriberState s = request.state();
        if (s.askMeSubscribers.contains(session.msisdn)) return Reply.error(409, "already subscribed");
        s.askMeSubscribers.add(session.msisdn);
        return Reply.ok(null);
    }

    /**
     * POST /support/call-back {serviceType}: opens a ticket for a known reason code; while one for
     * the same reason is still open, another is refused.
     */
    static Reply requestCallBack(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        SubscriberState s = request.state();
        String code = string(request.json(), "serviceType");
        String reason = code == null ? null : s.callBackReasons.get(code);
        if (reason == null) return Reply.error(400, "unknown call-back reason");
        for (Ticket t : s.tickets) {
            if (t.msisdn.equals(session.msisdn) && code.equals(t.reasonCode) && !t.status.equals("CLOSED")) {
                return Reply.error(409, "a call-back request for this reason is open");
            }
        }
        Ticket ticket = new Ticket();
        ticket.code = String.valueOf(700100 + s.tickets.size());
        ticket.msisdn = session.msisdn;
        ticket.reasonCode = code;
        ticket.title = reason;
        ticket.ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        s.tickets.add(ticket);
        JsonObject data = new JsonObject();
        data.addProperty("code", ticket.code);
        return Reply.ok(data);
    }

    /** GET /support/tickets?query: the number's tickets, newest first, those matching query if given. */
    static Reply tickets(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        String query = request.queryParam("query");
        JsonArray data = new JsonArray();
        for (int i = request.state().tickets.size() - 1; i >= 0; i--) {
            Ticket t = request.state().tickets.get(i);
            if (!t.msisdn.equals(session.msisdn)) continue;
            if (query != null && !t.code.contains(query) && !t.title.toLowerCase(Locale.US).contains(query.toLowerCase(Locale.US))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("code", t.code);
            item.addProperty("title", t.title);
            item.addProperty("description", t.description);
            item.addProperty("status", t.status);
            item.addProperty("result", t.result);
            item.addProperty("ts", t.ts);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** POST /support/suggestions {phoneNumber, subject, suggestion, time}: keeps a suggestion with a subject and a text. */
    static Reply suggestion(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        SubscriberState.Suggestion suggestion = new SubscriberState.Suggestion();
        suggestion.msisdn = session.msisdn;
        suggestion.subject = string(body, "subject");
        suggestion.text = string(body, "suggestion");
        suggestion.time = string(body, "time");
        if (blank(suggestion.subject) || blank(suggestion.text)) return Reply.error(400, "subject and suggestion are required");
        request.state().suggestions.add(suggestion);
        return Reply.ok(null);
    }

    /** POST /support/survey {phoneNumber, time, surveyQuestion[], writtenQuestion[]}: keeps the answers; some must be given. */
    static Reply survey(Request request) {
        Session session = AuthEndpoints.session(request);
        if (session == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        SubscriberState.SurveyAnswers answers = new SubscriberState.SurveyAnswers();
        answers.msisdn = session.msisdn;
        answers.time = string(body, "time");
        if (body.has("surveyQuestion")) put(body.getAsJsonArray("surveyQuestion"), answers.answers);
        if (body.has("writtenQuestion")) put(body.getAsJsonArray("writtenQuestion"), answers.written);
        if (answers.answers.isEmpty()) return Reply.error(400, "no answers");
        request.state().surveys.add(answers);
        return Reply.ok(null);
    }

    private static void put(JsonArray pairs, java.util.Map<String, String> into) {
        for (JsonElement e : pairs) {
            into.put(string(e.getAsJsonObject(), "question"), string(e.getAsJsonObject(), "answer"));
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
