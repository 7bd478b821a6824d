/*
 * Resumes TemplateExporter.processTracks. invokeSuspend keeps the resumed value in result, ORs
 * Integer.MIN_VALUE into label and calls processTracks again with itself. L$0 to L$3, result and
 * label are package-private for TemplateExporter's use.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

// Suspend state for TemplateExporter.processTracks.
public final class ProcessTracksContinuation extends BaseContinuation {
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   Object result;
   int label;
   final TemplateExporter this$0;

   public ProcessTracksContinuation(TemplateExporter exporter, Continuation continuation0) {
      super(continuation0);
      this.this$0 = exporter;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.processTracks(null, this);
   }
}
