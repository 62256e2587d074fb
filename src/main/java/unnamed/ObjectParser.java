package unnamed;

import java.io.EOFException;

class ObjectParser {
    static JsonReader.JsonNames NAMES = JsonReader.JsonNames.of("nm", "ind", "ks", "hd");

    static DayEntry parseObject(JsonReader reader, ParseContext parseContext) throws EOFException, ParseException {
        String name = null;
        int index = 0;
        ParsedValue value = null;
        boolean hasHd = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    value = ValueParser.parseValue(reader, parseContext);
                    break;
                case 3:
                    hasHd = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new DayEntry(name, index, value, hasHd);
    }
}
