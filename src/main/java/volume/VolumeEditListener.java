package volume;

import com.synerix.android.media.editorbase.base.VolumeInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

/**
 * What the volume panel (VolumeBottomDialog) tells the clip it edits: each change to preview, the
 * confirm/cancel/mute taps, the restore on cancel and "apply to all"; it is also the panel's
 * dismiss listener.
 */
public interface VolumeEditListener extends DialogCallback {

    /** The panel was confirmed; [confirmed] is false when it closed without a confirm tap. */
    void onVolumeConfirm(boolean confirmed);

    /** The panel was cancelled: the clip leaves its edit state. */
    void onVolumeReset();

    /** The mute button was tapped. */
    void onVolumeMute();

    /** Puts [volumeInfo] (the copy taken when the panel opened) back on the clip. */
    void restore(VolumeInfo volumeInfo);

    /** [volumeInfo] changed (volume, mute or fades): preview it on the clip. */
    void onVolumeChanged(VolumeInfo volumeInfo, boolean isMoved);

    /** "Apply to all": gives every clip of the track [volumeInfo]. */
    void applyVolumeToAll(VolumeInfo volumeInfo);

    /** A confirm through the dismiss listener is the panel's confirm. */
    @Override
    default void onConfirm() {
        onVolumeConfirm(true);
    }
}
