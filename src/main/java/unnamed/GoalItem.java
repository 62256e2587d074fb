package unnamed;

/**
 * One row of the goal list on the onboarding goal page: icon, title and whether it is the chosen one.
 */
public class GoalItem {
    private int iconRes;
    private String title;
    private boolean selected;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only sets the flag. Redrawing and keeping a single chosen row are up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
