/*
 * LinearSmoothScroller whose speed comes from a value given at construction and whose alignment
 * depends on kind. Every kind computes speed the same way. Kind 1 also lines up the target's start
 * with the box start, while other kinds keep the default fit.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class PagerSmoothScroller extends LinearSmoothScroller {
   public final int kind;
   public final float speedPerPixel;

   public PagerSmoothScroller(float speedPerPixel, int kind, Context context) {
      super(context);
      this.kind = kind;
      this.speedPerPixel = speedPerPixel;
   }

   public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      switch (this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
            // The given value is divided by screen density to get milliseconds per pixel. For
            // example, 25 at 400 dpi gives 0.0625.
            return this.speedPerPixel / (float)displayMetrics.densityDpi;
         default:
            Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
            return this.speedPerPixel / (float)displayMetrics.densityDpi;
      }
   }

   public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      switch(this.kind) {
         case 1:
            // Moves the view's start onto the box start whatever snapPreference says. A view
            // starting at 120 in a box starting at 0 gives -120.
            return boxStart - viewStart;
         default:
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
      }
   }
}
