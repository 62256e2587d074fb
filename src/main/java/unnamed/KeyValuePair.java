package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class KeyValuePair {
  public abstract String getKey();

  public abstract String getValue();

  static KeyValuePair of(String key, String value) {
    return new AutoValue_KeyValuePair(key, value);
  }
}
