package unnamed;

/** One weekday row of the reminder day picker: its label, whether it is checked, and the two check-box icons. */
public class DayItem {

    public final String label;
    public boolean checked;
    public int checkedIconRes;
    public int uncheckedIconRes;

    /**
     * Icons are set separately through setIcons().
     */
    public DayItem(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    /**
     * Both icon resources stay 0 until this is called.
     */
    public void setIcons(int checkedRes, int uncheckedRes) {
        this.checkedIconRes = checkedRes;
        this.uncheckedIconRes = uncheckedRes;
    }
}
