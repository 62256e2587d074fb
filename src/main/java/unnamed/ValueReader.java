package unnamed;

import java.io.EOFException;
import java.util.List;

public class ValueReader {

    private static <T> List<Keyframe<T>> loadListWithScale(JsonReader reader, float scale, ParseContext context, ExtractorFactory<T> parser) throws EOFException, ParseException {
        return ExtractorUtil2.parseKeyframes(reader, context, scale, parser, false);
    }

    private static <T> List<Keyframe<T>> loadList(JsonReader reader, ParseContext context, ExtractorFactory<T> parser) throws EOFException, ParseException {
        return ExtractorUtil2.parseKeyframes(reader, context, 1.0F, parser, false);
    }

    static ColorKeyframes createGroupSource(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        return new ColorKeyframes(loadList(reader, context, ColorParser.INSTANCE));
    }

    static IntegerKeyframes createQueueSource(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        return new IntegerKeyframes(loadList(reader, context, IntegerParser.INSTANCE));
    }

    public static FloatKeyframes createDefaultSource(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        return createSource(reader, context, true);
    }

    public static FloatKeyframes createSource(JsonReader reader, ParseContext context, boolean scaleDp) throws EOFException, ParseException {
        return new FloatKeyframes(loadListWithScale(reader, scaleDp ? DisplayUtils.dpScale() : 1.0F, context, FloatParser.INSTANCE));
    }

    static IndexedKeyframes createIndexedSource(JsonReader reader, ParseContext context, int scale) throws EOFException, ParseException {
        return new IndexedKeyframes(loadList(reader, context, new IndexedValueParser(scale)));
    }

    static TextKeyframes createSimpleSource(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        return new TextKeyframes(loadList(reader, context, TextParser.INSTANCE));
    }

    static PointKeyframeAnimator createSourceWithSecondary(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        return new PointKeyframeAnimator(ExtractorUtil2.parseKeyframes(reader, context, DisplayUtils.dpScale(), PointParser.INSTANCE, true));
    }

    static ScaleKeyframes createBufferSource(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        return new ScaleKeyframes(loadList(reader, context, ScaleParser.INSTANCE));
    }

    static ParsedValue createHandleSource(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        return new ParsedValue(loadListWithScale(reader, DisplayUtils.dpScale(), context, ParsedValueParser.INSTANCE));
    }
}
