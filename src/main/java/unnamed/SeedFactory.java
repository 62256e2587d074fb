package unnamed;

/** Makes a RandomSource from a seed. */
public class SeedFactory {

    /**
     * Returns a new RandomSource on every call, even for a repeated seed.
     */
    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }
}
