package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteDataLoader extends BaseLoadTask {
    private volatile boolean cancelled;
    private byte[] data;

    protected abstract void onDataReceived(byte[] data, int length);

    public ByteDataLoader(ByteSource source, SourceSpec spec, int type, TrackFormat format, int mode, Object tag, byte[] data) {
        super(source, spec, type, format, mode, tag, -9223372036854775807L, -9223372036854775807L);
        this.data = data == null ? ByteArrays.EMPTY : data;
    }

    // Grows the buffer so that one more 16 KiB read fits after the given offset.
    private void ensureCapacity(int limit) {
        byte[] bArr = this.data;
        if (bArr.length < limit + 16384) {
            this.data = Arrays.copyOf(bArr, bArr.length + 16384);
        }
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.source.open(spec);
            int bytesRead = 0;
            int offset = 0;
            while (bytesRead != -1 && !this.cancelled) {
                ensureCapacity(offset);
                bytesRead = this.source.read(this.data, offset, 16384);
                if (bytesRead != -1) {
                    offset += bytesRead;
                }
            }
            if (!this.cancelled) {
                onDataReceived(this.data, offset);
            }
        } finally {
            SourceUtils.closeQuietly(this.source);
        }
    }

    public byte[] getData() {
        return this.data;
    }
}
