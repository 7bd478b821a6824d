/*
 * Resumes TemplateExporter.processPipClips. invokeSuspend stores the resumed value, sets label's
 * sign bit and re-enters processPipClips with this object. L$0, L$1, result and label are
 * package-visible to TemplateExporter.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

// Suspend state for TemplateExporter.processPipClips.
public final class ProcessPipClipsContinuation extends BaseContinuation {
   Object L$0;
   Object L$1;
   Object result;
   int label;
   final TemplateExporter this$0;

   public ProcessPipClipsContinuation(TemplateExporter exporter, Continuation continuation0) {
      super(continuation0);
      this.this$0 = exporter;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.processPipClips(null, this);
   }
}
