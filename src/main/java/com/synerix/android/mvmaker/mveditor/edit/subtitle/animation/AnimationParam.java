/*
 * Immutable snapshot of a caption's current animations: the path and duration of the in, out and
 * loop animations, plus the clip duration. initConfig stores it and takes the caption duration and
 * loop limit from clipDuration. setAnimations reads a slot's path to find the matching list item,
 * and uses the slot's duration for the slot and its label. Any path may be null, and equals,
 * hashCode and toString accept null paths.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import kotlin.jvm.internal.Intrinsics;

import helper.StringFormatter;

public final class AnimationParam {
   /**
    * Path of the in animation.
    */
   public final String inAnimationPath;
   /**
    * Duration of the in animation.
    */
   public final int inDuration;
   /**
    * Path of the out animation.
    */
   public final String outAnimationPath;

   /**
    * Duration of the out animation.
    */
   public final int outDuration;
   /**
    * Path of the loop animation.
    */
   public final String loopAnimationPath;

   /**
    * Duration of the loop animation.
    */
   public final int loopDuration;
   /**
    * The clip duration.
    */
   public final long clipDuration;

   /**
    * No argument is checked; hasLoopAnimation treats a null or blank loop path as no loop
    * animation.
    */
   public AnimationParam(String inAnimationPath, int inDuration, String outAnimationPath, int outDuration, String loopAnimationPath, int loopDuration, long clipDuration) {
      this.inAnimationPath = inAnimationPath;
      this.inDuration = inDuration;
      this.outAnimationPath = outAnimationPath;
      this.outDuration = outDuration;
      this.loopAnimationPath = loopAnimationPath;
      this.loopDuration = loopDuration;
      // In milliseconds; initConfig narrows it to int for the caption duration and the loop limit.
      this.clipDuration = clipDuration;
   }

   /** The in and out paths under the names the animation panel reads them by. */
   public final String getInAnimation() {
      return this.inAnimationPath;
   }

   public final String getOutAnimation() {
      return this.outAnimationPath;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AnimationParam)) {
         return false;
      } else {
         AnimationParam other = (AnimationParam) o;
         // Intrinsics.areEqual counts two null paths as equal and a null against a non-null path
         // as different.
         if (!Intrinsics.areEqual(this.inAnimationPath, other.inAnimationPath)) {
            return false;
         } else if (this.inDuration != other.inDuration) {
            return false;
         } else if (!Intrinsics.areEqual(this.outAnimationPath, other.outAnimationPath)) {
            return false;
         } else if (this.outDuration != other.outDuration) {
            return false;
         } else if (!Intrinsics.areEqual(this.loopAnimationPath, other.loopAnimationPath)) {
            return false;
         } else if (this.loopDuration != other.loopDuration) {
            return false;
         } else {
            return  this.clipDuration == other.clipDuration;
         }
      }
   }

   @Override
   public final int hashCode() {
      int inHash;
      // A null path hashes as 0, so it can collide with a path whose hash is 0; equals still tells
      // the two apart.
      if (this.inAnimationPath == null) {
         inHash = 0;
      } else {
         inHash = this.inAnimationPath.hashCode();
      }

      // Each path hash is combined with the duration that follows it, in field order, so
      // reordering these steps changes every hash value.
      int hash = com.mbridge.msdk.dycreator.baseview.a_2.c(this.inDuration, inHash * 31, 31);
      int outHash;
      if (this.outAnimationPath == null) {
         outHash = 0;
      } else {
         outHash = this.outAnimationPath.hashCode();
      }

      hash = com.mbridge.msdk.dycreator.baseview.a_2.c(this.outDuration, (hash + outHash) * 31, 31);
      int loopHash = 0;
      if (this.loopAnimationPath != null) {
         loopHash = this.loopAnimationPath.hashCode();
      }

      hash = com.mbridge.msdk.dycreator.baseview.a_2.c(this.loopDuration, (hash + loopHash) * 31, 31);
      // clipDuration is added last, without a further multiply by 31.
      return (Long.hashCode(this.clipDuration) + hash);
   }

   @Override
   public final String toString() {
      return StringFormatter.appendLongAndSuffix(new StringBuilder("AnimationParam(inAnimationPath=").append(this.inAnimationPath)
              .append(", inDuration=").append(this.inDuration)
              .append(", outAnimationPath=").append(this.outAnimationPath).append(", outDuration=").append(this.outDuration)
              .append(", loopAnimationPath=").append(this.loopAnimationPath).append(", loopDuration=").append(this.loopDuration)
              .append(", clipDuration="), this.clipDuration, ")");
   }
}
