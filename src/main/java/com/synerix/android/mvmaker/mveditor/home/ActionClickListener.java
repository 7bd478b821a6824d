/*
 * Animator listener that logs each of the four animation callbacks at verbose level under the
 * home::CreateProject tag. On end, it also sets a static flag on CreateProjectFragment. Each
 * callback first rejects a null animation. It then writes to Logcat only when CommonUtils reports
 * level 2 enabled, and also to LogHelper when CommonUtils.debugEnabled is set as well.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.animation.Animator;
import android.util.Log;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements Animator.AnimatorListener {
   public void onAnimationCancel(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      if (CommonUtils.isLevelEnabled(2)) {
         Log.v("home::CreateProject", "onAnimationCancel");
         if (CommonUtils.debugEnabled) {
            LogHelper.verbose("home::CreateProject", "onAnimationCancel");
         }
      }

   }

   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      if (CommonUtils.isLevelEnabled(2)) {
         Log.v("home::CreateProject", "onAnimationEnd");
         if (CommonUtils.debugEnabled) {
            LogHelper.verbose("home::CreateProject", "onAnimationEnd");
         }
      }

      // The flag is a static field of CreateProjectFragment, so its value is shared by every
      // fragment instance rather than held per listener.
      CreateProjectFragment.lottieShown = true;
   }

   public void onAnimationRepeat(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      if (CommonUtils.isLevelEnabled(2)) {
         Log.v("home::CreateProject", "onAnimationRepeat");
         if (CommonUtils.debugEnabled) {
            LogHelper.verbose("home::CreateProject", "onAnimationRepeat");
         }
      }

   }

   public void onAnimationStart(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      if (CommonUtils.isLevelEnabled(2)) {
         Log.v("home::CreateProject", "onAnimationStart");
         if (CommonUtils.debugEnabled) {
            LogHelper.verbose("home::CreateProject", "onAnimationStart");
         }
      }

   }
}
