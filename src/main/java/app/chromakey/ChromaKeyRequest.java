/*
 * Holds what the chroma-key dialog was opened for: the controller, the media, the tapped timeline
 * position in milliseconds before any speed conversion, and the source label.
 */
package app.chromakey;

import com.synerix.android.media.editorbase.base.MediaInfo;

public final class ChromaKeyRequest {
   public final ChromaKeyController handler;
   public final MediaInfo mediaInfo;
   public final long positionMs;
   public final String label;

   public ChromaKeyRequest(ChromaKeyModeController handler, MediaInfo mediaInfo, long positionMs, String label) {
      this.handler = handler;
      this.mediaInfo = mediaInfo;
      this.positionMs = positionMs;
      this.label = label;
   }
}
