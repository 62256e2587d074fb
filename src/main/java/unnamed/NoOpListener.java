package unnamed;

public abstract class NoOpListener implements FrameSource.FrameListener {
  @Override
  public void onFrame(Frame frame, int i) {}
}
