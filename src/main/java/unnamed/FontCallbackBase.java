package unnamed;

/** Base of a font load callback. */
public abstract class FontCallbackBase {
}
