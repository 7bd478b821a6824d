/*
 * Holds the suspended state of LaunchActivity.waitAndNavigate and re-enters that method when
 * resumed.
 */
package com.synerix.android.mvmaker.mveditor;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class LaunchActivityContinuation extends BaseContinuation {
   int I$0;
   Object L$0;
   int label;
   Object result;
   final LaunchActivity this$0;

   public LaunchActivityContinuation(LaunchActivity activity, Continuation continuation) {
      super(continuation);
      this.this$0 = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags a resumed call, so waitAndNavigate reuses this object instead
      // of making a new one.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.waitAndNavigate(this);
   }
}
