package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthResult {

  public enum AuthStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
  }

  public abstract AuthStatus status();

  public abstract String authToken();

  public abstract long timeoutMillis();

  public static AuthResult.AuthResultBuilder builder() {
    return new AutoValue_AuthResult.Builder().setTimeoutMillis(0L);
  }

  @AutoValue.Builder
  public abstract static class AuthResultBuilder {

    public abstract AuthResult.AuthResultBuilder setStatus(AuthResult.AuthStatus status);

    public abstract AuthResult.AuthResultBuilder setAuthToken(String authToken);

    public abstract AuthResult.AuthResultBuilder setTimeoutMillis(long timeoutMillis);

    public abstract AuthResult build();
  }
}
