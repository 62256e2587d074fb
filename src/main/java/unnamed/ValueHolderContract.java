package unnamed;

/** Holds an int value until released. */
interface ValueHolderContract {
    void release();

    int getValue();
}
