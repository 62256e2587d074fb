package unnamed;

public class NonNullStringValue implements StringSupplier {
    private final String text;
    private final int mode;

    NonNullStringValue(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    private void requireValue() {
        if (text == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
    }
    @Override
    public String getValue() {
        if (mode == 0) {
            return "";
        }
        requireValue();
        return text;
    }
}
