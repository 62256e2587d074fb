package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TagFilter<T> implements ValueSink<T> {

	public interface SelectionListener {
		void onAccepted(List<String> acceptedTags);
		void onRejected(List<String> rejectedTags);
	}

	private FilterHost<T> owner;
	private final List<String> names = new ArrayList<>();
	private SelectionListener listener;
	private T value;

	TagFilter(FilterHost<T> owner) {
		this.owner = owner;
	}

	private void notifyListener(SelectionListener listener, T value) {
		if (names.isEmpty())
			return;
		if (listener == null)
			return;
		if (value != null
			&& !isEligible(value)) {
			listener.onAccepted(names);
		}
		else {
			listener.onRejected(names);
		}
	}

	@Override
	public void setValue(T value) {
		this.value = value;
		notifyListener(listener, value);
	}

	public boolean isSelected(String name) {
		T value = this.value;
		return value != null
			&& isEligible(value)
			&& names.contains(name);
	}

	public void updateFrom(Iterable<Option> options) {
		names.clear();
		for (Option option : options) {
			if (matches(option))
				names.add(option.name);
		}
		if (names.isEmpty()) // Nothing matches: unregister from the host
			owner.removeFilter(this);
		else
			owner.addFilter(this);
		notifyListener(listener, value);
	}

	public void clearSelection() {
		if (!names.isEmpty()) {
			names.clear();
			owner.removeFilter(this);
		}
	}

	public void setListener(SelectionListener listener) {
		if (this.listener != listener) {
			this.listener = listener;
			notifyListener(listener, value);
		}
	}

	// Implemented by concrete filters
	abstract boolean matches(Option option);
	abstract boolean isEligible(T value);
}
