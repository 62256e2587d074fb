package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

public class LayerParser {
    private static final JsonReader.Options layerNameOptions = JsonReader.Options.a("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    private static final JsonReader.Options keyNameOptions = JsonReader.Options.a("k");

    private static boolean isDefaultTransform(PointFAnimatableValue anchorPoint) {
        return anchorPoint == null || (anchorPoint.c() && ((PointF) ((Keyframe) anchorPoint.b().get(0)).b).equals(0.0f, 0.0f));
    }

    private static boolean isDefaultPosition(PathKeyframes<PointF, PointF> position) {
        return position == null || (!(position instanceof PathShape) && position.c() && ((PointF) ((Keyframe) position.b().get(0)).b).equals(0.0f, 0.0f));
    }

    private static boolean isDefaultOpacity(FloatKeyframes opacity) {
        return opacity == null || (opacity.c() && ((Float) ((Keyframe) opacity.b().get(0)).b).floatValue() == 0.0f);
    }

    private static boolean isDefaultScale(ScaleKeyframes scale) {
        return scale == null || (scale.c() && ((Vec2) ((Keyframe) scale.b().get(0)).b).a(1.0f, 1.0f));
    }

    private static boolean isDefaultRotation(FloatKeyframes rotation) {
        return rotation == null || (rotation.c() && ((Float) ((Keyframe) rotation.b().get(0)).b).floatValue() == 0.0f);
    }

    private static boolean isDefaultStartOpacity(FloatKeyframes startOpacity) {
        return startOpacity == null || (startOpacity.c() && ((Float) ((Keyframe) startOpacity.b().get(0)).b).floatValue() == 0.0f);
    }

    public static LayerData parseLayer(JsonReader reader, ParseContext context) throws EOFException, ParseException {
        PointFAnimatableValue anchorPoint = null;
        PathKeyframes<PointF, PointF> position = null;
        ScaleKeyframes scale = null;
        FloatKeyframes rotation = null;
        FloatKeyframes skew = null;
        FloatKeyframes skewAxis = null;
        TextKeyframes opacity = null;
        FloatKeyframes startOpacity = null;
        FloatKeyframes endOpacity = null;
        boolean isObject = reader.s() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.c();
        }
        while (reader.i()) {
            switch (reader.u(layerNameOptions)) {
                case 0:
                    reader.c();
                    while (reader.i()) {
                        if (reader.u(keyNameOptions) != 0) {
                            reader.w();
                            reader.x();
                        } else {
                            anchorPoint = KeyframeReader.a(reader, context);
                        }
                    }
                    reader.f();
                    break;
                case 1:
                    position = KeyframeReader.b(reader, context);
                    break;
                case 2:
                    scale = ValueParser.createBufferSource(reader, context);
                    break;
                case 3:
                    context.a("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = ValueParser.createSource(reader, context, false);
                    if (rotation.b().isEmpty()) {
                        rotation.b().add(new Keyframe(context, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(context.f())));
                    } else if (((Keyframe) rotation.b().get(0)).b == null) {
                        rotation.b().set(0, new Keyframe(context, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(context.f())));
                    }
                    break;
                case 5:
                    opacity = ValueParser.createSimpleSource(reader, context);
                    break;
                case 6:
                    startOpacity = ValueParser.createSource(reader, context, false);
                    break;
                case 7:
                    endOpacity = ValueParser.createSource(reader, context, false);
                    break;
                case 8:
                    skew = ValueParser.createSource(reader, context, false);
                    break;
                case 9:
                    skewAxis = ValueParser.createSource(reader, context, false);
                    break;
                default:
                    reader.w();
                    reader.x();
                    break;
            }
        }
        if (isObject) {
            reader.f();
        }
        return new LayerData(
            isDefaultTransform(anchorPoint) ? null : anchorPoint, isDefaultPosition(position) ? null : position, isDefaultScale(scale) ? null : scale, isDefaultOpacity(rotation) ? null : rotation, opacity, startOpacity, endOpacity, isDefaultStartOpacity(skew) ? null : skew, isDefaultRotation(skewAxis) ? null : skewAxis);
    }
}
