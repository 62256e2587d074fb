package unnamed;

import android.graphics.drawable.Drawable;

/** One row of a settings / profile / share list: its view type (layout), its ItemType ordinal and what it shows. */
public class ListItem {

    /**
     * A plain mutable holder. The adapter reads rows when it binds them, so a setter shows only
     * after the adapter is told that the row changed. viewType is returned as the RecyclerView
     * view type by ItemAdapter.getItemViewType.
     */
    private int viewType;
    /**
     * -1 means no ItemType; ItemType.fromOrdinal maps it to UNTRACKED, so such a row is not
     * logged.
     */
    private int itemType = -1;
    private int id;
    private int iconRes;
    private Drawable iconDrawable;
    private String title;
    private String description;
    private String secondaryText;
    private int height;
    private boolean checked;
    /**
     * MenuDialogs.showDropDownMenu shows nothing for a null array.
     */
    private String[] options;
    /**
     * Index into options. In MenuDialogs.showDropDownMenu, an index outside the array leaves no
     * option checked.
     */
    private int selectedIndex;
    private boolean explicitSelection;
    private int progress;
    /**
     * Because 0 means the layout's own colour, a fully transparent colour (0x00000000) cannot be
     * asked for through this field.
     */
    private int backgroundColor;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /** The ItemType ordinal of the row (-1: none). */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /** The view id of the chosen control (radio row). */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The value shown at the end of the row (or the text of a text row). */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The line under the title. */
    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    /** Row height in dp (0: the layout's own). */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** Whether the selected option was chosen by the user (not a default). */
    public boolean isExplicitSelection() {
        return explicitSelection;
    }

    public void setExplicitSelection(boolean explicitSelection) {
        this.explicitSelection = explicitSelection;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** Background colour of the row (0: the layout's own). */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
