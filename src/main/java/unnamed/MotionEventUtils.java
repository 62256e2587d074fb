package unnamed;

import android.view.MotionEvent;

/** Static utility methods for {@link MotionEvent}s. */
public final class MotionEventUtils {

  /**
   * Returns true if event contains the source, false otherwise (i.e. event's source is of
   * different type).
   */
  public static boolean hasSource(MotionEvent event, int source) {
    return (event.getSource() & source) == source;
  }
}
