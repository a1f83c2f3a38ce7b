/*
 * Keeps a product id and an item id and, on call(), asks the operator API for that item's details
 * and amount, waiting on the calling thread for the reply.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsAmountResult;

import java.util.concurrent.Callable;

/** One shop product item with its price, for Single.fromCallable. */
public class ProductDetailsCall implements Callable<RoutersAndModemsAmountResult> {

    public final RequestFactory requestFactory;
    public final String productId;
    public final String itemId;

    public ProductDetailsCall(RequestFactory requestFactory, String productId, String itemId) {
        this.requestFactory = requestFactory;
        this.productId = productId;
        this.itemId = itemId;
    }

    @Override
    public RoutersAndModemsAmountResult call() {
        // Both ids are strings, so swapping them would still compile.
        return requestFactory.apiService.getProductDetails(productId, itemId).blockingGet();
    }
}
