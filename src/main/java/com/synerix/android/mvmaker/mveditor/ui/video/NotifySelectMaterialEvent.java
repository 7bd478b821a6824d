/*
 * Event carrying one MediaInfo for a notify-select action; two events are equal when their media
 * are equal, and the hash is the media's hash.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class NotifySelectMaterialEvent
  extends MaterialEvent
{
  public final MediaInfo mediaInfo;
  
  public NotifySelectMaterialEvent(MediaInfo mediaInfo)
  {
    this.mediaInfo = mediaInfo;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NotifySelectMaterialEvent)) {
      return false;
    }
    NotifySelectMaterialEvent event = (NotifySelectMaterialEvent)other;
    // Intrinsics.areEqual treats two null media as equal and otherwise calls MediaInfo.equals.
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
    return "EventNotifySelectMaterial(mediaInfo=" + mediaInfo + ")";
  }
}
