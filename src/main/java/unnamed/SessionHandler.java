package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;

public interface SessionHandler {

    void process(Session session, TrackOutput output, IdGenerator idGenerator);

    void parse(AtomReader reader, int containerSize) throws ParseException;;

    void release();

    public final class Frame {

        public final int code;

        public final String label;
        public final List<DataChunk> entries;
        public final byte[] body;

        public Frame(
                int code, String label, List<DataChunk> entries, byte[] body) {
            this.code = code;
            this.label = label;
            List<DataChunk> entryList;
            if (entries == null) {
                entryList = Collections.emptyList();
            } else {
                entryList = Collections.unmodifiableList(entries);
            }

            this.entries = entryList;
            this.body = body;
        }
    }

    public interface HandlerFactory {
        SessionHandler create(int type, Frame frame);

        SparseArray<SessionHandler> getHandlers();
    }

    public final class DataChunk {

        public final int version;

        public final String name;

        public final byte[] data;


        public DataChunk(String name, int version, byte[] data) {
            this.name = name;
            this.version = version;
            this.data = data;
        }
    }

    public final class IdGenerator {

        private final String prefix;
        private final int start;
        private final int step;
        private String idString;
        private int current;


        public IdGenerator(int start, int step) {
            this(Integer.MIN_VALUE, start, step);
        }

        public IdGenerator(int prefix, int start, int step) {
            this.prefix = prefix != Integer.MIN_VALUE ? prefix + "/" : "";
            this.start = start;
            this.step = step;
            this.current = Integer.MIN_VALUE;
            this.idString = "";
        }

        public void generateNewId() {
            this.current = this.current == Integer.MIN_VALUE ? this.start : this.current + this.step;
            this.idString = this.prefix + this.current;
        }

        public String getId() {
            this.checkGenerated();
            return this.idString;
        }

        public int getNumericId() {
            this.checkGenerated();
            return this.current;
        }

        private void checkGenerated() {
            if (this.current == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }

    }

}
