package unnamed;

interface Typed {
    int getType();
}
