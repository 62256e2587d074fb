package unnamed;

@Deprecated
public class DeprecatedBase extends LegacyBase {
}
