/*
 * Gathers step-detector diagnostics into one shared Stats object under the class lock. addPeak
 * adds each peak, hasStats turns true once 100 peaks are in, and getStats hands the batch over and
 * starts an empty one.
 */
package unnamed;

import java.util.Locale;

/** Diagnostics of the accelerometer step detector (StepData), read and cleared by the counter's log. */
public class StepStatisticsHelper {
    private static final int REPORT_EVERY = 100;
    private static Stats current = new Stats();

    public static synchronized boolean hasStats() {
        return current.peaks >= REPORT_EVERY;
    }

    /**
     * Swapping in a new Stats inside the lock puts each peak in exactly one reported batch.
     */
    public static synchronized Stats getStats() {
        Stats stats = current;
        current = new Stats();
        return stats;
    }

    /** One peak of the acceleration magnitude: its swing, the time since the last step and whether it counted. */
    static synchronized void addPeak(float swing, long interval, float threshold, boolean counted) {
        Stats stats = current;
        stats.peaks++;
        stats.swingSum += swing;
        // Amplitude is the running mean of all swings: swings 2 and 4 give 3.
        stats.amplitude = stats.swingSum / stats.peaks;
        // The buckets are tried in this order, so with threshold 2 a swing of 13 is a spike even
        // at a 100 ms interval. Only swings from 2 to 12 are sorted by interval.
        if (swing > threshold * 6) {
            stats.spikeCount++;
        } else if (swing < threshold) {
            stats.flatCount++;
        } else if (interval > 0 && interval < 250) {
            stats.fastCount++;
        } else if (interval > 2000) {
            stats.slowCount++;
        } else {
            stats.regularCount++;
        }
        // Jitter is counted apart from the buckets, so one peak can be both fast and jitter.
        if (interval > 0 && interval < 120) {
            stats.jitterCount++;
        }
        if (counted) {
            stats.count++;
            if (interval >= 250 && interval <= 1000) {
                stats.pairCount++;
            }
        }
    }

    public static class Stats {
        public int count, spikeCount, regularCount, pairCount, fastCount, slowCount, flatCount, jitterCount;
        public float amplitude;
        int peaks;
        float swingSum;

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "steps %d peaks %d amp %.2f spike %d regular %d pair %d fast %d slow %d flat %d jitter %d",
                    count, peaks, amplitude, spikeCount, regularCount, pairCount, fastCount, slowCount, flatCount, jitterCount);
        }
    }
}
