package ir.nortetec.ecareapp.data.repository;

import ir.nortetec.ecareapp.data.api.DataManager;
import retrofit2.Retrofit;

/**
 * What every repository and data source shares: the Retrofit client of the base URL it was
 * created for, which also reads the server's error bodies (see ProfileMapper).
 */
public abstract class BaseRepository {

    /**
     * Read once, when the instance is built; the instance keeps this client even if DataManager
     * later hands out another.
     */
    public final Retrofit retrofit = DataManager.getInstance().getRetrofit();
}
