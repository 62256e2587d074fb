package unnamed;

final class StringPayload implements Typed {

    public final String value;

    private StringPayload(String value) {

        this.value = value;
    }

    public static StringPayload read(AtomReader input) {
        return new StringPayload(input.readString(input.readInt()));
    }

    @Override
    public int getType() {
        return 1852994675;
    }
}
