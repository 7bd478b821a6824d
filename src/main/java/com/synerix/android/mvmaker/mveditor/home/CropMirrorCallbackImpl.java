/*
 * Builds once, at class load, a lookup table from Lifecycle.Event ordinal to a switch case number.
 * ON_RESUME maps to 1 and every other event to 0.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.lifecycle.Lifecycle;

public abstract class CropMirrorCallbackImpl {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] mapping = new int[Lifecycle.Event.values().length];
      try {
         mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
   }
}
