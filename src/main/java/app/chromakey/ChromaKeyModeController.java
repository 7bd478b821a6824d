package app.chromakey;

import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.VideoEditBinding;

public final class ChromaKeyModeController extends ChromaKeyController {
   // 0 targets the picture-in-picture frame, any other value the main video frame.
   public final int mode;

   /**
    * The arguments are checked again after the parent constructor; mode is final, so it is fixed
    * for the controller's lifetime.
    */
   public ChromaKeyModeController(EditActivity activity, DrawRectHandler2 drawComponent, VideoEditBinding binding, int mode) {
      super(activity, drawComponent, binding);
      this.mode = mode;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(drawComponent, "drawComponent");
      Intrinsics.checkNotNullParameter(binding, "binding");
   }

   /**
    * Opens the chroma-key dialog for mediaInfo at timeMs (showChromaKeyDialog); callback hears
    * whether the key stays selected when the dialog closes.
    */
   public final void start(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo, long timeMs, String source,
                           kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
      showChromaKeyDialog(mediaInfo, timeMs, source, value -> {
         callback.invoke((Boolean) value);
         return kotlin.Unit.INSTANCE;
      });
   }

   /** The pip controller's name for start. */
   public final void show(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo, long timeMs, String source,
                          kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
      start(mediaInfo, timeMs, source, callback);
   }
}
