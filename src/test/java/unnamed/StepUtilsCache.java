package unnamed;

import java.lang.reflect.Field;

/** StepUtils keeps its preferences cache in a static (weak) reference, which outlives a test's application. */
public final class StepUtilsCache {

    private StepUtilsCache() {
    }

    /**
     * The field is cleared by reflection. Renaming cachedPrefsRef in StepUtils makes this throw
     * NoSuchFieldException.
     */
    public static void drop() throws Exception {
        Field cache = StepUtils.class.getDeclaredField("cachedPrefsRef");
        cache.setAccessible(true);
        cache.set(null, null);
    }
}
