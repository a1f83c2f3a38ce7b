package ir.nortetec.ecareapp.Rest;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.utils.AppConfig;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import retrofit.RestAdapter;
import retrofit.client.Request;
import retrofit.client.UrlConnectionClient;

/**
 * Builds the older version's Retrofit 1 adapter and keeps its session-wide state: the base address
 * is the newer program's stored config base URL (PreferenceKey.BASE_URL, else the configured
 * gateway), with the Application's connect/read timeouts; the prefetched answers ("fetch flags")
 * live in Application's JSON config and are kept in the preferences.
 */
public final class Rest {
    private Rest() {
    }

    static RestAdapter buildAdapter() {
        // Read on each build, so a changed stored base URL takes effect after resetAdapter.
        String baseUrl = PreferenceStore.getString(MciApp.instance, PreferenceStore.PreferenceKey.BASE_URL, AppConfig.apiGateway);
        while (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new UrlConnectionClient() {
                    @Override
                    protected HttpURLConnection openConnection(Request request) throws IOException {
                        HttpURLConnection connection = super.openConnection(request);
                        // Set on every connection, so new values in Application apply to the next
                        // request without a rebuild.
                        connection.setConnectTimeout(Application.connectTimeout);
                        connection.setReadTimeout(Application.readTimeout);
                        return connection;
                    }
                })
                .build();
    }

    /** Drops the built services (and their address) so the next call builds them anew. */
    public static void resetAdapter() {
        RetrofitRestClient client = Application.getRestClient();
        if (client != null) {
            client.reset();
        }
    }

    /** Keeps the prefetched answers (Application's JSON config) in the preferences. */
    public static void persistFetchFlags() {
        JSONObject config = Application.getJsonConfig();
        // A missing config is saved as an empty object rather than null.
        Application.getPreferences().setJsonConfig(config == null ? "{}" : config.toString());
    }

    /** Forgets every prefetched answer, in memory and in the preferences. */
    public static void clearFetchFlags() {
        // Memory and preferences are both reset, so a restart doesn't bring old answers back.
        Application.setJsonConfig(new JSONObject());
        Application.getPreferences().setJsonConfig("{}");
    }

    public static DecryptionResultModel parseDecryptionResult(String json) {
        return new Gson().fromJson(json, DecryptionResultModel.class);
    }
}
