package unnamed;

/** A source of frames. */
public interface FrameSource {
    interface FrameListener {
        /**
         * Called once per frame, with that frame's index in the source.
         */
        void onFrame(Frame frame, int index);
    }
}
