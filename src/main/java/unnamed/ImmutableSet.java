package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    
    /** Returns a list view of this set, creating and caching it on first use. */
    @SuppressWarnings("unchecked")
    @Override
    public ImmutableList<E> asList() {
        ImmutableList<E> list = asListCache;
        return (list == null) ? (asListCache = createAsList()) : list;
    }
    
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ImmutableSet
                && isHashCodeFast()
                && ((ImmutableSet<?>) object).isHashCodeFast()
                && hashCode() != object.hashCode()) {
            return false;
        } else {
            return Sets.equalsImpl(this, object);
        }
    }
    
    private transient ImmutableList<E> asListCache;
    
    @Override
    public abstract UnmodifiableIterator<E> iterator();
    
    @Override
    public int hashCode() {
        return Sets.hashCodeImpl(this);
    }
    
    
    /**
     * Creates the {@link ImmutableList} returned by {@link #asList}.
     */
    ImmutableList<E> createAsList() {
        return ImmutableList.asImmutableList(toArray());
    }
    
    /*
     * Whether hashCode() is cheap enough to compare hash codes before a full equality check.
     * Always false unless overridden.
     */
    boolean isHashCodeFast() {
        return false;
    }
    
    private static final int MAX_TABLE_SIZE = 1 << 30;
    
    private static final int CUTOFF = 751619276;
    
    private static final double DESIRED_LOAD_FACTOR = 0.7;
    
    /** Returns an array size suitable for a {@link RegularImmutableSet}. */
    static int chooseTableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < CUTOFF) {
            // round up to next power of 2
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * DESIRED_LOAD_FACTOR < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        
        // The table can't be completely full or we'll get infinite reprobes
        Preconditions2.checkArgument(setSize < MAX_TABLE_SIZE, ("collection too large"));
        return MAX_TABLE_SIZE;
    }
    
    private static <E> ImmutableSet<E> construct(int n, Object... elements) {
        switch (n) {
            case 0:
                return empty();
            case 1:
                @SuppressWarnings("unchecked") // safe; elements contains only E's
                E elem = (E) elements[0];
                Objects.requireNonNull(elem);
                return singleton(elem);
            default:
                break;
        }
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;
        for (int i = 0; i < n; i++) {
            Object element = NullChecker.checkElementNotNull(elements[i], i);
            int hash = element.hashCode();
            for (int j = Hashing.smear(hash); ; j++) {
                int index = j & mask;
                Object value = table[index];
                if (value == null) {
                    // Came to an empty slot.  Put the element here.
                    elements[uniques++] = element;
                    table[index] = element;
                    hashCode += hash;
                    break;
                } else if (value.equals(element)) {
                    break;
                }
            }
        }
        Arrays.fill(elements, uniques, n, null);
        if (uniques == 1) {
            // There is only one element or elements are all duplicates
            @SuppressWarnings("unchecked") // we are careful to only pass in E
            E element = (E) elements[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableSet<E>(element);
        } else if (chooseTableSize(uniques) < tableSize / 2) {
            // Resize the table when the array includes too many duplicates.
            return construct(uniques, elements);
        } else {
            Object[] uniqueElements =
                    shouldTrim(uniques, elements.length) ? Arrays.copyOf(elements, uniques) : elements;
            return new RegularImmutableSet<E>(uniqueElements, hashCode, table, mask, uniques);
        }
    }
    
    /**
     * Returns an {@code ImmutableSet} containing the given elements, in order.
     *
     * <p>If {@code collection} is already a non-partial {@code ImmutableSet} that is not a
     * {@link SortedSet}, it is returned as is.
     */
    public static <E> ImmutableSet<E> copyOf(Collection<? extends E> collection) {
        if (collection instanceof ImmutableSet && !(collection instanceof SortedSet)) {
            @SuppressWarnings("unchecked")
            ImmutableSet<E> set = (ImmutableSet<E>) collection;
            if (!set.isPartial()) {
                return set;
            }
        }
        Object[] array = collection.toArray();
        return construct(array.length, array);
    }
    
    /**
     * Returns an {@code ImmutableSet} containing the given elements, in order.
     */
    public static <E> ImmutableSet<E> ofArray(E[] elements) {
        switch (elements.length) {
            case 0:
                return empty();
            case 1:
                return singleton(elements[0]);
            default:
                return construct(elements.length, elements.clone());
        }
    }
    
    public static class Builder<E> extends ImmutableCollection.BaseBuilder<E> {
        
        Object[] elements;
        
        private int hashCodeSum;
        
        /**
         * Creates a new builder.
         */
        public Builder() {
            super(4);
        }
        
        // Inserts into the hash table unless an equal element is already present.
        private void addDeduping(E element) {
            Objects.requireNonNull(this.elements);
            int mask = this.elements.length - 1;
            int hash = element.hashCode();
            int index = Hashing.smear(hash);
            while (true) {
                index &= mask;
                Object[] table = this.elements;
                Object previous = table[index];
                if (previous == null) {
                    table[index] = element;
                    hashCodeSum += hash;
                    super.addElement(element);
                    return;
                }
                if (previous.equals(element)) {
                    return;
                }
                index++;
            }
        }
        
        @Override
        public Builder<E> add(E element) {
            Preconditions2.checkNotNull(element);
            if (elements != null && chooseTableSize(size) <= elements.length) {
                addDeduping(element);
                return this;
            }
            elements = null;
            super.addElement(element);
            return this;
        }
        
        /** Adds each of the given elements to the {@code ImmutableSet}. */
        public Builder<E> addAll(E... newElements) {
            if (elements != null) {
                for (E element : newElements) {
                    add(element);
                }
            } else {
                super.addElements(newElements);
            }
            return this;
        }
        
        /** Add each element of {@code elements} to the {@code ImmutableSet}. */
        public Builder<E> addIterable(Iterable<? extends E> iterable) {
            Preconditions2.checkNotNull(iterable);
            if (elements != null) {
                for (E element : iterable) {
                    add(element);
                }
            } else {
                super.addAllIterable(iterable);
            }
            return this;
        }
        
        /**
         * Returns a newly-created {@code ImmutableSet} based on the contents of the {@code Builder}.
         */
        @SuppressWarnings("unchecked")
        public ImmutableSet<E> build() {
            switch (size) {
                case 0:
                    return empty();
                case 1:
                    Object onlyElement = contents[0];
                    Objects.requireNonNull(onlyElement);
                    return singleton((E) onlyElement);
                default:
                    ImmutableSet<E> result;
                    if (elements != null && chooseTableSize(size) == elements.length) {
                        result = new RegularImmutableSet<>(
                                shouldTrim(size, contents.length) ? Arrays.copyOf(contents, size) : contents,
                                hashCodeSum,
                                elements,
                                elements.length - 1,
                                size);
                    } else {
                        result = construct(size, contents);
                        // construct will have trimmed contents if applicable
                        size = result.size();
                    }
                    forceCopy = true;
                    elements = null;
                    return result;
            }
        }
    }
    
    private static class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0;
        
        final Object[] elements;
        
        SerializedForm(Object[] elements) {
            this.elements = elements;
        }
        
        Object readResolve() {
            return ofArray(elements);
        }
    }
    
    
    @Override
    Object writeReplace() {
        return new SerializedForm(toArray());
    }
    
    
    public static <E> ImmutableSet<E> empty() {
        return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
    }
    
    public static <E> ImmutableSet<E> singleton(E element) {
        return new SingletonImmutableSet<E>(element);
    }
    
    public static <E> ImmutableSet<E> ofTwo(E e1, E e2) {
        return construct(2, e1, e2);
    }
    
    public static <E> ImmutableSet<E> ofThree(E e1, E e2, E e3) {
        return construct(3, e1, e2, e3);
    }
    
    public static <E> ImmutableSet<E> ofFive(E e1, E e2, E e3, E e4, E e5) {
        return construct(5, e1, e2, e3, e4, e5);
    }
    
    
    private static boolean shouldTrim(int size, int arrayLength) {
        return size < (arrayLength >> 1) + (arrayLength >> 2);
    }
    
    ImmutableSet() {
    }
    
}
