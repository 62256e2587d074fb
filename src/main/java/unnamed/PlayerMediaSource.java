package unnamed;

/** A media source LegacyHelper is given. */
public interface PlayerMediaSource {
}
