package com.valrinix.billing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Product ids sold in the store.
 */
public final class BillingConstants {

    /**
     * The subscription plans offered by SubscriptionPlanDialog; owning any of them unlocks the
     * subscriber features.
     */
    public static final List<String> SUBS_PRODUCTS = Collections.unmodifiableList(
            Arrays.asList("premium_weekly", "premium_monthly", "premium_yearly"));

    private BillingConstants() {
    }
}
