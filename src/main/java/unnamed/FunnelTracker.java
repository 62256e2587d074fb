/*
 * Sends one analytics event per funnel step with the paywall tier and event type names,
 * lower-cased in a fixed English locale; any null argument drops the event.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/** Onboarding / paywall funnel events, sent as analytics events. */
public class FunnelTracker {

    public static void track(Context context, PaywallTier tier, EventType type) {
        if (context == null || tier == null || type == null) return;
        AnalyticsHelper.logEvent(context, tier.name().toLowerCase(Locale.ENGLISH), type.name().toLowerCase(Locale.ENGLISH));
    }
}
