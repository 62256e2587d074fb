/*
 * A sentinel compared by identity, since equals is not overridden; the name "x" prints as "<x>".
 */
package unnamed;

/** A named sentinel object. */
public final class NamedMarker {
    private final String name;

    public NamedMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
