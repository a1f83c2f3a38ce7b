package ir.nortetec.ecareapp.data.repository;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.api.DeviceInfoService;
import ir.nortetec.ecareapp.data.model.fcm.DeviceInfoFcmBody;
import ir.nortetec.ecareapp.data.model.fcm.FcmResult;

/**
 * Registration of this device and its FCM token for push messages.
 */
public class DeviceInfoRepository extends BaseRepository {

    public final DeviceInfoService apiService = retrofit.create(DeviceInfoService.class);

    /**
     * Nothing is sent until the Single is subscribed; no schedulers are set, so the caller picks
     * the threads.
     */
    public Single<FcmResult> registerDevice(DeviceInfoFcmBody body) {
        return apiService.registerDevice(body);
    }
}
