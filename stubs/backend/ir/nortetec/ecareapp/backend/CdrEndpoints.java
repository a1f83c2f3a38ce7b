/*
 * Stands in for the carrier's API server for runs and tests: the line's detailed usage records
 * (CDR), kept per line in Line.records. GET /cdr/records lists the calls or the text messages
 * (VoiceCDRResult), GET /cdr/details every record (CDRResult), newest first.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;

public final class CdrEndpoints {

    private CdrEndpoints() {
    }

    /** One usage record of a line. */
    public static class Record {
        /** "yyyy-MM-dd'T'HH:mm:ss" */
        public String ts;
        /** VOICE (seconds), SMS (messages), INTERNET or VAS (bytes) */
        public String serviceName;
        /** IXP, MESSENGER, FREE, RBT, INTERNATIONAL, OTHER; null for a record without usage details */
        public String type;
        public String title;
        /** The other party's number (calls and messages). */
        public String mt = "";
        public long usage;
        /** Cost, rials. */
        public long amount;
        /** The package the usage was taken from, "" when none. */
        public String packageTitle = "";

        public Record(String ts, String serviceName, String title, String mt, long usage, long amount) {
            this.ts = ts;
            this.serviceName = serviceName;
            this.title = title;
            this.mt = mt;
            this.usage = usage;
            this.amount = amount;
        }
    }

    /** GET /cdr/records?serviceName=VOICE|SMS: the line's calls or text messages, newest first. */
    static Reply records(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String serviceName = request.queryParam("serviceName");
        if (!"VOICE".equals(serviceName) && !"SMS".equals(serviceName)) return Reply.error(400, "serviceName must be VOICE or SMS");
        JsonArray data = new JsonArray();
        for (int i = line.records.size() - 1; i >= 0; i--) {
            Record r = line.records.get(i);
            if (r.serviceName.equals(serviceName)) data.add(json(r));
        }
        return Reply.ok(data);
    }

    /** GET /cdr/details: every record of the line, newest first. */
    static Reply details(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray data = new JsonArray();
        for (int i = line.records.size() - 1; i >= 0; i--) data.add(json(line.records.get(i)));
        return Reply.ok(data);
    }

    static JsonObject json(Record r) {
        JsonObject item = new JsonObject();
        item.addProperty("ts", r.ts);
        item.addProperty("serviceName", r.serviceName);
        item.addProperty("type", r.type);
        item.addProperty("title", r.title);
        item.addProperty("mt", r.mt);
        item.addProperty("usage", r.usage);
        item.addProperty("amount", r.amount);
        item.addProperty("packageTitle", r.packageTitle);
        return item;
    }
}
