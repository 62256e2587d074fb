package unnamed;

/** A setting that FeatureConfig resolves; FeatureConfig's copy carries no member of it. */
public final class FeatureSetting {
}
