package unnamed;

/** A named option a TagFilter matches. */
public class Option {
    public final String name;

    public Option(String name) {
        this.name = name;
    }
}
