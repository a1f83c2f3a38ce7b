/*
 * Declares one Retrofit call that posts the app version and client OS as form fields to
 * /checkVersion and delivers the parsed reply asynchronously.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface CheckVersionInterface {

    @FormUrlEncoded
    @POST("/checkVersion")
    void checkVersion(@Field("version") String version,
                      @Field("clientOS") String clientOS,
                      Callback<DecryptionResultModel> modelCallback);

}
