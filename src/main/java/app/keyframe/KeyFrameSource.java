package app.keyframe;

import util.TimelineUtils;

public enum KeyFrameSource {
   KEY_FRAME_FROM_BG,
   KEY_FRAME_FROM_MASK,
   KEY_FRAME_FROM_FILTER,
   KEY_FRAME_FROM_VOLUME,
   NONE;

   /**
    * Built once from values(), so the entries follow declaration order.
    */
   private static final sg.a_2 $ENTRIES = TimelineUtils.enumEntries(values());

   public static sg.a_2 getEntries() {
      return $ENTRIES;
   }
}
