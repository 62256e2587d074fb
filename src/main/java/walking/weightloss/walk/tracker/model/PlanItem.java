package walking.weightloss.walk.tracker.model;

/** One training level of the level picker: title, description, level icon and the background shown when chosen. */
public class PlanItem {
    /**
     * All four values are resource ids, fixed at construction. Nothing here checks them.
     */
    private final int titleRes;
    private final int descriptionRes;
    private final int levelIconRes;
    private final int selectedBgRes;

    public PlanItem(int titleRes, int descriptionRes, int levelIconRes, int selectedBgRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.levelIconRes = levelIconRes;
        this.selectedBgRes = selectedBgRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getLevelIconRes() {
        return levelIconRes;
    }

    public int getSelectedBgRes() {
        return selectedBgRes;
    }
}
