package x5;

/**
 * A trim container's seek listener whose implementers name the steps onScrollStart, onScroll and
 * onScrollEnd; the container's onSeekStart / onSeekEnd calls hand on to them.
 */
public interface OnSeekListener extends listener.OnSeekListener {
    @Override
    void onScroll();

    void onScrollStart();

    void onScrollEnd();

    @Override
    default void onSeekStart() {
        onScrollStart();
    }

    @Override
    default void onSeekEnd() {
        onScrollEnd();
    }
}
