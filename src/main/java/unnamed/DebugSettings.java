package unnamed;

/** Developer options of a debug build (see AppConfig.debug): the workout screen's voice test button. */
public class DebugSettings {

    /**
     * Created eagerly; there is one shared instance, and showTtsTest starts off.
     */
    private static final DebugSettings INSTANCE = new DebugSettings();

    public boolean showTtsTest = false;

    public static DebugSettings get() {
        return INSTANCE;
    }
}
