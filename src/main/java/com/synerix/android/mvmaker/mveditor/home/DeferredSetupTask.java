/*
 * Runnable that, when run, selects the tab at a stored position in a TemplateListFragment. The
 * kind given at construction picks the route. Kind 0 delegates to the static selectTabWhenResumed.
 * Any other kind calls selectTab directly with Lifecycle.State.RESUMED.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredSetupTask implements Runnable {
   public final int kind;
   public final TemplateListFragment fragment;
   public final int position;

   public DeferredSetupTask(TemplateListFragment fragment, int position, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.position = position;
   }

   public final void run() {
      int kind = this.kind;
      int position = this.position;
      TemplateListFragment fragment = this.fragment;
      switch (kind) {
         case 0:
            boolean initialSelection = TemplateListFragment.isInitialSelection;
            // Throws at once if the task was built with a null fragment.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            TemplateListFragment.selectTabWhenResumed(fragment, position);
            return;
         default:
            initialSelection = TemplateListFragment.isInitialSelection;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.selectTab(position, Lifecycle.State.RESUMED);
      }
   }
}
