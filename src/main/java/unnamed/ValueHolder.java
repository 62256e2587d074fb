package unnamed;

final class ValueHolder implements ValueHolderContract {

	private final int value;

	public ValueHolder(int value) {
		this.value = value;
	}

	@Override
	public void release() {
	}

	@Override
	public int getValue() {
		return value;
	}
}
