package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferSource extends ByteSource, ReadableByteChannel {
    @Deprecated
    DataBuffer bufferDeprecated();

    DataBuffer buffer();

    boolean exhausted();

    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    long readDecimalLong() throws EOFException;

    boolean rangeEquals(long offset, ByteSequence bytes);

    long indexOf(byte b);

    long indexOfBytes(ByteSequence bytes);

    long indexOfElement(ByteSequence targetBytes);

    byte[] readByteArray();

    byte[] getBinaryContent(long limit) throws EOFException;

    ByteSequence getBinaryContentSlice(long limit) throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    short readShortLe() throws EOFException;

    void skip(long byteCount);

    int readIntLe() throws EOFException;

    String resolveAvailableBinaryString(long limit) throws EOFException;

    String obtainLabelString() throws EOFException;

    int select(SelectOptions options);

    InputStream convertToInputStream();

    BufferSource peekSource();

    byte readByte() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;
}
