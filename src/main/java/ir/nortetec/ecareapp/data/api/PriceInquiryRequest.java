/*
 * Holds three quantity strings and, on call(), passes them as voice, internet and sms to the
 * custom package price endpoint, blocking until the inquiry result comes back.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.CustomPackagePriceInquiry;

import java.util.concurrent.Callable;

/**
 * Asks the price of a build-your-own package (voice minutes, internet gigabytes, SMS messages),
 * for Single.fromCallable.
 */
public class PriceInquiryRequest implements Callable<CustomPackagePriceInquiry> {

    public final RequestFactory requestFactory;
    public final String voice;
    public final String internet;
    public final String sms;

    public PriceInquiryRequest(RequestFactory requestFactory, String voice, String internet, String sms) {
        this.requestFactory = requestFactory;
        this.voice = voice;
        this.internet = internet;
        this.sms = sms;
    }

    @Override
    public CustomPackagePriceInquiry call() {
        // The argument order voice, internet, sms must match the apiService parameter order, since
        // all three are plain strings and a swap would still compile.
        return requestFactory.apiService.getCustomPackagePrice(voice, internet, sms).blockingGet();
    }
}
