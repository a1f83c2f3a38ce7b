package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.api.ConfigService;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.utils.AppConfig;

/**
 * The remote config, asked of the API gateway (AppConfig.apiGateway as it is when called).
 */
public class ConfigRepository {

    /**
     * A new Retrofit client on every call, so a changed apiGateway takes effect at once; the
     * repositories extending BaseRepository keep the client they were built with. fromCache is
     * passed through unchanged.
     */
    public Single<ConfigResult> getConfig(boolean fromCache) {
        return DataManager.getInstance().createRetrofit(AppConfig.apiGateway)
                .create(ConfigService.class)
                .getConfig(fromCache);
    }
}
