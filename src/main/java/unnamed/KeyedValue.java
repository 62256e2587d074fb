package unnamed;

public class KeyedValue {
    public String key;
    public Long value;

    public KeyedValue(String key, boolean value) {
        this(key, value ? 1L : 0L);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyedValue)) {
            return false;
        }
        KeyedValue keyedValue = (KeyedValue) o;
        if (!this.key.equals(keyedValue.key)) {
            return false;
        }
        Long l = this.value;
        Long l2 = keyedValue.value;
        if (l != null) {
            return l.equals(l2);
        }
        return l2 == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = this.key.hashCode() * 31;
        Long l = this.value;
        return result + (l != null ? l.hashCode() : 0);
    }

    public KeyedValue(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
