package unnamed;

public abstract class Listener<I> {

  public void accept(I value) {
    deliver(value, /* error= */ null);
  }

  public abstract void deliver(I value, ErrorInfo error);

  public abstract void cancel();

}
