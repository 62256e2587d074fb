package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

final class PcmAudioProcessor extends AudioProcessor {

    @Override
    public AudioFormats.AudioFormat configure(AudioFormats.AudioFormat inputAudioFormat) throws AudioFormats.UnhandledFormatException {

        int encoding = inputAudioFormat.c;
        // Only PCM encodings are accepted; the output is always 16-bit PCM (encoding 2).
        if (encoding != 3
                && encoding != 2
                && encoding != 536870912
                && encoding != 805306368
                && encoding != 4
                && encoding != 268435456
                && encoding != 1342177280
                && encoding != 1610612736) {
            throw new AudioFormats.UnhandledFormatException(inputAudioFormat);
        }
        return encoding != 2
                ? new AudioFormats.AudioFormat(
                inputAudioFormat.a, inputAudioFormat.b, 2)
                : AudioFormats.AudioFormat.e;
    }

    @Override
    public void convertToPcm16(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int size = limit - position;

        int resultSize;
        switch (b.c) {
            case 3: // 8-bit
                resultSize = size * 2;
                break;
            case 4: // float
            case 805306368: // 32-bit
            case 1610612736: // 32-bit big endian
                resultSize = size / 2;
                break;
            case 536870912: // 24-bit
            case 1342177280: // 24-bit big endian
                resultSize = (size / 3) * 2;
                break;
            case 268435456: // 16-bit big endian
                resultSize = size;
                break;
            default:
                throw new IllegalStateException();
        }

        ByteBuffer previousOutputBuffer = m(resultSize);
        // Samples are little endian.
        switch (b.c) {
            case 3: // 8-bit
                while (position < limit) {
                    previousOutputBuffer.put((byte) 0);
                    previousOutputBuffer.put((byte) ((buffer.get(position++) & 0xFF) - 128));
                }
                break;
            case 536870912: // 24-bit
                while (position < limit) {
                    previousOutputBuffer.put(buffer.get(position + 1));
                    previousOutputBuffer.put(buffer.get(position + 2));
                    position += 3;
                }
                break;
            case 805306368: // 32-bit
                while (position < limit) {
                    previousOutputBuffer.put(buffer.get(position + 2));
                    previousOutputBuffer.put(buffer.get(position + 3));
                    position += 4;
                }
                break;
            case 4: // float
                while (position < limit) {
                    short value = (short) (MathUtils.o(buffer.getFloat(position), -1.0f, 1.0f) * Short.MAX_VALUE);
                    previousOutputBuffer.put((byte) (value & 0xFF));
                    previousOutputBuffer.put((byte) ((value >> 8) & 0xFF));
                    position += 4;
                }
                break;
            case 268435456: // 16-bit big endian
                while (position < limit) {
                    previousOutputBuffer.put(buffer.get(position + 1));
                    previousOutputBuffer.put(buffer.get(position));
                    position += 2;
                }
                break;
            case 1342177280: // 24-bit big endian
                while (position < limit) {
                    previousOutputBuffer.put(buffer.get(position + 1));
                    previousOutputBuffer.put(buffer.get(position));
                    position += 3;
                }
                break;
            case 1610612736: // 32-bit big endian
                while (position < limit) {
                    previousOutputBuffer.put(buffer.get(position + 1));
                    previousOutputBuffer.put(buffer.get(position));
                    position += 4;
                }
                break;
            default:
                throw new IllegalStateException();
        }

        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) previousOutputBuffer).flip();
    }
}
