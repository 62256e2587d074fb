package unnamed;

/** Called before a notification channel is created; the channel classes need no set-up of their own. */
public class ChannelInitializer {
    /**
     * This does nothing, so it can be called any number of times.
     */
    public static void init() {
    }
}
