package unnamed;

/** One row of the training-info list: a part of the day's walk with its icon, title and minutes. */
public class TrainingStep {
    private int duration;
    private boolean active;
    private int icon;
    /**
     * Icon and title hold resource ids that the adapter passes to setImageResource and setText.
     */
    private int title;

    public void setDuration(int minutes) {
        this.duration = minutes;
    }

    /** Whether another part follows (the row draws its connector). */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIcon(int iconRes) {
        this.icon = iconRes;
    }

    public void setTitle(int titleRes) {
        this.title = titleRes;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isActive() {
        return active;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
