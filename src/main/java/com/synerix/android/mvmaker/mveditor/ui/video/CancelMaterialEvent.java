/*
 * Event carrying one MediaInfo for a cancel action on a material, with value equality on that
 * media, so two events for equal media compare and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CancelMaterialEvent
  extends MaterialEvent
{
  public final MediaInfo mediaInfo;
  
  public CancelMaterialEvent(MediaInfo mediaInfo)
  {
    // A null media throws at construction, so hashCode can dereference mediaInfo.
    Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
    this.mediaInfo = mediaInfo;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CancelMaterialEvent)) {
      return false;
    }
    CancelMaterialEvent event = (CancelMaterialEvent)other;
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
    return "EventCancelMaterial(mediaInfo=" + mediaInfo + ")";
  }
}
