package app.click;

/** A holder of a consumable object.
 *
 * @param <T> The object type
 */
public final class ConsumableHolder<T> {

    public final T payload;


    /**
     * Starts false; callers mark it once the payload is handled, so repeats can be skipped.
     */
    public boolean consumed;

    public ConsumableHolder(T payload) {
        this.payload = payload;
    }
}
