// Stand-in for Play Billing (not rebuilt): details of a product (the stand-in never returns any).
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {

    public String getProductId() {
        return "";
    }

    public String getProductType() {
        return "";
    }

    /**
     * Always null here, where Play Billing gives null only for one-time products; ids, tokens and
     * prices are fixed empty or zero.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    public static final class SubscriptionOfferDetails {
        public List<String> getOfferTags() {
            return java.util.Collections.emptyList();
        }

        public String getOfferToken() {
            return "";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0L;
        }
    }
}
