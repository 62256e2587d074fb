package unnamed;

import java.util.List;

public class LayerKey {
    private final List<LayerItem> items;
    private final double offset;
    private final char kind;
    private final double scale;
    private final String tag;
    private final String label;

    public LayerKey(List<LayerItem> items, char kind, double offset, double scale, String label, String tag) {
        this.items = items;
        this.kind = kind;
        this.offset = offset;
        this.scale = scale;
        this.label = label;
        this.tag = tag;
    }

    public List<LayerItem> getItems() {
        return items;
    }

    public double getScale() {
        return scale;
    }

    public static int combineHash(char kind, String tag, String label) {
        return (kind * 31 + tag.hashCode()) * 31 + label.hashCode();
    }

    @Override
    public int hashCode() {
        return combineHash(kind, tag, label);
    }
}
