/*
 * Inside call(), fills the request body's productId, useProfile and deliveryType from the
 * constructor arguments. It then posts the body through an OperatorService built from the
 * repository's Retrofit instance and blocks for the answer.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.shop.PreRegisterRequestBody;
import ir.nortetec.ecareapp.data.repository.AclRepository;

import java.util.concurrent.Callable;

/** Pre-registers a SIM card number for the signed-in user, for Single.fromCallable. */
public class PreRegisterRequest implements Callable<ResultWithOutData> {

    public final AclRepository repository;
    public final String productId;
    public final boolean useProfile;
    public final String deliveryType;
    public final PreRegisterRequestBody body;

    public PreRegisterRequest(AclRepository repository, String productId, boolean useProfile, String deliveryType, PreRegisterRequestBody body) {
        this.repository = repository;
        this.productId = productId;
        this.useProfile = useProfile;
        this.deliveryType = deliveryType;
        this.body = body;
    }

    @Override
    public ResultWithOutData call() {
        // The body is changed in place, so any values it held for these three fields are replaced,
        // and a caller holding the same body sees the new values.
        body.productId = productId;
        body.useProfile = useProfile;
        body.deliveryType = deliveryType;
        return repository.retrofit.create(OperatorService.class).preRegisterSimCard(body).blockingGet();
    }
}
