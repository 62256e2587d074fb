package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RetryResponse {

    public abstract long getNextRequestWaitMillis();

    static RetryResponse create(long nextRequestWaitMillis) {
        return new RetryResponseImpl(nextRequestWaitMillis);
    }

    public static RetryResponse parse(Reader reader) throws IOException {
        JsonReader reader2 = new JsonReader(reader);
        try {
            reader2.beginObject();
            while (reader2.hasNext()) {
                String name = reader2.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    if (reader2.peek() == JsonToken.STRING) {
                        return create(Long.parseLong(reader2.nextString()));
                    }
                    return create(reader2.nextLong());
                }
                reader2.skipValue();
            }

            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            reader2.close();
        }

    }
}
