package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the API gateway (AppConfig.apiGateway): the remote config.
 */
public interface ConfigService {

    /** The remote config; its configurations.baseUrl is the address of every other service. */
    @GET("config")
    Single<ConfigResult> getConfig(@Query("fromCache") boolean fromCache);
}
