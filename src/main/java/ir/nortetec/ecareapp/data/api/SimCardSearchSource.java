/*
 * Stores every search criterion plus the captcha id and answer. On call(), passes all six strings
 * to the SIM number search endpoint through RequestFactory's apiService and blocks until the
 * result arrives.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.shop.SimCardNumbersResult;

import java.util.concurrent.Callable;

/** Free numbers of a SIM card plan under a prefix and start, behind a captcha, for Single.fromCallable. */
public class SimCardSearchSource implements Callable<SimCardNumbersResult> {

    public final RequestFactory requestFactory;
    public final String simCardId;
    public final String prefix;
    public final String startNumber;
    public final String simType;
    public final String captchaId;
    public final String captcha;

    public SimCardSearchSource(RequestFactory requestFactory, String simCardId, String prefix, String startNumber, String simType, String captchaId, String captcha) {
        this.requestFactory = requestFactory;
        this.simCardId = simCardId;
        this.prefix = prefix;
        this.startNumber = startNumber;
        this.simType = simType;
        this.captchaId = captchaId;
        this.captcha = captcha;
    }

    @Override
    public SimCardNumbersResult call() {
        // The six strings are positional: simCardId, prefix, startNumber, simType, captchaId,
        // captcha must stay in this order, since reordering them would still compile.
        return requestFactory.apiService.searchSimNumbers(simCardId, prefix, startNumber, simType, captchaId, captcha).blockingGet();
    }
}
