/*
 * Handles the confirm and cancel callbacks of a sticker picker on the cover editor. On confirm,
 * unless the host reports its sticker limit for the project, it pauses playback and adds an
 * animated sticker spanning the whole project. It places the sticker at a position taken from the
 * host's list of beat positions, stacks it above earlier stickers and binds the picked data to it.
 * It then selects the sticker in the draw-rect controller and opens the crop page for the picked
 * image. Cancel only switches the draw-rect controller's mode to -1.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import android.graphics.PointF;

import app.databinding.VideoEditBinding;
import app.sticker2.CustomSticker;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerCropActivity;

import core.BeatPosition;
import core.Lazy;
import stickerpanel.StickerListener;

import java.util.List;

public final class CoverStickerConfirmListener implements StickerListener {

    public final CoverBottomDialogController stickerHost;
    public final MediaEditProject mediaClip;

    public CoverStickerConfirmListener(CoverBottomDialogController stickerHost, MediaEditProject mediaClip) {
        this.stickerHost = stickerHost;
        this.mediaClip = mediaClip;
    }

    @Override
    public final void onStickerConfirm(CustomSticker sticker, String channelFrom, long timestampMs) {
        Intrinsics.checkNotNullParameter(channelFrom, "channelFrom");
        // Checked before anything else, so at the limit nothing is added, not even for a null
        // sticker.
        if (stickerHost.isStickerLimitReached(mediaClip)) {
            return;
        }

        if (sticker != null) {
            // Playback is paused before the timeline is edited.
            StreamingContextController.pauseTimeline();

            // The sticker starts at 0 and lasts the whole project duration in microseconds.
            NvsTimelineAnimatedSticker nvsSticker = mediaClip.addAnimatedSticker(
                    0L,
                    mediaClip.getDurationUs(),
                    sticker.templateUuid,
                    sticker.targetImagePath
            );
            // A null result means the sticker was not created; nothing is positioned, bound or
            // selected then.
            if (nvsSticker == null) {
                return;
            }

            PointF position = computeStickerPosition(sticker);
            nvsSticker.translateAnimatedSticker(position);
            // The shared counter is incremented for each sticker, so each new one gets a higher z
            // value than the ones added before it.
            nvsSticker.setZValue(stickerHost.scaleFactor.incrementAndGet());

            mediaClip.bindStickerData(nvsSticker, sticker);

            DrawRectHandler2 controller = stickerHost.drawRectController;
            // Mode 1 is set before selecting, so the new sticker is shown as the selected object.
            controller.setMode(1);
            controller.selectObject(nvsSticker);

            m_2.j0("ve_3_13_cover_sticker_confirm");
            // The picked picture goes on to its crop page; the cropped picture replaces it on the
            // selected sticker (CallbackDispatcher kind 12).
            stickerHost.getStickerCropRegistry().launch(new android.content.Intent(stickerHost.getActivity(), StickerCropActivity.class)
                    .putExtra(StickerCropActivity.KEY_PATH, sticker.targetImagePath));

        }
    }


    @Override
    public final void onStickerCancel() {
        stickerHost.drawRectController.setMode(-1);
    }

    /**
     * Returns the origin when there is no pending project. Otherwise the index is the pending
     * project's clip count, or 0 when checkEnabled returns null, wrapped by the number of beat
     * positions: with 5 positions and 7 clips it picks position 2.
     */
    private PointF computeStickerPosition(CustomSticker sticker) {
        MediaEditProject pendingProject = StreamingProjectManager.pendingProject;
        if (pendingProject == null) {
            return new PointF(0f, 0f);
        }

        int index = 0;
        Boolean enabled = pendingProject.checkEnabled();
        if (enabled != null) {
            enabled.booleanValue();
            index = pendingProject.clipMap.size();
        }

        Lazy clipCountLazy = stickerHost.clipCountLazy;
        int safeIndex = Math.max(0, index % ((List<BeatPosition>) clipCountLazy.getValue()).size());
        BeatPosition position = ((List<BeatPosition>) clipCountLazy.getValue()).get(safeIndex);
        VideoEditBinding binding = stickerHost.binding;

        // Each size is capped by the live window, and each coordinate is the position value as an
        // int times that size: x 2, window width 1080 and template width 400 give 800.
        int safeW = Math.min(binding.liveWindow.getWidth(), sticker.templateWidth);
        int safeH = Math.min(binding.liveWindow.getHeight(), sticker.templateHeight);
        int px = ((Number) position.getX()).intValue() * safeW;
        int py = ((Number) position.getY()).intValue() * safeH;
        return new PointF(px, py);
    }
}
