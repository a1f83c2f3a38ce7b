/*
 * Stands in for the carrier's API server for runs and tests: the charge and bill payment history
 * of the last three months (SubscriberState.chargeHistory, billPayments), newest first.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.SubscriberState.HistoryEntry;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

final class HistoryEndpoints {

    private HistoryEndpoints() {
    }

    /** GET /history/charges */
    static Reply charges(Request request) {
        return history(request, request.state().chargeHistory);
    }

    /** GET /history/bills */
    static Reply bills(Request request) {
        return history(request, request.state().billPayments);
    }

    private static Reply history(Request request, List<HistoryEntry> entries) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        Calendar since = Calendar.getInstance();
        since.add(Calendar.MONTH, -3);
        String from = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(since.getTime());
        JsonArray data = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) {
            HistoryEntry e = entries.get(i);
            if (!e.msisdn.equals(line.msisdn) || e.ts.compareTo(from) < 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("amount", e.amount);
            item.addProperty("ts", e.ts);
            item.addProperty("title", e.title);
            data.add(item);
        }
        return Reply.ok(data);
    }
}
