/*
 * Event carrying the two MediaInfo items of a swap between selected materials, with value equality
 * over both.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SwapSelectMaterialsEvent
  extends MaterialEvent
{
  public final MediaInfo media1;
  public final MediaInfo media2;
  
  public SwapSelectMaterialsEvent(MediaInfo media1, MediaInfo media2)
  {
    this.media1 = media1;
    this.media2 = media2;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SwapSelectMaterialsEvent)) {
      return false;
    }
    SwapSelectMaterialsEvent event = (SwapSelectMaterialsEvent)other;
    // The comparison is positional, so an event for (a, b) does not equal one for (b, a).
    return (Intrinsics.areEqual(media1, event.media1)) && (Intrinsics.areEqual(media2, event.media2));
  }
  
  @Override
  public final int hashCode()
  {
    // Combines the hashes as media1 * 31 + media2, so swapping the two media usually changes the
    // hash.
    return media2.hashCode() + media1.hashCode() * 31;
  }
  
  @Override
  public final String toString()
  {
    return "EventSwapSelectMaterials(media1=" + media1 + ", media2=" + media2 + ")";
  }
}
