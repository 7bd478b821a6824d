/*
 * For any kind other than 0, records the ExoPlaybackException given at construction on a
 * FolderPickerViewModel listener. Kind 0 only checks that the listener is a non-null BaseVfx.
 */
package app.playback.events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

public final class PlaybackErrorSetter implements util.MattingControllerModule {

    public final int kind;
    public final PlaybackException error;

    public PlaybackErrorSetter(CutRectCallback cutRectCallback, ExoPlaybackException exoPlaybackException, int kind) {
        this.kind = kind;
        this.error = exoPlaybackException;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseVfx listener = (BaseVfx) obj;
                listener.getClass();
                return;
            }
            default: {
                FolderPickerViewModel listener2 = (FolderPickerViewModel) ((BaseVfx) obj);
                // Overwrites any earlier error, so the listener keeps only the latest one. A
                // BaseVfx that is not a FolderPickerViewModel throws ClassCastException.
                listener2.playbackError = this.error;
                return;
            }
        }
    }
}
