package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface MediaSource extends Closeable {

    String getTitle();

    String getUri();

    boolean isSeekable();

    InputStream openStream() throws IOException;
}
