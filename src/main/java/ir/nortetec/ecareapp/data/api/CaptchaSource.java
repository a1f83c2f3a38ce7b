/*
 * Every call sends a new getShopCaptcha request, blocking until it answers, so each subscription
 * gets a fresh captcha rather than a reused one.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.shop.CaptchaResult;

import java.util.concurrent.Callable;

/** A new shop captcha, for Single.fromCallable. */
public class CaptchaSource implements Callable<CaptchaResult> {

    public final RequestFactory requestFactory;

    public CaptchaSource(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public CaptchaResult call() {
        return requestFactory.apiService.getShopCaptcha().blockingGet();
    }
}
