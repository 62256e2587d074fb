package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements Extractor {
    public static final ExtractorProvider FACTORY = new AdtsExtractorFactory();

    public static Extractor[] getExtractors() {
        return createExtractors();
    }

    private static Extractor[] createExtractors() {
        return new Extractor[] {new AdtsExtractor()};
    }

    private final AdtsReader reader = new AdtsReader();
    private final AtomReader buffer = new AtomReader(16384);
    private boolean headerWritten;

    @Override
    public void init(TrackOutput output) {
        reader.init(output, new SessionHandler.IdGenerator(0, 1));
        output.endTracks();
        output.setSeekMap(new SeekMap.UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public Extractor getUnwrappedExtractor() {
        return ExtractorUtil.unwrap(this);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int bytesRead = input.read(buffer.getData(), 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }

        buffer.setPosition(0);
        buffer.setLimit(bytesRead);

        if (!headerWritten) {
            reader.seek(0L, 4);
            headerWritten = true;
        }
        reader.consume(buffer);
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        headerWritten = false;
        reader.reset();
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        AtomReader scratch = new AtomReader(10);
        int startPosition = 0;
        // Skip any leading ID3 tags
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            startPosition += 10 + length;
            input.advancePeekPosition(length);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);

        int headerPosition = startPosition;
        int validFramesCount = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 7);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            if (syncBytes != 44096 && syncBytes != 44097) {
                validFramesCount = 0;
                input.resetPeekPosition();
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                input.advancePeekPosition(headerPosition);
            } else {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    return true;
                }
                int frameSize = Ac4Util.getFrameSize(scratch.getData(), syncBytes);
                if (frameSize == -1) {
                    return false;
                }
                input.advancePeekPosition(frameSize - 7);
            }
        }
    }

    @Override
    public void release() {
    }
}
