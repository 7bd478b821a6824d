package volumeui;

import android.view.View;

import com.synerix.android.media.editorbase.base.VolumeInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog;

/**
 * The volume panel's buttons; kind 0 = confirm (iconEnd), 1 = cancel (iconStart), 2 = mute
 * (iconCenter).
 */
public final class VolumeClickListener implements View.OnClickListener {

    private final VolumeBottomDialog dialog;
    private final int kind;

    public VolumeClickListener(VolumeBottomDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        VolumeBottomDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                // The edits stay; the dismiss listener hears of the close.
                dialog.listener.onVolumeConfirm(true);
                dialog.dismissAllowingStateLoss();
                break;
            case 1:
                // The copy taken when the panel opened goes back on the clip.
                dialog.listener.restore(dialog.getBackupInfo());
                dialog.listener.onVolumeReset();
                dialog.dismissAllowingStateLoss();
                break;
            default: {
                VolumeInfo info = dialog.volumeInfo;
                info.updateMute(!info.isMuted());
                dialog.updateViews(info);
                dialog.listener.onVolumeMute();
                dialog.listener.onVolumeChanged(info, false);
                break;
            }
        }
    }
}
