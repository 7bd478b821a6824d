package seek;

/**
 * A scroll view's seek listener whose implementers name the three steps refresh (the view
 * scrolled: follow it), release (a touch started the seek: stop playback) and prepare (the seek
 * ended). The view's own calls (onSeekStart, onScroll, onSeekEnd) hand on to them.
 */
public interface OnSeekListener extends listener.OnSeekListener {
    void refresh();

    void prepare();

    void release();

    @Override
    default void onSeekStart() {
        release();
    }

    @Override
    default void onScroll() {
        refresh();
    }

    @Override
    default void onSeekEnd() {
        prepare();
    }
}
