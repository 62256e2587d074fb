package unnamed;

import android.view.Surface;

/** SurfaceError includes the hash of the Surface causing the failure. */
public class SurfaceError extends DecoderInitException {

  public final int surfaceHash;
  public final boolean surfaceValid;

  public SurfaceError(
      Throwable cause, CodecInfo decoderCode, Surface surface) {
    super(cause, decoderCode);
    this.surfaceHash = System.identityHashCode(surface);
    this.surfaceValid = surface == null || surface.isValid();
  }
}
