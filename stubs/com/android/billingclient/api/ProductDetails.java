// Stand-in for Google Play Billing (com.android.billingclient.api.ProductDetails): a product as
// the store describes it. The stand-in's store knows the small catalogue in find(..): three
// subscriptions (one base plan each, the yearly one with a free trial week) and one in-app item.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * find(..) builds each catalogue entry on request; subscriptions go through subscription(..),
 * which puts an optional free phase before the paid one. Every price is shown through
 * formatPrice(..).
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    private ProductDetails(String productId, String productType, String title,
                           List<SubscriptionOfferDetails> subscriptionOfferDetails,
                           OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    /** The catalogue entry with this id and type, or null if the store has none. */
    static ProductDetails find(String productId, String productType) {
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            switch (productId) {
                case "premium_weekly":
                    return subscription(productId, "Premium (weekly)", "premium-weekly", null, 990_000L, "P1W");
                case "premium_monthly":
                    return subscription(productId, "Premium (monthly)", "premium-monthly", null, 2_990_000L, "P1M");
                case "premium_yearly":
                    return subscription(productId, "Premium (yearly)", "premium-yearly", "P1W", 19_990_000L, "P1Y");
            }
        } else if (BillingClient.ProductType.INAPP.equals(productType) && "remove_ads".equals(productId)) {
            return new ProductDetails(productId, productType, "Remove ads", null,
                    new OneTimePurchaseOfferDetails(new PricingPhase(4_990_000L, null)));
        }
        return null;
    }

    private static ProductDetails subscription(String productId, String title, String basePlanId,
                                               String trialPeriod, long priceMicros, String period) {
        List<PricingPhase> phases = new ArrayList<>();
        if (trialPeriod != null) phases.add(new PricingPhase(0, trialPeriod));
        phases.add(new PricingPhase(priceMicros, period));
        SubscriptionOfferDetails offer = new SubscriptionOfferDetails(basePlanId,
                productId + ":" + basePlanId, new PricingPhases(Collections.unmodifiableList(phases)));
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, title,
                Collections.singletonList(offer), null);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    /** Null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String basePlanId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        private PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** A price in US dollars; billingPeriod is an ISO 8601 period such as "P1M" (null in-app). */
    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;

        private PricingPhase(long priceAmountMicros, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formatPrice(priceAmountMicros);
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase price;

        private OneTimePurchaseOfferDetails(PricingPhase price) {
            this.price = price;
        }

        public String getFormattedPrice() {
            return price.getFormattedPrice();
        }
    }

    private static String formatPrice(long micros) {
        if (micros == 0) return "Free";
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance("USD"));
        // This stub always formats in US dollars, whatever the device locale, unlike Google Play's
        // store-currency prices: 2_990_000 micros gives $2.99, and zero gives Free.
        return format.format(micros / 1_000_000.0);
    }
}
