/*
 * Declares one Retrofit 1 form post to /getWidgetData. It sends mobile, password, version and
 * client as strings, and hands the parsed WidgetDataModel or the error to the callback
 * asynchronously.
 */
package ir.nortetec.ecareapp.Interfaces;

import ir.nortetec.ecareapp.Models_Main.WidgetDataModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface WidgetInterFace {

    @FormUrlEncoded
    @POST("/getWidgetData")
    void getWidgetData(@Field("mobile") String mobile,
                       @Field("password") String password,
                       @Field("version") String version,
                       @Field("client") String client,
                       Callback<WidgetDataModel> response);
}
