package unnamed;

import java.nio.ByteBuffer;

public class BufferTable {
    protected int position;
    private int vtableLength;
    private int vtableStart;
    protected ByteBuffer buffer;
    FlatBufferCache cache = FlatBufferCache.getDefault();

    protected int indirect(int index) {
        return index + this.buffer.getInt(index);
    }

    protected int offset(int field) {
        return field < this.vtableLength ? this.buffer.getShort(this.vtableStart + field) : 0;
    }

    protected void reset(int index, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.position = index;
            this.vtableStart = index - buffer.getInt(index);
            this.vtableLength = this.buffer.getShort(this.vtableStart);
            return;
        }
        this.position = 0;
        this.vtableStart = 0;
        this.vtableLength = 0;
    }

    protected int unionStart(int offset) {
        int absoluteOffset = offset + this.position;
        return absoluteOffset + this.buffer.getInt(absoluteOffset) + 4;
    }

    protected int vectorLength(int offset) {
        int absoluteOffset = offset + this.position;
        int i = absoluteOffset + this.buffer.getInt(absoluteOffset);
        return this.buffer.getInt(i);
    }
}
