package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {

	protected ReadOnlyListIterator() {
		super();
	}

	/**
	 * Adding to the list is not supported.
	 *
	 * @deprecated not supported by a {@link ReadOnlyListIterator}.
	 * @throws UnsupportedOperationException always
	 */
	@Deprecated
	@Override
	public final void add(E value) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Replacing an element of the list is not supported.
	 *
	 * @deprecated not supported on a {@link ReadOnlyListIterator}.
	 * @throws UnsupportedOperationException always
	 */
	@Deprecated
	@Override
	public final void set(E value) {
		throw new UnsupportedOperationException();
	}
}
