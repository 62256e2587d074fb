package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream whose skip() skips the whole count unless the end is reached (BitmapFactory relies on it). */
public class WrappedInputStream extends FilterInputStream {
    public WrappedInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long total = 0L;
        while (total < n) {
            // One skip may move fewer bytes than asked, and may move none before the end.
            long skipped = in.skip(n - total);
            if (skipped == 0L) {
                // When nothing was skipped, one byte is read to tell a stall from the end. At the
                // end the loop stops and the short total is returned.
                if (read() < 0) break;
                skipped = 1L;
            }
            total += skipped;
        }
        return total;
    }
}
