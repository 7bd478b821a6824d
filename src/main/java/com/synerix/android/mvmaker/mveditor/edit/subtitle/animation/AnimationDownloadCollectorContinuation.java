package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

/**
 * Holds the state of AnimationDownloadCollector.emit across a suspension.
 */
public final class AnimationDownloadCollectorContinuation extends BaseContinuation {
   Object L$0;
   int label;

   Object result;

   final AnimationDownloadCollector this$0;

   public AnimationDownloadCollectorContinuation(AnimationDownloadCollector $this, Continuation $completion) {
      super($completion);
      this.this$0 = $this;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label so emit treats the call as a resumption and
      // continues from the stored label.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
