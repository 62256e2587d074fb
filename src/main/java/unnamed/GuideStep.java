package unnamed;

/**
 * One step of a downloaded device guide (GuideManager): its number, title and the unpacked image's path.
 */
public class GuideStep {
    public final int step;
    public final String title;
    public final String imagePath;

    /**
     * All fields are final, so a step never changes after it is built.
     */
    public GuideStep(int step, String title, String imagePath) {
        this.step = step;
        this.title = title;
        this.imagePath = imagePath;
    }
}
