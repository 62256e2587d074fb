package unnamed;

/** A frame of a FrameSource. */
public class Frame {
}
