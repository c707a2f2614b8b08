// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase): a purchase read from
// its JSON. The stand-in's store never makes one; code that plays the store (tests) builds one from
// JSON such as {"productIds":["premium_monthly"],"purchaseToken":"t1","purchaseState":1,
// "acknowledged":false,"obfuscatedProfileId":"p"} ("productId" may name a single product;
// purchaseState holds a PurchaseState value and defaults to PURCHASED).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;
    private final AccountIdentifiers accountIdentifiers;

    /** The stand-in checks no signature. */
    public Purchase(String originalJson, String signature) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        this.originalJson = originalJson;
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) ids.add(array.getString(i));
        } else if (json.has("productId")) {
            ids.add(json.getString("productId"));
        }
        this.products = Collections.unmodifiableList(ids);
        this.purchaseToken = json.optString("purchaseToken", null);
        this.purchaseState = json.optInt("purchaseState", PurchaseState.PURCHASED);
        this.acknowledged = json.optBoolean("acknowledged", false);
        this.accountIdentifiers = json.has("obfuscatedProfileId")
                ? new AccountIdentifiers(json.getString("obfuscatedProfileId")) : null;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** Null when the purchase carries no obfuscated ids. */
    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public static final class AccountIdentifiers {
        private final String obfuscatedProfileId;

        private AccountIdentifiers(String obfuscatedProfileId) {
            this.obfuscatedProfileId = obfuscatedProfileId;
        }

        public String getObfuscatedProfileId() {
            return obfuscatedProfileId;
        }
    }
}
