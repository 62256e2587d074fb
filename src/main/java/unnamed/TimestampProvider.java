package unnamed;

public abstract class TimestampProvider {
    public abstract long now();
}
