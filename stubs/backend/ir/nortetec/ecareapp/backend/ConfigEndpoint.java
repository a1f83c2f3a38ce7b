/*
 * Stands in for the carrier's API server for runs and tests: the remote-config endpoint, built from
 * SubscriberState into the shape of the app's data.model.config.ConfigResult.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;

final class ConfigEndpoint {

    private ConfigEndpoint() {
    }

    /** GET /config (query ignored). 500 when state.configAvailable is false. */
    static Reply config(Request request) {
        SubscriberState s = request.state();
        if (!s.configAvailable) return Reply.error(500, "config unavailable");
        return Reply.ok(data(s, s.configBaseUrl != null ? s.configBaseUrl : request.server.baseUrl()));
    }

    /** result.data of ConfigResult. Lists are always present (the app addAll()s them unchecked). */
    static JsonObject data(SubscriberState s, String baseUrl) {
        JsonObject android = new JsonObject();
        android.addProperty("minVersion", s.minVersion);
        android.addProperty("currentVersion", s.currentVersion);
        android.addProperty("downloadUrl", s.downloadUrl);
        android.addProperty("shouldDownloadFromLink", s.shouldDownloadFromLink);
        android.add("releaseNote", strings(s.releaseNote));
        JsonObject version = new JsonObject();
        version.add("android", android);

        JsonObject serviceUpdating = new JsonObject();
        serviceUpdating.addProperty("isBackendUpdating", s.backendUpdating);
        serviceUpdating.addProperty("updatingText", s.updatingText);
        JsonObject configurations = new JsonObject();
        configurations.addProperty("baseUrl", baseUrl);
        configurations.addProperty("vat", s.vat);
        configurations.addProperty("showLogout", s.showLogout);
        configurations.add("serviceUpdating", serviceUpdating);

        JsonArray faq = new JsonArray();
        for (SubscriberState.FaqSection section : s.faq) {
            JsonArray questions = new JsonArray();
            for (SubscriberState.Detail q : section.questions) {
                JsonObject item = new JsonObject();
                item.addProperty("title", q.title);
                item.addProperty("answer", q.description);
                questions.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("faqIcon", section.icon);
            item.addProperty("faqTitle", section.title);
            item.addProperty("faqType", section.type);
            item.add("faqQuestions", questions);
            faq.add(item);
        }

        JsonArray moreDetails = new JsonArray();
        for (SubscriberState.Detail d : s.moreDetails) {
            JsonObject item = new JsonObject();
            item.addProperty("title", d.title);
            item.addProperty("description", d.description);
            moreDetails.add(item);
        }

        JsonObject requirements = new JsonObject();
        requirements.addProperty("mciSupportPhoneNumber", s.supportPhoneNumber);

        JsonObject data = new JsonObject();
        data.addProperty("aboutApp", s.aboutApp);
        data.add("version", version);
        data.add("configurations", configurations);
        data.add("faqItem", faq);
        data.add("moreDetails", moreDetails);
        data.add("requirements", requirements);
        // Further config sections (banners, TopupTypes, services_V2, rolesAndCaptions ...) go here.
        return data;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        if (values != null) for (String v : values) array.add(v);
        return array;
    }
}
