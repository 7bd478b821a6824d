/*
 * Immutable value that describes one chosen animation asset: a directory path, a name, a type
 * string, a duration in milliseconds and a VIP flag. The seek bar listeners build it when a drag
 * ends and pass it to AnimationState.onAnimationPreview. equals compares all five fields, and
 * hashCode and toString are built from the same fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import kotlin.jvm.internal.Intrinsics;

import helper.StringFormatter;

public final class AnimationAssetItem {
   public final String dirPath;
   public final String name;
   public final String type;
   /**
    * The seek bar listeners fill this with the thumb's duration in milliseconds, after
    * adjustProgress has mapped it for the loop bar.
    */
   public final long durationMs;
   /**
    * The listeners pass the wrapper's isReady() result here.
    */
   public final boolean isVipResource;

   /**
    * The Kotlin null checks throw on a null dirPath, name or type before any field is assigned.
    */
   public AnimationAssetItem(String dirPath, String name, String type, long durationMs, boolean isVipResource) {
      Intrinsics.checkNotNullParameter(dirPath, "dirPath");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      this.dirPath = dirPath;
      this.name = name;
      this.type = type;
      this.durationMs = durationMs;
      this.isVipResource = isVipResource;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AnimationAssetItem)) {
         return false;
      } else {
         AnimationAssetItem other = (AnimationAssetItem) o;
         if (!Intrinsics.areEqual(this.dirPath, other.dirPath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
         } else if (this.durationMs != other.durationMs) {
            return false;
         } else {
            return this.isVipResource == other.isVipResource;
         }
      }
   }

   @Override
   public final int hashCode() {
      return (Boolean.hashCode(this.isVipResource) + StringFormatter.hashLong(this.durationMs,
              com.mbridge.msdk.dycreator.baseview.a_2.d(this.type,
                      com.mbridge.msdk.dycreator.baseview.a_2.d(this.name, this.dirPath.hashCode() * 31, 31), 31), 31));
   }

   @Override
   public final String toString() {
      return (com.mbridge.msdk.dycreator.baseview.a_2.p(new StringBuilder("AnimationResultParam(dirPath=")
              .append(this.dirPath).append(", name=")
              .append(this.name).append(", type=")
              .append(this.type).append(", durationMs=")
              .append(this.durationMs)
              .append(", isVipResource="), this.isVipResource, ")"));
   }
}
