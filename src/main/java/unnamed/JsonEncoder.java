package unnamed;

import org.json.JSONObject;

/** Encodes a value as a JSON string literal. */
public class JsonEncoder {

    public String encode(String value) {
        // Adds the surrounding quotes and escapes quotes, backslashes and control characters.
        return JSONObject.quote(value);
    }
}
