package unnamed;

/** An item of a LayerKey. */
public class LayerItem {
}
