/*
 * Resumes TemplateExporter.copyCaptionResources. invokeSuspend stores the resumed value, marks
 * label and calls that method again with this object. The fields are package-private so that
 * TemplateExporter can use them.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

// Suspend state for TemplateExporter.copyCaptionResources.
public final class CopyCaptionResourcesContinuation extends BaseContinuation {
   Object L$0;
   Object L$1;
   Object result;
   int label;
   final TemplateExporter this$0;

   public CopyCaptionResourcesContinuation(TemplateExporter exporter, Continuation continuation0) {
      super(continuation0);
      this.this$0 = exporter;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets only the sign bit and keeps the step bits: label 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.copyCaptionResources(null, this);
   }
}
