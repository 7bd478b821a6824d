package listener;

/**
 * Asked after each timeline scroll (TrackView.syncRangeSliders): returns true to stop the
 * callbacks after it from being asked.
 */
public interface ScrollCallback {
    boolean test();
}
