package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class RequestConfig {

  protected abstract Map<String, String> getParams();

  public abstract Integer getPriority();
  public abstract String getName();
  public abstract long getDeadline();
  public abstract RequestSource getSource();
  public abstract long getMaxAge();

  public static RequestConfigBuilder newBuilder() {
    return new AutoValue_RequestConfig.Builder().setParams(new HashMap<>());
  }

  public final String getString(String key) {
    String value = getParams().get(key);
    return value == null ? "" : value;
  }

  public final int getInt(String key) {
    String value = getParams().get(key);
    return value == null ? 0 : Integer.valueOf(value);
  }

  public final long getLong(String key) {
    String value = getParams().get(key);
    return value == null ? 0 : Long.valueOf(value);
  }

  public final Map<String, String> getAll() {
    return Collections.unmodifiableMap(getParams());
  }

  public RequestConfigBuilder toBuilder() {
    return new AutoValue_RequestConfig.Builder()
        .setName(getName())
        .setPriority(getPriority())
        .setSource(getSource())
        .setMaxAge(getMaxAge())
        .setDeadline(getDeadline())
        .setParams(new HashMap<>(getParams()));
  }

  @AutoValue.Builder
  public abstract static class RequestConfigBuilder {

    protected abstract Map<String, String> getParams();

    protected abstract RequestConfigBuilder setParams(Map<String, String> params);

    public abstract RequestConfigBuilder setPriority(Integer priority);

    public abstract RequestConfigBuilder setName(String name);

    public abstract RequestConfigBuilder setDeadline(long deadline);

    public abstract RequestConfigBuilder setSource(RequestSource source);

    public abstract RequestConfigBuilder setMaxAge(long maxAge);

    public final RequestConfigBuilder putInt(String key, int value) {
      getParams().put(key, String.valueOf(value));
      return this;
    }

    public final RequestConfigBuilder putLong(String key, long value) {
      getParams().put(key, String.valueOf(value));
      return this;
    }

    public final RequestConfigBuilder putString(String key, String value) {
      getParams().put(key, value);
      return this;
    }

    public abstract RequestConfig build();
  }
}
