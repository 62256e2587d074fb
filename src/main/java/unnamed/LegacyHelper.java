package unnamed;

/**
 * Class to help applying legacy behavior to {@link PlayerMediaSource} instances.
 *
 * @deprecated The helper does nothing.
 */
@Deprecated
public final class LegacyHelper {

  /**
   * Does nothing.
   *
   * @param source The {@link PlayerMediaSource}.
   * @param periodIndex The index of the period.
   * @param listener The listener.
   */
  @Deprecated
  public static void applyLegacy(
      PlayerMediaSource source, int periodIndex, SourceEvents.Listener listener) {

  }

}
