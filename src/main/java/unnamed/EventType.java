package unnamed;

/** Step of the paywall / onboarding funnel (FunnelTracker). */
public enum EventType {
    PAGE_OPENED, NEW_PAGE_OPENED, OLD_PAGE_OPENED,
    BUY_CLICKED, NEW_BUY_CLICKED, OLD_BUY_CLICKED,
    CLOSE_CLICKED, NEW_CLOSE_CLICKED, OLD_CLOSE_CLICKED,
    PURCHASED, NEW_PURCHASED, OLD_PURCHASED,
    HOME_SHOWN, SHOW
}
