package unnamed;

/** Null and equality checks of Kotlin-compiled code (as kotlin.jvm.internal.Intrinsics). */
public class Preconditions {

    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new IllegalStateException(message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
