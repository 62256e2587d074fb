package unnamed;

import java.util.Random;

/** Seeded random numbers in a range [from, until). */
public class RandomSource {

    private final Random random;

    /**
     * The same seed always yields the same sequence.
     */
    RandomSource(long seed) {
        random = new Random(seed);
    }

    public int nextInt(int from, int until) {
        // from is inclusive and until exclusive, so (3, 7) gives 3 to 6. until - from has to fit
        // in an int.
        if (until <= from) throw new IllegalArgumentException("empty range " + from + ".." + until);
        return from + random.nextInt(until - from);
    }
}
