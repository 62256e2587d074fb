package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {

    void writeString(int fieldNumber, String value);

    void writeDouble(int fieldNumber, double value);

    void writeLong(int fieldNumber, long value);

    void writeBytes(int fieldNumber, byte[] value);

    void writeTag(int field);
}
