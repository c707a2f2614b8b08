/*
 * Purchases and plan details land in three MutableLiveData fields: the startup queries replace a
 * whole list or map, while purchase updates append to the lists. The per-product getters wrap
 * those fields in MediatorLiveData, and launchBillingFlow needs the plan details to have arrived
 * first.
 */
package com.valrinix.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the store reports: the owned in-app products and subscriptions, and the details of
 * the subscription plans. It follows the lifecycle of the activity that observes it: it connects
 * on create and disconnects on destroy. Nothing counts as bought unless the billing client
 * reports it as a purchased product; pending purchases are left out. The billing client calls
 * back on the main thread.
 */
public class BillingRepo implements DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "BillingRepo";

    private final Context appContext;
    /**
     * Built in onCreate; every query path checks billingAvailable first, and that flag turns true
     * only after setup succeeds, so the client is never used before it exists.
     */
    private BillingClient billingClient;
    /**
     * True only between a successful setup and a disconnect or destroy.
     */
    private boolean billingAvailable;

    private final MutableLiveData<List<Purchase>> inAppPurchasesData = new MutableLiveData<>();
    private final MutableLiveData<List<Purchase>> subsPurchasesData = new MutableLiveData<>();
    /**
     * Product id to details; null until the first successful details query.
     */
    private final MutableLiveData<Map<String, ProductDetails>> subProducts = new MutableLiveData<>();

    /**
     * Owned in-app products; null until the store has answered once.
     */
    public final LiveData<List<Purchase>> inAppPurchases = inAppPurchasesData;

    /**
     * Owned subscriptions; null until the store has answered once.
     */
    public final LiveData<List<Purchase>> subsPurchases = subsPurchasesData;

    public BillingRepo(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Purchases from billing flows come back through onPurchasesUpdated, since this object is
        // the listener.
        billingClient = BillingClient.newBuilder(appContext)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cleared before ending the connection so no query runs against a closed client.
        billingAvailable = false;
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        billingAvailable = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        Log.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode());
        if (billingAvailable) {
            // The three queries are asynchronous and may answer in any order.
            querySubscriptionProducts();
            querySubscriptionPurchases();
            queryInAppProductPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Later query calls return without effect until setup succeeds again.
        billingAvailable = false;
    }

    public boolean isBillingAvailable() {
        return billingAvailable;
    }

    /**
     * Purchases reported by a finished billing flow are added to the owned lists: those of a
     * subscription plan to the subscriptions, the others to the in-app products.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK result, which includes a cancelled flow, or a null list leaves everything
        // unchanged.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        List<Purchase> subs = new ArrayList<>();
        List<Purchase> inApp = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // A purchase is a subscription when any of its products is a plan id; getPurchases is
            // reused on a one-element list for that test.
            if (getPurchases(Collections.singletonList(purchase), BillingConstants.SUBS_PRODUCTS).isEmpty()) {
                inApp.add(purchase);
            } else {
                subs.add(purchase);
            }
        }
        addOwned(subsPurchasesData, subs);
        addOwned(inAppPurchasesData, inApp);
    }

    private void addOwned(MutableLiveData<List<Purchase>> target, List<Purchase> purchases) {
        List<Purchase> added = owned(purchases);
        if (added.isEmpty()) {
            return;
        }
        // A copy is made so the list already emitted is not mutated; with no answer yet, it starts
        // empty.
        List<Purchase> all = target.getValue() == null ? new ArrayList<>() : new ArrayList<>(target.getValue());
        all.addAll(added);
        // Observers are notified only when at least one purchase was actually added.
        target.setValue(all);
    }

    /**
     * Only purchased ones count (pending ones do not); those not acknowledged yet are
     * acknowledged, as the store requires.
     */
    private List<Purchase> owned(List<Purchase> purchases) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Pending and other non-purchased states are skipped.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            owned.add(purchase);
            if (!purchase.isAcknowledged()) {
                // Acknowledgement is asynchronous; the purchase is listed as owned right away
                // either way.
                acknowledge(purchase);
            }
        }
        return owned;
    }

    public void querySubscriptionPurchases() {
        queryPurchases(BillingClient.ProductType.SUBS, subsPurchasesData);
    }

    public void queryInAppProductPurchases() {
        queryPurchases(BillingClient.ProductType.INAPP, inAppPurchasesData);
    }

    private void queryPurchases(String productType, MutableLiveData<List<Purchase>> target) {
        // Before setup or after a disconnect nothing is asked, and the LiveData keeps its previous
        // value.
        if (!billingAvailable) {
            return;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (billingResult, purchases) -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    // The store's answer replaces the whole list.
                    target.setValue(owned(purchases));
                });
    }

    private void acknowledge(Purchase purchase) {
        billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                billingResult -> Log.d(TAG, "acknowledgePurchase: " + billingResult.getResponseCode()));
    }

    private void querySubscriptionProducts() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // All plan ids go into one details request.
        for (String productId : BillingConstants.SUBS_PRODUCTS) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    Map<String, ProductDetails> map = new HashMap<>();
                    // A plan the store does not return stays absent from the map, so getSubProduct
                    // gives null for it.
                    for (ProductDetails productDetails : productDetailsList) {
                        map.put(productDetails.getProductId(), productDetails);
                    }
                    subProducts.setValue(map);
                });
    }

    /**
     * Details of one subscription product, once the store has sent them (null if it has none).
     */
    public LiveData<ProductDetails> getSubProduct(String productId) {
        MediatorLiveData<ProductDetails> data = new MediatorLiveData<>();
        // Each call builds a new mediator; it emits only once subProducts holds a value and while
        // it is observed.
        data.addSource(subProducts, map -> data.setValue(map.get(productId)));
        return data;
    }

    /**
     * The owned subscription for the product, or null.
     */
    public LiveData<Purchase> getSubPurchase(String productId) {
        MediatorLiveData<Purchase> data = new MediatorLiveData<>();
        // The source emits only after a value has been set, and every value set is a list, so
        // purchases is never null here.
        data.addSource(subsPurchasesData, purchases -> data.setValue(getPurchase(purchases, productId)));
        return data;
    }

    /**
     * The owned in-app product, or null.
     */
    public LiveData<Purchase> getInAppPurchase(String productId) {
        MediatorLiveData<Purchase> data = new MediatorLiveData<>();
        data.addSource(inAppPurchasesData, purchases -> data.setValue(getPurchase(purchases, productId)));
        return data;
    }

    /**
     * The owned subscriptions among the given products (possibly empty).
     */
    public LiveData<List<Purchase>> getSubPurchases(List<String> productIds) {
        MediatorLiveData<List<Purchase>> data = new MediatorLiveData<>();
        // Emits an empty list when none of the ids is owned.
        data.addSource(subsPurchasesData, purchases -> data.setValue(getPurchases(purchases, productIds)));
        return data;
    }

    /**
     * Starts buying the plan basePlanId of the subscription productId. When one of
     * upgradeProductIds is owned already, the new plan replaces it.
     */
    public void launchBillingFlow(Activity activity, String productId, String basePlanId, List<String> upgradeProductIds) {
        Map<String, ProductDetails> map = subProducts.getValue();
        ProductDetails productDetails = map == null ? null : map.get(productId);
        // Nothing happens, apart from a log line, until the details have arrived or when the
        // product has no subscription offers.
        if (!billingAvailable || productDetails == null || productDetails.getSubscriptionOfferDetails() == null) {
            Log.d(TAG, "launchBillingFlow: no details for " + productId);
            return;
        }
        String offerToken = null;
        for (ProductDetails.SubscriptionOfferDetails offer : productDetails.getSubscriptionOfferDetails()) {
            // The first offer in the store's order with the matching base plan supplies the token.
            if (basePlanId.equals(offer.getBasePlanId())) {
                offerToken = offer.getOfferToken();
                break;
            }
        }
        if (offerToken == null) {
            Log.d(TAG, "launchBillingFlow: no offer for " + basePlanId);
            return;
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()));
        List<Purchase> owned = subsPurchasesData.getValue();
        // With no purchase answer yet, no owned plan is known, so the flow starts a new purchase.
        List<Purchase> oldPurchases = owned == null ? new ArrayList<>() : getPurchases(owned, upgradeProductIds);
        if (!oldPurchases.isEmpty()) {
            // Only the first owned matching plan is named as the one being replaced.
            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchases.get(0).getPurchaseToken())
                    .build());
        }
        // The outcome arrives later in onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, builder.build());
    }

    /**
     * The first purchase that includes productId, or null.
     */
    public static Purchase getPurchase(List<Purchase> purchases, String productId) {
        // A purchase can hold several products; it matches if any of them equals productId.
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * The purchases that include any of productIds.
     */
    public static List<Purchase> getPurchases(List<Purchase> purchases, List<String> productIds) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                if (productIds.contains(productId)) {
                    result.add(purchase);
                    // break stops after the first matching product, so a purchase is added once.
                    break;
                }
            }
        }
        return result;
    }
}
