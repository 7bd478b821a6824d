package copy;

/**
 * Implementations must return a copy that shares no mutable state with the source.
 */
public interface Copyable<T> {

    /**
     * Make a deep copy of this object.
     *
     * @return the copy
     */

    public T deepCopy();
}
