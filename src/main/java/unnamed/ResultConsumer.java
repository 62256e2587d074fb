package unnamed;

public abstract class ResultConsumer <S> {
    public abstract void accept(S result);
}
