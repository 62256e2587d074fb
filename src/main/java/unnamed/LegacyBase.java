package unnamed;

/** Base of DeprecatedBase. */
public class LegacyBase {
}
