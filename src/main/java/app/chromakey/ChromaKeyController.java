/*
 * Opens the chroma-key bottom dialog for one clip. It turns the tapped timeline position into a
 * position inside the clip's source media, then builds the dialog with a ChromaKeyPickerCallback
 * for confirm and dismiss, plus a ChromaKeyRequest that carries the original tap. The mode field
 * of ChromaKeyModeController chooses how the clip is looked up in the current project. The shared
 * pendingCount is reset to 2 on every call.
 */
package app.chromakey;

import util.TimelineUtils;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsClip;

import app.databinding.VideoEditBinding;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ChromaKeyController extends BaseCaptionModule {
   public final FragmentActivity activity;
   public final DrawRectHandler2 drawComponent;
   public boolean isPicking;
   public final AtomicInteger pendingCount;

   public ChromaKeyController(EditActivity activity, DrawRectHandler2 drawComponent, VideoEditBinding binding) {
      super(binding);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(drawComponent, "drawComponent");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.activity = activity;
      this.drawComponent = drawComponent;
      this.pendingCount = new AtomicInteger(2);
   }

   public final void showChromaKeyDialog(MediaInfo mediaInfo, long clickTimelinePositionInMs, String source, functions.Block1 callback) {
      long timelinePositionInMs = 0L;
      this.pendingCount.set(2);
      // A speed curve makes the position come from the clip's curve lookup; otherwise it comes
      // from the clip's constant speed, in-point and trim.
      if (mediaInfo.getSpeedInfo().getSpeedCurveInfo() != null) {
         NvsClip clip = null;
         switch(((ChromaKeyModeController)this).mode) {
         case 0:
            MediaEditProject currentProject = StreamingProjectManager.currentProject;
            if (currentProject != null) {
               // Mode 0 finds the clip straight from mediaInfo, while other modes use mediaInfo's
               // index in the project's mediaInfos list.
               clip = currentProject.findClipForInfo(mediaInfo);
            }
            break;
         default:
            MediaEditProject project = StreamingProjectManager.currentProject;
            if (project != null) {
               int index = project.mediaInfos.indexOf(mediaInfo);
               // A media item that is not in the list leaves clip null, so the position stays 0.
               if (index == -1) {
                  break;
               }

               clip = project.getClipAt(index);
            }
         }

         if (clip != null) {
            // The millisecond tap is multiplied by 1000 for the curve lookup, and the result is
            // divided by 1000 below; with no clip found, 0 divided by 1000 stays 0.
            timelinePositionInMs = clip.GetClipPosByTimelinePosCurvesVariableSpeed(clickTimelinePositionInMs * 1000L);
         }

         timelinePositionInMs /= 1000L;
      } else {
         float offsetMs = clickTimelinePositionInMs - mediaInfo.getInPointMs();
         // Example: tap 5000 ms, in-point 2000 ms, speed 2.0 and trim-in 1000 ms give (3000 × 2) +
         // 1000 = 7000 ms into the source.
         timelinePositionInMs = (long)(offsetMs * mediaInfo.getSpeedInfo().getSpeed()) + mediaInfo.getTrimInMs();
      }

      ChromaKeyBottomDialog dialog = new ChromaKeyBottomDialog(mediaInfo, timelinePositionInMs, source, new ChromaKeyPickerCallback((ChromaKeyModeController)this, callback, mediaInfo));
      dialog.setRequest(new ChromaKeyRequest((ChromaKeyModeController)this, mediaInfo, clickTimelinePositionInMs, source));
      dialog.show(TimelineUtils.fragmentManagerFor(this.activity, "ChromaKeyBottomDialog"), "ChromaKeyBottomDialog");
   }
}
