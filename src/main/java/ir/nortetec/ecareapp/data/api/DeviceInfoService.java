package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.fcm.DeviceInfoFcmBody;
import ir.nortetec.ecareapp.data.model.fcm.FcmResult;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of device registration for push messages.
 */
public interface DeviceInfoService {

    /** Registers the device and its FCM token; result.data.id is the device id. */
    @POST("device")
    Single<FcmResult> registerDevice(@Body DeviceInfoFcmBody body);
}
