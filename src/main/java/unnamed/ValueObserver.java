package unnamed;

public interface ValueObserver<T> extends ValueConsumer<T> {}
