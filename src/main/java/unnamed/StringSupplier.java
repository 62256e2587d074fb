package unnamed;

/** Supplies a string value. */
public interface StringSupplier {
    String getValue();
}
