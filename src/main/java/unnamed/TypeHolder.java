package unnamed;

public class TypeHolder<D> {
}
