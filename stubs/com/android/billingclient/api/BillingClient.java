// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient): no store. It
// connects at once, answers product queries from the small catalogue in ProductDetails, finds no
// purchases, and a billing flow ends without a purchase. Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /**
     * Only five of Play Billing's response codes are defined here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The listener of the last client built; not public, so only tests can reach it. */
    static PurchasesUpdatedListener lastListener;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, whereas the real client uses it to reach the Play Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Becomes ready at once and reports OK. The real client binds asynchronously and is ready only
     * after binding succeeds.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = ProductDetails.find(product.getProductId(), product.getProductType());
            if (details != null) found.add(details);
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Always answers with no purchases, whereas the real client returns what the account owns.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        String type = params.getProductType();
        BillingResult answer = !ready ? disconnected()
                : ProductType.SUBS.equals(type) || ProductType.INAPP.equals(type) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.DEVELOPER_ERROR, "Unknown product type: " + type);
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(answer, Collections.emptyList()));
    }

    /**
     * There is no store to buy from: for a product of the catalogue the flow ends as cancelled,
     * both in the returned result and in onPurchasesUpdated (with no purchases).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        BillingResult answer = result(BillingResponseCode.USER_CANCELED, "No store in this build");
        if (params.getProductDetailsParamsList().isEmpty()) {
            answer = result(BillingResponseCode.DEVELOPER_ERROR, "No product given");
        }
        for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
            ProductDetails details = item.getProductDetails();
            if (details == null || ProductDetails.find(details.getProductId(), details.getProductType()) == null) {
                answer = result(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product");
            } else if (details.getSubscriptionOfferDetails() != null && !hasOffer(details, item.getOfferToken())) {
                answer = result(BillingResponseCode.DEVELOPER_ERROR, "A subscription needs one of its offer tokens");
            }
        }
        BillingResult updated = answer;
        mainHandler.post(() -> listener.onPurchasesUpdated(updated, null));
        return answer;
    }

    private static boolean hasOffer(ProductDetails details, String offerToken) {
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(offerToken)) return true;
        }
        return false;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult answer = !ready ? disconnected()
                : params.getPurchaseToken() == null || params.getPurchaseToken().isEmpty()
                ? result(BillingResponseCode.DEVELOPER_ERROR, "Purchase token is required")
                : result(BillingResponseCode.OK, "");
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected: call startConnection first");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Here build accepts a null listener and no call to enablePendingPurchases, whereas Play
         * Billing's build throws in both cases.
         */
        public BillingClient build() {
            lastListener = listener;
            return new BillingClient(listener);
        }
    }
}
