package unnamed;

public final class RangeKey {
    private final int start;
    private final int end;
    private final String label;
    
    public RangeKey(int start, int end, String label) {
        Preconditions.checkNotNullParameter(label, StringDecryptor.decrypt("", ""));
        this.start = start;
        this.end = end;
        this.label = label;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeKey)) {
            return false;
        }
        RangeKey that = (RangeKey) other;
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return Preconditions.areEqual(this.label, that.label);
    }
    
    @Override
    public int hashCode() {
        return (((this.start * 31) + this.end) * 31) + this.label.hashCode();
    }
    
    @Override
    public String toString() {
        return StringDecryptor.decrypt("", "") + this.start + StringDecryptor.decrypt("", "") + this.end + StringDecryptor.decrypt("", "") + this.label + ')';
    }
}
