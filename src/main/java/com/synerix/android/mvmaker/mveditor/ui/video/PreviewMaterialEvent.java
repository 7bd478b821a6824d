/*
 * Event carrying one MediaInfo for a preview action; equality and hash come from that media alone.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewMaterialEvent
  extends MaterialEvent
{
  public final MediaInfo mediaInfo;
  
  public PreviewMaterialEvent(MediaInfo mediaInfo)
  {
    this.mediaInfo = mediaInfo;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PreviewMaterialEvent)) {
      return false;
    }
    PreviewMaterialEvent event = (PreviewMaterialEvent)other;
    // Two events for equal media compare equal, even when they are different event objects.
    return Intrinsics.areEqual(mediaInfo, event.mediaInfo);
  }
  
  @Override
  public final int hashCode()
  {
    return mediaInfo.hashCode();
  }
  
  @Override
  public final String toString()
  {
    return "EventPreviewMaterial(mediaInfo=" + mediaInfo + ")";
  }
}
