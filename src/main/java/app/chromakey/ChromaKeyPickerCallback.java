/*
 * Reacts to the two ways the chroma-key dialog closes. onConfirm switches the preview into color
 * picking: it locks and hides the draw rectangle, hides preview views and the watermark, and
 * points the color picker at the picture-in-picture or main video frame according to mode. It then
 * reports true and schedules a follow-up after 200 ms. onDismiss undoes that picking state, hands
 * the draw component back to the controller and reports false.
 */
package app.chromakey;

import android.view.View;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper;
import com.synerix.android.mvmaker.mveditor.widget.ColorPickerView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.VideoEditBinding;

import effect.ClipEffectHelper;

public final class ChromaKeyPickerCallback implements DialogCallback {
   public final ChromaKeyController handler;
   public final functions.Block1 callback;
   public final MediaInfo mediaInfo;

   public ChromaKeyPickerCallback(ChromaKeyModeController handler, functions.Block1 callback, MediaInfo mediaInfo) {
      this.handler = handler;
      this.callback = callback;
      this.mediaInfo = mediaInfo;
   }

   @Override
   public final void onConfirm() {
      MediaEditProject currentProject = StreamingProjectManager.currentProject;
      // With no current project nothing changes and the callback is not called.
      if (currentProject != null) {
         DrawRectHandler2 drawComponent = this.handler.drawComponent;
         drawComponent.enabled = false;
         DrawRect drawRect = drawComponent.mDrawRect;
         if (drawRect != null) {
            drawRect.setInteractive(false);
            // mDrawRect is read again before each use; if it is null at either read, an
            // uninitialized-property exception is thrown after enabled was already set to false.
            drawRect = drawComponent.mDrawRect;
            if (drawRect != null) {
               drawRect.setDrawRectVisible(false);
               VideoEditBinding binding = this.handler.binding;
               ClipEffectHelper.togglePreviewViews(binding, false, true);
               WatermarkHelper.setWatermarkVisible(currentProject.getTimeline(), false, true);
               ColorPickerView colorPicker = binding.colorPicker;
               VideoClipFrame videoFrame;
               // Mode 0 targets the pip clip frame and any other mode the main video frame,
               // matching the clip lookup in showChromaKeyDialog.
               switch(((ChromaKeyModeController)this.handler).mode) {
               case 0:
                  videoFrame = drawComponent.getPipHandler().pipClip;
                  break;
               default:
                  videoFrame = drawComponent.getVideoFrameHandler().videoFrame;
               }

               colorPicker.setTransformAction(videoFrame);
               functions.Block1 callback = this.callback;
               // callback may be null; then only the preview state changes.
               if (callback != null) {
                  callback.invoke(true);
               }

               // The deferred action receives mediaInfo and the controller and is posted to run
               // 200 ms later on the color picker's view.
               binding.colorPicker.postDelayed(new com.applovin.impl.sdk.DeferredAction(6, this.mediaInfo, this.handler), 200L);
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
            throw null;
         }
      }
   }

   @Override
   public final void onDismiss() {
      // The picker's listener and frame are set to null before the picker is hidden.
      this.handler.binding.colorPicker.setPickColorListener(null);
      this.handler.binding.colorPicker.setTransformAction(null);
      ColorPickerView colorPicker = this.handler.binding.colorPicker;
      Intrinsics.checkNotNullExpressionValue(colorPicker, "colorPickerView");
      colorPicker.setVisibility(View.GONE);
      DrawRectHandler2 drawComponent = this.handler.drawComponent;
      // Unlike onConfirm, this path runs without checking for a current project.
      drawComponent.enabled = true;
      DrawRect drawRect = drawComponent.mDrawRect;
      if (drawRect != null) {
         drawRect.setInteractive(true);
         drawRect = drawComponent.mDrawRect;
         if (drawRect != null) {
            drawRect.setDrawRectVisible(true);
            // The draw component is handed back to the controller only after its rectangle is
            // interactive and visible again.
            this.handler.showDrawComponent(drawComponent);
            functions.Block1 callback = this.callback;
            if (callback != null) {
               callback.invoke(false);
            }

            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
         throw null;
      }
   }
}
