package unnamed;

public class RunningAverage {
    private float sum;
    private int count;

    public void add(float value) {
        this.sum += value;
        this.count++;
        if (this.count == Integer.MAX_VALUE) {
            this.sum /= 2.0f;
            this.count /= 2;
        }
    }
}
