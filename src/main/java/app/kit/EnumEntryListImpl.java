package app.kit;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** An enum's values in order, as a read-only list (the program's EnumEntries; see Kit.entries). */
final class EnumEntryListImpl<E extends Enum<E>> extends AbstractList<E>
        implements entries.EnumEntryList<E>, RandomAccess, Serializable {

    private final E[] values;

    EnumEntryListImpl(E[] values) {
        this.values = values.clone();
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        int ordinal = ((Enum<?>) element).ordinal();
        return ordinal >= 0 && ordinal < values.length && values[ordinal] == element;
    }

    @Override
    public int indexOf(Object element) {
        return contains(element) ? ((Enum<?>) element).ordinal() : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        return indexOf(element);
    }
}
