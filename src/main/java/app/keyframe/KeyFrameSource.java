/*
 * Lists where a keyframe comes from (background, mask, filter or volume), with NONE for no source.
 */
package app.keyframe;

import util.TimelineUtils;

public enum KeyFrameSource {
   KEY_FRAME_FROM_BG,
   KEY_FRAME_FROM_MASK,
   KEY_FRAME_FROM_FILTER,
   KEY_FRAME_FROM_VOLUME,
   NONE;

   private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
