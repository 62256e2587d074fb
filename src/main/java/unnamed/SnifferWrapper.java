package unnamed;

import java.io.IOException;

public final class SnifferWrapper implements Extractor {

    /**
     * Extractor that all calls are passed on to.
     */
    private final Extractor delegate;

    public SnifferWrapper(int bundlingBehaviors) {
        // Bit 1 selects the JPEG magic number extractor.
        if ((bundlingBehaviors & 1) != 0) {
            delegate =
                    new MagicNumberExtractor(0xFFD8, /* offset= */ 2, "image/jpeg");
        } else {
            delegate = new FallbackExtractor();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void init(TrackOutput extractorOutput) {
        delegate.init(extractorOutput);
    }

    @Override
    public Extractor unwrap() {
        return ExtractorUtil.unwrap(this);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
