/*
 * Flow collector for the transform panel, with behaviour chosen by type. Type 0 collects
 * TransformData values: it pauses playback if it is running and applies each value to the
 * container. Any other type collects integer states: 1 locks the drawing rectangle and the first
 * button, and also the keyframe track when keyframes exist; any other value unlocks all three.
 * Each emit finishes without suspending and returns the unit instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.TransformPanelBinding;
import core.UnitValue;

public final class TransformFlowCollector implements FlowCollector {
    public final TransformContainer container;
    public final int type;

    public TransformFlowCollector(final TransformContainer container, final int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public Object emit(final Object o, final Continuation continuation) {
        final UnitValue unit = UnitValue.INSTANCE;
        final int type = this.type;
        final TransformContainer container = this.container;
        switch (type) {
            default:
                // Example: emitting 1 disables touch on the rectangle and disables tvFirst;
                // emitting 0 or 2 takes the else branch and re-enables them.
                if (((Number)o).intValue() == 1) {
                    final DrawRect drawRect = container.drawRectController.mDrawRect;
                    // Each lateinit read throws UninitializedPropertyAccessException when the
                    // rectangle or binding is unset, so the throw null after it is never reached.
                    if (drawRect == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
                        throw null;
                    }
                    drawRect.setDisableTouchEvent(true);
                    final TransformPanelBinding binding = container.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvFirst.setEnabled(false);
                    // The track is locked only when keyframes exist, yet the unlock branch always
                    // re-enables it.
                    if (container.hasKeyframes()) {
                        final TransformPanelBinding binding2 = container.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.trackLayout.setDisableTouch(true);
                    }
                }
                else {
                    final DrawRect drawRect2 = container.drawRectController.mDrawRect;
                    if (drawRect2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
                        throw null;
                    }
                    drawRect2.setDisableTouchEvent(false);
                    final TransformPanelBinding binding3 = container.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.tvFirst.setEnabled(true);
                    final TransformPanelBinding binding4 = container.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.trackLayout.setDisableTouch(false);
                }
                return unit;
            case 0:
                final TransformData transformData = (TransformData) o;
                // Playback is paused first so the timeline is not advancing while the new
                // transform is applied.
                if (StreamingContextController.isPlaying()) {
                    StreamingContextController.pauseTimeline();
                }
                // The collected value must be TransformData on this path; any other type throws
                // ClassCastException at the cast above.
                container.applyTransform(transformData, false);
                return unit;
        }
    }
}
