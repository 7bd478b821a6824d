/*
 * Event carrying one MediaInfo for a select action; equality and hash come from that media alone.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SelectMaterialEvent
  extends MaterialEvent
{
  public final MediaInfo mediaInfo;
  
  public SelectMaterialEvent(MediaInfo mediaInfo)
  {
    this.mediaInfo = mediaInfo;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SelectMaterialEvent)) {
      return false;
    }
    SelectMaterialEvent event = (SelectMaterialEvent)other;
    // Areequal matches two null media and otherwise defers to MediaInfo.equals.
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
    return "EventSelectMaterial(mediaInfo=" + mediaInfo + ")";
  }
}
