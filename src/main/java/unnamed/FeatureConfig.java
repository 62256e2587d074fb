package unnamed;

public final class FeatureConfig {

  /** Use to build the config object */
  public static final class Builder {

    public Builder() {}


    public Builder setName(String name) {
      throw null;
    }

    public Builder setTimeoutMillis(long timeoutMillis) {
      throw null;
    }


    public FeatureConfig build() {
      throw null;
    }
  }

  public FeatureSetting resolve(FeatureSetting featureDefault) {
      throw null;
  }

}
