/*
 * Stands in for the carrier's API server for runs and tests: the remote-config endpoint, built from
 * SubscriberState into the shape of the app's data.model.config.ConfigResult.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;

/**
 * Serves GET /config by turning the SubscriberState into one JSON object: config() answers 500
 * when configAvailable is false, and otherwise hands the state and a base URL to data(),
 * preferring configBaseUrl over the running server's own address. data() builds the version,
 * configuration, FAQ, banner, club, winner, shop and refund sections from the state. It takes the
 * package groups, services page, top-up types and network map from the other endpoint classes,
 * giving them the same state and base URL. Every banner list except homeBanners is sent empty.
 */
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
        JsonArray customerLevel = new JsonArray();
        for (SubscriberState.Detail level : s.customerLevels) {
            JsonObject item = new JsonObject();
            item.addProperty("title", level.title);
            item.addProperty("description", level.description);
            item.addProperty("imageUrl", "https://www.example.com/ecare/levels/" + level.title.toLowerCase() + ".png");
            customerLevel.add(item);
        }
        data.add("customerLevels", customerLevel);
        JsonObject roles = data.has("rolesAndCaptions") ? data.getAsJsonObject("rolesAndCaptions") : new JsonObject();
        JsonObject instagram = new JsonObject();
        instagram.addProperty("url", "https://www.example.com/ecare/instagram");
        JsonObject twitter = new JsonObject();
        twitter.addProperty("url", "https://www.example.com/ecare/twitter");
        JsonObject socialMediaLinks = new JsonObject();
        socialMediaLinks.add("instagram", instagram);
        socialMediaLinks.add("twitter", twitter);
        socialMediaLinks.addProperty("aparat", "https://www.example.com/ecare/aparat");
        socialMediaLinks.addProperty("iGap", "https://www.example.com/ecare/igap");
        socialMediaLinks.addProperty("rubika", "https://www.example.com/ecare/rubika");
        roles.add("socialMediaLinks", socialMediaLinks);
        data.add("rolesAndCaptions", roles);
        JsonObject banners = new JsonObject();
        JsonArray homeBanners = new JsonArray();
        for (SubscriberState.Banner b : s.homeBanners) homeBanners.add(BackendServer.GSON.toJsonTree(b));
        banners.add("homeBanners", homeBanners);
        for (String list : new String[]{"cipBanners", "topupBanners", "studentBanners", "rbtBanners", "loyaltyBanners", "lotteryBanners"}) {
            banners.add(list, new JsonArray());
        }
        data.add("banners", banners);
        JsonObject badges = new JsonObject();
        badges.addProperty("encouragementPlans", s.encouragementPlans);
        data.add("badges", badges);
        JsonObject loyaltyFeatures = new JsonObject();
        for (String feature : new String[]{"help", "charity", "packages", "reports", "lottery"}) {
            JsonObject item = new JsonObject();
            item.addProperty("title", s.club.features.get(feature));
            item.addProperty("iconUrl", "");
            loyaltyFeatures.add(feature, item);
        }
        data.add("loyaltyFeatures", loyaltyFeatures);
        JsonObject rewardsButton = new JsonObject();
        rewardsButton.addProperty("text", "All winners");
        rewardsButton.addProperty("action", "https://www.example.com/ecare/club/winners");
        rewardsButton.addProperty("actionType", "BROWSER");
        rewardsButton.addProperty("active", true);
        JsonObject rewardsLottery = new JsonObject();
        rewardsLottery.addProperty("title", "Last lottery's winners");
        JsonArray winnerNames = new JsonArray();
        for (ClubState.DrawnLottery d : s.club.drawn) for (String w : d.winners.keySet()) winnerNames.add(w + " " + d.winners.get(w));
        rewardsLottery.add("names", winnerNames);
        rewardsLottery.add("button", rewardsButton);
        JsonObject rewardsPage = new JsonObject();
        rewardsPage.add("lottery", rewardsLottery);
        data.add("rewardsPage", rewardsPage);
        // Shop: the SIM card plans on sale.
        JsonObject shop = new JsonObject();
        JsonArray simcards = new JsonArray();
        for (ServicePagesState.SimCardPlan plan : s.servicePages.simCardPlans) {
            JsonObject item = new JsonObject();
            item.addProperty("id", plan.id);
            item.addProperty("type", plan.type);
            item.addProperty("simcard", plan.simcard);
            item.addProperty("simcard_price", plan.price);
            item.addProperty("description", plan.description);
            item.addProperty("welcome_package", plan.welcomePackage);
            item.addProperty("default_charge", plan.defaultCharge);
            item.addProperty("jib_be_jib", plan.jibBeJib);
            simcards.add(item);
        }
        shop.add("simcard", simcards);
        data.add("shop", shop);
        data.add("packageCategoryGroup", PackagesEndpoints.groupList(s));
        data.add("services_V2", ServicesEndpoints.servicesPage(s, baseUrl));
        data.add("TopupTypes", MoneyEndpoints.topUpTypes(s.money));
        configurations.addProperty("mpgEnable", s.money.mpgEnabled);
        configurations.addProperty("ipgEnable", s.money.ipgEnabled);
        JsonObject refund = new JsonObject();
        refund.addProperty("isRefundEnabled", s.money.refundEnabled);
        refund.addProperty("minAmount", s.money.refundMinAmount);
        refund.addProperty("successfulHint", "Paid out to your bank account");
        data.add("refund", refund);
        data.add("costCodes", BackendServer.GSON.toJsonTree(s.money.costCodes));
        data.add("networkMap", MapEndpoints.networkMap(s, baseUrl));
        return data;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        if (values != null) for (String v : values) array.add(v);
        return array;
    }
}
