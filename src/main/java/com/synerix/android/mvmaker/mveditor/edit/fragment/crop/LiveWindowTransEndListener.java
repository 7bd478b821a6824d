/*
 * Runs when a transform gesture on the crop live window ends. It logs the pending scale when
 * logging at level 3 is on. Then, if a pending transform exists and its scale (capped at 16) is
 * above the current crop scale, it animates the live window to a clamped scale, choosing a reset
 * animation when the crop rect no longer fits the scaled video. Finally it redraws the rect view
 * when its drawTest flag is set and clears the pending transform.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import android.util.Log;

import app.audio.CropListener;
import app.audio.CropRectView;
import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;

public final class LiveWindowTransEndListener implements CropListener {

    public final CropLiveWindowController host;

    public LiveWindowTransEndListener(CropLiveWindowController host) {
        this.host = host;
    }

    @Override
    public final void onTransEnd() {
        CropLiveWindowController controller = host;
        if (CommonUtils.isLevelEnabled(3)) {
            CropBounds pending = controller.pendingTransform;
            Float upScaleValue = pending != null ? Float.valueOf(pending.scale) : null;
            float minScale = controller.minScale;

            String body = "onTransEnd scale-1.0 ,size:null, upScaleValue: " + upScaleValue + " , minLiveWindowScale:" + minScale;

            Log.d("VidmaLiveWindowExtra", body);

            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VidmaLiveWindowExtra", body);
            }
        }

        CropBounds transform = host.pendingTransform;
        if (transform != null) {
            CropLiveWindowController self = host;
            // Both the cap and the clamp apply, so a gesture scale of 20 is first cut to 16 and
            // then passed through clampScale.
            float cappedScale = Math.min(16.0f, transform.scale);
            float targetScale = self.clampScale(cappedScale);
            // Nothing is animated when the current crop scale is already at or above the capped
            // value.
            if (self.cropState.scale < cappedScale) {
                float cropScale = self.liveWindow.getScaleX();
                float scaledWidth = self.liveWindow.getWidth() * cropScale;
                float scaledHeight = self.liveWindow.getHeight() * cropScale;
                // The crop rect no longer fits inside the scaled video
                boolean rectExceedsVideo = self.cutRectLayout.getRectWidth() > scaledWidth || scaledHeight < self.cutRectLayout.getRectHeight();
                int rot = self.cropState.rotation;
                // For angles that are not multiples of 90, only the scale is animated, keeping the
                // current pivot.
                if (!(rot % 90 == 0)) {
                    self.animateTo(targetScale, self.cropState.pivotX, self.cropState.pivotY, rot, new ScaleOnlyAction(self, targetScale));
                } else if (rectExceedsVideo) {
                    boolean rotated90 = (Math.abs(rot) == 90 || Math.abs(rot) == 270);
                    float layoutRectW = self.cutRectLayout.getRectWidth();
                    float layoutRectH = self.cutRectLayout.getRectHeight();
                    float computed;
                    if (rotated90) {
                        // The new scale is the larger of the rect-to-video ratios, with width and
                        // height swapped at 90 or 270 degrees. For example, rect 800x600, window
                        // 1000x1200 and scaleX 0.5 give max(0.8, 0.5) = 0.8.
                        computed = Math.max(layoutRectW * cropScale / scaledHeight, layoutRectH * cropScale / scaledWidth);
                    } else {
                        computed = Math.max(layoutRectW * cropScale / scaledWidth, layoutRectH * cropScale / scaledHeight);
                    }
                    float base = self.clampScale(computed);
                    float px = self.cropState.pivotX;
                    float py = self.cropState.pivotY;
                    // The animation runs to pivot 0,0 while the old pivot is handed to the reset
                    // action.
                    self.animateTo(base, 0f, 0f, rot, new ResetTransformAction(self, base, px, py));
                } else {
                    self.animateTo(targetScale, self.cropState.pivotX, self.cropState.pivotY, rot, new ScaleOnlyAction(self, targetScale));
                }
            }
        }

        CropLiveWindowController selfOverlay = host;
        CropMarker marker = selfOverlay.getMarker();
        CropRectView rectView = selfOverlay.cutRectLayout.getRectView();
        if (rectView.drawTest) rectView.invalidate();

        // Cleared last, so the next gesture end sees no stale transform.
        host.pendingTransform = null;
    }
}
