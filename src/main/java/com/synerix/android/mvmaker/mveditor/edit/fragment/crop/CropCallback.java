/*
 * Callbacks a crop screen sends to its host: playback position, ratio, rotation, flip, crop
 * changes, reset, confirm, cancel and dismiss, plus access to the preview timeline the screen
 * plays.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import com.synerix.android.media.editorbase.extradata.RatioInfo;

public interface CropCallback {
    void onPositionChanged(int posMs);
    void onStart();
    void onRatioSelected(RatioInfo info);
    void onRotate(int angleDeg);
    void onCropChanged(boolean playing, boolean trimmed, float rotation, boolean reset, String source);
    void onReset();
    void onConfirm();
    CropPreviewTimeline getPreviewTimeline();
    void onCancel();
    void onFlip(boolean vertical);
    void onDismiss();
}
