/*
 * Resumes TemplateImportUtil.unzipTemplate. invokeSuspend stores the resumed value, marks label
 * and calls unzipTemplate again with itself. L$0 to L$2, result and label are package-private for
 * TemplateImportUtil.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

// Suspend state for TemplateImportUtil.unzipTemplate.
public final class UnzipTemplateContinuation extends BaseContinuation {
   Object L$0;
   Object L$1;
   Object L$2;
   Object result;
   int label;
   final TemplateImportUtil this$0;

   public UnzipTemplateContinuation(TemplateImportUtil importUtil, Continuation continuation0) {
      super(continuation0);
      this.this$0 = importUtil;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with placeholder arguments null, null and false. For example, label 1 becomes
      // -2147483647 after the OR.
      return this.this$0.unzipTemplate(null, null, false, this);
   }
}
