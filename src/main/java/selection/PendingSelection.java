package selection;

/**
 * A list item tapped before its resource was on the device: the adapter it was tapped in, the item
 * and its position. When the item's download reports done, it is applied only if this is still the
 * adapter's pending selection at that position (a later tap replaces it).
 */
public final class PendingSelection {
    public final Object adapter;
    public final Object item;
    public final int position;

    public PendingSelection(Object adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
