package com.android.billingclient.api;

import java.util.Collections;

/** Plays the store in tests: a finished purchase reaches the listener of the last billing client. */
public final class TestStore {
    private TestStore() {
    }

    public static void buy(String productId) throws Exception {
        String json = "{\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"token-" + productId
                + "\",\"purchaseState\":1,\"acknowledged\":true}";
        BillingClient.lastListener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(json, "signature")));
    }
}
