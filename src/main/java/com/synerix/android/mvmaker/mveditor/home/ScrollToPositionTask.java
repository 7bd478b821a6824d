/*
 * Runnable that scrolls a SearchTemplateFragment's result grid to a pending template collection
 * held by the home view model. Kind 0 only posts a kind 1 task to the list view, so the scroll
 * runs later from that view's message queue rather than inline. Kind 1 takes the pending
 * collection and clears it from the view model so it is used once. It then finds the matching
 * wrapper in the adapter's current list and scrolls the staggered grid to it. Reading a null
 * binding throws in either kind.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.ExportSettingsBinding;
import app.project.DiffCallback;
import app.template.TemplateCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ScrollToPositionTask implements Runnable {
   public final int kind;
   public final SearchTemplateFragment fragment;

   public ScrollToPositionTask(SearchTemplateFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void run() {
      int kind = this.kind;
      SearchTemplateFragment fragment = this.fragment;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ExportSettingsBinding binding = fragment.binding;
            if (binding != null) {
               binding.rvList.post(new ScrollToPositionTask(fragment, 1));
               return;
            }

            // A null binding ends here with an UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         default:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            DiffCallback pool = SearchTemplateFragment.SEARCH_POOL;
            TemplateCollection pending = fragment.getHomeViewModel().getPendingCollection();
            // With nothing pending there is nothing to scroll to.
            if (pending == null) {
               return;
            }

            // Cleared before the adapter and layout checks, so if either is missing the request is
            // dropped, not kept for a later run.
            fragment.getHomeViewModel().setPendingCollection(null);
            ListAdapter adapter = fragment.resultAdapter;
            if (adapter == null) {
               return;
            }

            ExportSettingsBinding listBinding = fragment.binding;
            if (listBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            RecyclerView.LayoutManager layoutManager = listBinding.rvList.getLayoutManager();
            StaggeredGridLayoutManager manager;
            if (layoutManager instanceof StaggeredGridLayoutManager) {
               manager = (StaggeredGridLayoutManager)layoutManager;
            } else {
               manager = null;
            }

            // Only a StaggeredGridLayoutManager is handled; any other manager, or none, ends the
            // task.
            if (manager == null) {
               return;
            }

            List list = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
            TemplateCollectionWrapper first = (TemplateCollectionWrapper)CollectionsKt.getOrNull(list, 0);
            boolean leadingSpecialItem;
            // leadingSpecialItem is true only when the list is non-empty and its first wrapper has
            // type 1002; an empty list gives false.
            if (first != null && first.type == 1002) {
               leadingSpecialItem = true;
            } else {
               leadingSpecialItem = false;
            }

            list = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
            int index = 0;

            // Linear search comparing each wrapper's collection with the pending one through
            // areEqual. The first equal match wins, and if none matches the task ends without
            // scrolling.
            for(Iterator iterator = list.iterator(); iterator.hasNext(); ++index) {
               Object item = iterator.next();
               // The index goes negative only after wrapping past Integer.MAX_VALUE, which this
               // check turns into an exception.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               TemplateCollectionWrapper wrapper = (TemplateCollectionWrapper)item;
               if (Intrinsics.areEqual(wrapper.collection, pending)) {
                  // A match at index 0 or 1 scrolls plainly when the first wrapper is not type
                  // 1002. For example, index 1 after a plain first item calls scrollToPosition(1),
                  // while the same index after a type 1002 item takes the offset path below.
                  if (index <= 1 && !leadingSpecialItem) {
                     manager.scrollToPosition(index);
                     return;
                  }

                  ExportSettingsBinding currentBinding = fragment.binding;
                  if (currentBinding != null) {
                     // place the matching item a quarter of the list height below the top
                     int offset = currentBinding.rvList.getHeight() / 4;
                     // The index and offset go to the manager, which requests a new layout.
                     // For example, a list 1600 px tall gives an offset of 400.
                     manager.scrollToPositionWithOffset(index, offset);
                     return;
                  }

                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            }
      }

   }
}
