/*
 * Handles an opacity control for one caption. Depending on keyframeMode, set at construction, it
 * writes either a keyframe value on the caption's NvsFx at keyframeTime or the caption's static
 * opacity. onOpacityChanged applies values live and refreshes the preview, and setTrackingEnabled
 * records the change. onConfirm and onDismiss return the panel's shot handler and fx state to the
 * caption panel.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import coil.fetch.d_2;
import effect.ClipEffectHelper;
import edit.opacity.OpacityCallback;
import app.editor.persist.ClipStore;
import timeline.TimelineUtils;

public final class TextOpacityCallback implements OpacityCallback {
    /**
     * When true, writes go to the "Track Opacity" value at keyframeTime; when false, they go to
     * captionInfo and the caption fx directly.
     */
    public final boolean keyframeMode;
    public final NvsFx fx;
    public final long keyframeTime;
    public final BaseCaptionInfo captionInfo;
    public final MediaEditProject player;
    public final CaptionEffectViewController panel;

    public TextOpacityCallback(final boolean keyframeMode, final NvsFx fx, final long keyframeTime, final BaseCaptionInfo captionInfo, final MediaEditProject player, final CaptionEffectViewController panel) {
        this.keyframeMode = keyframeMode;
        this.fx = fx;
        this.keyframeTime = keyframeTime;
        this.captionInfo = captionInfo;
        this.player = player;
        this.panel = panel;
    }

    @Override
    public final void setTrackingEnabled(final boolean isTrackingEnabled) {
        // A false flag returns before anything is recorded or read.
        if (!isTrackingEnabled) {
            return;
        }
        float transformOpacity;
        // In keyframe mode the keyframe at the cursor is applied first and the opacity is then
        // read back from the fx at keyframeTime. The other path records the caption change and an
        // undo step, then reads captionInfo instead.
        if (this.keyframeMode) {
            CaptionEffectViewController.applyKeyframeAtCursor(this.panel);
            transformOpacity = (float)this.fx.getFloatValAtTime("Track Opacity", this.keyframeTime);
        } else {
            ClipStore.recordCaptionListChange(CollectionsKt.listOf(this.captionInfo));
            ClipEffectHelper.recordUndo(UndoType.TextOpacityChange, CollectionsKt.listOf(this.captionInfo));
            transformOpacity = this.captionInfo.getTransformOpacity();
        }
        m_2.l0("ve_6_7_text_opacity_change", new OpacityEventLogger(transformOpacity));
    }

    @Override
    public final void onConfirm() {
        this.panel.applyDrawState(this.panel.shotHandler, false);
        ClipEffectHelper.applyEffectToClip(this.panel.getPlayer(), false, this.keyframeMode);
        d_2.B(false, this.panel.getEditModel());
    }

    @Override
    public final void onOpacityConfirmed(final float opacity) {
        // In keyframe mode the keyframe at keyframeTime is removed, and the passed opacity is not
        // used in that branch.
        if (this.keyframeMode) {
            this.fx.removeKeyframeAtTime("Track Opacity", this.keyframeTime);
        }
        else {
            this.captionInfo.setTransformOpacity(opacity);
            final NvsFx fx = this.fx;
            // Only plain and compound captions get the value on the fx; other fx types have only
            // captionInfo updated.
            if (fx instanceof NvsTimelineCaption) {
                ((NvsTimelineCaption)this.fx).setOpacity(opacity);
            }
            else if (fx instanceof NvsTimelineCompoundCaption) {
                ((NvsTimelineCompoundCaption)this.fx).setOpacity(opacity);
            }
        }
        m_2.j0("ve_6_7_text_opacity_cancel");
    }

    @Override
    public final void onOpacityChanged(final float opacity) {
        if (this.keyframeMode) {
            this.fx.setFloatValAtTime("Track Opacity", opacity, this.keyframeTime);
        }
        else {
            this.captionInfo.setTransformOpacity(opacity);
            final NvsFx fx = this.fx;
            if (fx instanceof NvsTimelineCaption) {
                ((NvsTimelineCaption)this.fx).setOpacity(opacity);
            }
            else if (fx instanceof NvsTimelineCompoundCaption) {
                ((NvsTimelineCompoundCaption)this.fx).setOpacity(opacity);
            }
        }
        // The preview is refreshed after every change in both modes.
        TimelineUtils.refreshPreview(-1L, this.player.getTimeline(), 2);
    }

    @Override
    public final void onDismiss() {
        // Releases the panel's shot handler before the track container updates from the fx.
        this.panel.releaseShotHandler(this.panel.shotHandler);
        this.panel.trackContainer.updateFx(this.fx);
    }

    @Override
    public final void onOpacityPreview(final float n) {
    }
}
