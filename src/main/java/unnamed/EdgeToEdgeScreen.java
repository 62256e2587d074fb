package unnamed;

/**
 * A screen drawn behind the system bars (WindowInsetsHelper): the bars' icon styles, the view padded with their
 * insets, and whether spacer views take the bars' heights instead.
 */
public interface EdgeToEdgeScreen {
    boolean getStatusBarAppearance();

    boolean getNavigationBarAppearance();

    /**
     * Id of the view that gets padded with the bars' insets.
     */
    int getRootViewId();

    /**
     * When true, spacer views take the bar height instead of padding.
     */
    boolean usesStatusBarSpacer();

    boolean usesNavigationBarSpacer();

    int getNavigationBarColor();
}
