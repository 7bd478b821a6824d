package playback;

/**
 * A track layout's seek listener whose implementers name the steps refreshPlaybackState (the
 * layout scrolled: show and seek to its time), syncPlayerState (a touch started the seek: pause)
 * and applyTrimToClip (the seek ended). The layout's calls hand on to them.
 */
public interface OnSeekListener extends listener.OnSeekListener {
    void refreshPlaybackState();

    void syncPlayerState();

    void applyTrimToClip();

    @Override
    default void onSeekStart() {
        syncPlayerState();
    }

    @Override
    default void onScroll() {
        refreshPlaybackState();
    }

    @Override
    default void onSeekEnd() {
        applyTrimToClip();
    }
}
