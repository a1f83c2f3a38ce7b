package ir.nortetec.ecareapp.Rest;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Prefetching of the older screens: answers asked for ahead of time are kept in Application's JSON
 * config under a name ({"response": json, "time": millis}) and used once by the screen that needs
 * them, while the server allows prefetching (preferences' fetch flag) and the answer is fresh.
 */
public final class Fetch {
    static final String DATA_PACKAGE_USAGE = "dataPackageUsageFetch";
    static final String NOTRINO_PACKAGE_INFO = "notrinoPackageInfoFetch";

    /**
     * Callbacks whose answer hasn't arrived yet; every access locks on the list itself.
     */
    private static final List<RetrofitCancelCallBack<DecryptionResultModel>> pending = new ArrayList<>();

    private Fetch() {
    }

    public static boolean isAvailable(String name) {
        JSONObject config = Application.getJsonConfig();
        // Not available when there is no config, prefetching is switched off in the preferences,
        // or nothing is stored under the name.
        if (config == null || !Application.getPreferences().shouldFetch() || !config.has(name)) {
            return false;
        }
        // A missing or non-object entry reads as time 0, far older than the lifetime, so it counts
        // as stale. Fresh means stored within the same 10 minutes Cache uses.
        long time = config.optJSONObject(name) == null ? 0 : config.optJSONObject(name).optLong("time");
        return System.currentTimeMillis() - time <= Cache.LIFETIME_MS;
    }

    public static void fetchDataPackageUsage() {
        Application.getRestClient().getServiceApi().getDataPackageUsage(
                Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), store(DATA_PACKAGE_USAGE));
    }

    public static void fetchNotrinoPackageInfo() {
        Application.getRestClient().getServiceApi().getNotrinoPackageInfo(
                Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), store(NOTRINO_PACKAGE_INFO));
    }

    /** Asks again for everything that is prefetched. */
    public static void refresh() {
        fetchDataPackageUsage();
        fetchNotrinoPackageInfo();
    }

    /** Answers of prefetches still under way are dropped. */
    public static void cancelPendingCalls() {
        synchronized (pending) {
            // A cancelled callback drops its answer, so nothing gets stored for it.
            for (RetrofitCancelCallBack<DecryptionResultModel> callBack : pending) {
                callBack.setCancelled(true);
            }
            pending.clear();
        }
    }

    /**
     * Registered as pending before the request is made, so cancelPendingCalls reaches it even if
     * no answer ever comes.
     */
    private static RetrofitCancelCallBack<DecryptionResultModel> store(final String name) {
        RetrofitCancelCallBack<DecryptionResultModel> callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                // Leaves pending first, so a later cancel doesn't touch a finished call.
                done(this);
                try {
                    JSONObject entry = new JSONObject();
                    entry.put("response", new Gson().toJson(result));
                    entry.put("time", System.currentTimeMillis());
                    // Overwrites any earlier answer under the name and restarts its lifetime;
                    // persisting right after keeps the preferences in step.
                    Application.getJsonConfig().put(name, entry);
                    Rest.persistFetchFlags();
                } catch (JSONException ignored) {
                    // a model Gson wrote is valid JSON
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A failure stores nothing, so an earlier answer under the name stays until it
                // goes stale.
                done(this);
            }
        };
        synchronized (pending) {
            pending.add(callBack);
        }
        return callBack;
    }

    private static void done(RetrofitCancelCallBack<DecryptionResultModel> callBack) {
        synchronized (pending) {
            pending.remove(callBack);
        }
    }
}
