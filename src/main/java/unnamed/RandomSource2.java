/*
 * One process-wide Random without a fixed seed, shared by all callers.
 */
package unnamed;

import java.util.Random;

/** One shared Random for generated records. */
public class RandomSource2 {
    private static final RandomSource2 INSTANCE = new RandomSource2();
    private final Random random = new Random();

    public static RandomSource2 getInstance() {
        return INSTANCE;
    }

    /**
     * bound must be positive; the result lies in [0, bound).
     */
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
