package com.synerix.android.mvmaker.mveditor.edit;

/**
 * Edit event: the audio tracks changed (a clip was deleted or moved to another track), so views
 * that show them lay them out again. refresh says whether the track views are rebuilt.
 */
public final class AudioTrackRefreshEvent implements EditEvent {
    public final boolean refresh;

    public AudioTrackRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
