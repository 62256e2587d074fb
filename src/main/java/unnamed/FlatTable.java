package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class FlatTable extends FlatTableBase {

    public static FlatTable getRootAs(ByteBuffer _bb) {
        return getRootAsWith(_bb, new FlatTable());
    }

    public static FlatTable getRootAsWith(ByteBuffer _bb, FlatTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public FlatTable init(int _i, ByteBuffer _bb) {
        initWith(_i, _bb);
        return this;
    }

    public void initWith(int _i, ByteBuffer _bb) {
        reset(_i, _bb);
    }

    public FlatItem getVectorItem(FlatItem obj, int j) {
        int o = fieldOffset(6);
        return o != 0 ? obj.init(indirect(vectorStart(o) + j * 4), this.buffer) : null;
    }

    public int getCount() {
        int o = fieldOffset(6);
        return o != 0 ? vectorLength(o) : 0;
    }

    public int getValue() {
        int o = fieldOffset(4);
        return o != 0 ? this.buffer.getInt(o + position) : 0;
    }
}
