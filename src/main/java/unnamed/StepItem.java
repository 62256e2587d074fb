package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One warm-up exercise of the catalog: title, icon asset, seconds, spoken text and its picture frames. */
public class StepItem {
    public final String title;
    public final String iconKey;
    public final int seconds;
    public final String message;
    public final List<String> images;

    public StepItem(String title, String iconKey, int seconds, String message, List<String> images) {
        this.title = title;
        this.iconKey = iconKey;
        this.seconds = seconds;
        this.message = message;
        // A null list becomes an empty one, so getImageUrls never returns null; a given list is
        // stored as passed.
        this.images = images == null ? new ArrayList<>() : images;
    }

    public Collection<String> getImageUrls() {
        return images;
    }
}
