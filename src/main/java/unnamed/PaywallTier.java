package unnamed;

/** Funnel a paywall event belongs to (FunnelTracker). */
public enum PaywallTier {
    ALT, BASE, ALL, ONLINE, OFFLINE, GUIDE, SELECT_GOAL
}
