package unnamed;

/** A configuration of Credentials. */
public class CredentialsConfig {
}
