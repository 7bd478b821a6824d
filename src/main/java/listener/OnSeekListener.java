package listener;

/**
 * Told about a timeline scroll view's seeking: a touch started or ended the seek, or the view
 * scrolled by itself. The trim and effect tracks report their touches and scrolls under the other
 * names.
 */
public interface OnSeekListener {
    default void onSeekStart() {
    }

    default void onSeekEnd() {
    }

    default void onScroll() {
    }

    default void onScrolled() {
        onScroll();
    }

    default void onSeek() {
        onScroll();
    }

    default void onTouch() {
        onSeekStart();
    }

    default void onTouchDown() {
        onSeekStart();
    }

    default void onTouched() {
        onSeekStart();
    }

    default void onUserTouch() {
        onSeekStart();
    }
}
