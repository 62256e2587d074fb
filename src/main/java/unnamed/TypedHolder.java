package unnamed;

public abstract class TypedHolder<T> {
}
