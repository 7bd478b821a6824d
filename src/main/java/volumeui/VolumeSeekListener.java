package volumeui;

import android.widget.SeekBar;

import com.synerix.android.media.editorbase.base.VolumeInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog;

/**
 * The volume panel's fade bars; kind 0 = fade in (startSeekBar), 1 = fade out (endSeekBar). The
 * bar's percent becomes a fade length (VolumeBottomDialog.percentToTime).
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final VolumeBottomDialog dialog;
    private final int kind;

    public VolumeSeekListener(VolumeBottomDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        VolumeInfo info = dialog.volumeInfo;
        long durationUs = dialog.percentToTime(progress);
        if (kind == 0) {
            info.setFadeInDurationUs(durationUs);
            VolumeBottomDialog.Companion.setDurationText(dialog.getBinding().startTimeText, durationUs);
        } else {
            info.setFadeOutDurationUs(durationUs);
            VolumeBottomDialog.Companion.setDurationText(dialog.getBinding().endTimeText, durationUs);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The clip previews the new fade once the bar is let go.
        dialog.listener.onVolumeChanged(dialog.volumeInfo, true);
    }
}
