package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Ac4Util {

    /** Parses the header of an AC-4 sync frame. */
    public static FrameInfo parse(BitReader bitReader) {

        int syncWord = bitReader.h(16);
        int frameSize = bitReader.h(16);
        int headerSize;
        if (frameSize == 0xFFFF) {
            frameSize = bitReader.h(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        frameSize += headerSize;
        // Sync word 0xAC41 adds two bytes to the frame.
        if (syncWord == 0xAC41) {
            frameSize += 2;
        }

        int versionIndex = bitReader.h(2);
        if (versionIndex == 3) {
            versionIndex += readEscapedValue(bitReader, 2);
        }

        int frameRateIndex = bitReader.h(10);
        if (bitReader.g()) {
            if (bitReader.h(3) > 0) {
                bitReader.r(2);
            }
        }

        boolean b_iframe_global = bitReader.g();
        int sampleRate = b_iframe_global ? 48000 : 44100;

        int bitstreamVersion = bitReader.h(4);

        int sampleCount = 0;
        if (sampleRate == 44100 && bitstreamVersion == 0b1101) {
            sampleCount = frameLengths[bitstreamVersion];
        } else if (sampleRate == 48000 && bitstreamVersion < frameLengths.length) {
            sampleCount = frameLengths[bitstreamVersion];
            // Some frame rate and frame length combinations carry one extra sample.
            switch (frameRateIndex % 5) {
                case 1:
                    if (bitstreamVersion == 3 || bitstreamVersion == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (bitstreamVersion == 8 || bitstreamVersion == 11) {
                        sampleCount++;
                    }
                    break;
                case 3:
                    if (bitstreamVersion == 3 || bitstreamVersion == 8) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (bitstreamVersion == 3 || bitstreamVersion == 8 || bitstreamVersion == 11) {
                        sampleCount++;
                    }
                    break;
            }
        }

        return new FrameInfo(versionIndex, 2, sampleRate, frameSize, sampleCount);
    }

    public static final class FrameInfo {

        public final int frameSize;
        public final int sampleCount;
        public final int channelCount;
        public final int sampleRate;
        public final int channelMode;

        private FrameInfo(
                int channelMode, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.channelMode = channelMode;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    private static final int[] frameLengths =
            new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /** Returns the AC-4 sync frame size in bytes, or -1 if unknown. */
    public static int getFrameSize(byte[] data, int syncWord) {
        if (data.length < 7) {
            return -1;
        }
        int headerSize;
        int frameSize = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        if (frameSize == 0xFFFF) {
            frameSize = ((data[4] & 0xFF) << 16) | ((data[5] & 0xFF) << 8) | (data[6] & 0xFF);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        if (syncWord == 0xAC41) {
            headerSize += 2;
        }
        return frameSize + headerSize;
    }

    /** Sets the data of {@code buffer} to contain an AC-4 synchronization header. */
    public static void writeSyncHeader(int dataSize, ParsableByteArray buffer) {
        buffer.P(7);
        byte[] bufferData = buffer.e();
        bufferData[0] = (byte) 0xAC;
        bufferData[1] = (byte) 0x40;
        bufferData[2] = (byte) 0xFF;
        bufferData[3] = (byte) 0xFF;
        bufferData[4] = (byte) ((dataSize >> 16) & 0xFF);
        bufferData[5] = (byte) ((dataSize >> 8) & 0xFF);
        bufferData[6] = (byte) (dataSize & 0xFF);
    }

    /**
     * Builds a simple AC-4 format using info from the provided buffer.
     *
     * @param buffer The buffer to read data from.
     * @param trackId The format's track identifier, if known.
     * @param language The track language, if known.
     * @param drmInitData {@link DrmInitData} to be included in the format.
     * @return The built AC-4 format.
     */
    public static Format buildFormat(
            ParsableByteArray buffer,
            String trackId,
            String language,
            DrmInitData drmInitData) {
        buffer.U(1);
        int sampleRate = buffer.G();
        sampleRate = (sampleRate & 0x20 /* b5 */) >> 5 == 1 ? 48000 : 44100;
        return new Format.AudioFormatBuilder()
                .W(trackId)
                .i0("audio/ac4")
                .K(2)
                .j0(sampleRate)
                .Q(drmInitData)
                .Z(language)
                .H();
    }

    /** Retrieves the number of audio samples represented in the given buffer. */
    public static int readSampleCount(ByteBuffer data) {
        byte[] frameData = new byte[16];
        int position = data.position();
        data.get(frameData);
        ((Buffer) data).position(position);
        FrameInfo frameInfo = parse(new BitReader(frameData));
        return frameInfo.sampleCount;
    }

    // Reads a variable-length value: every set continuation bit extends it by another group of bits.
    private static int readEscapedValue(BitReader bitReader, int numBits) {
        int value = 0;
        while (true) {
            value += bitReader.h(numBits);
            if (!bitReader.g()) {
                return value;
            }
            value++;
            value <<= numBits;
        }
    }
}
