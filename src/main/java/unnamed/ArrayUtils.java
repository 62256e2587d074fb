package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

final class ArrayUtils {
    static <T> T[] copyRange(Object[] source, int from, int to, T[] template) {
        return Arrays.copyOfRange(source, from, to, (Class<? extends T[]>) template.getClass());
    }

    static <T> T[] newArrayLike(T[] template, int length) {
        return (T[]) Array.newInstance(template.getClass().getComponentType(), length);
    }
}
