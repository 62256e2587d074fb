package unnamed;

import android.media.MediaCodec;

public class DecoderInitException extends MediaFailureException {
    /**
     * The codec information for which decoding failed. May be null.
     */
    public final CodecInfo format;
    /**
     * An optional developer-readable diagnostic information string. May be null.
     */
    public final String diagnosticInfo;

    public DecoderInitException(Throwable cause, CodecInfo format) {
        super("Decoder failed: " + (format == null ? null : format.name), cause);
        this.format = format;
        diagnosticInfo = PlatformInfo.sdkInt >= 21 ? extractDiagnosticInfo(cause) : null;
    }

    private static String extractDiagnosticInfo(Throwable e) {
        if (e instanceof MediaCodec.CodecException) {
            return ((MediaCodec.CodecException) e).getDiagnosticInfo();
        }
        return null;
    }
}
