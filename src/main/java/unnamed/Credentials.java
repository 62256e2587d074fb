package unnamed;

/** Credentials CompatUtils is asked about. */
public class Credentials {
}
