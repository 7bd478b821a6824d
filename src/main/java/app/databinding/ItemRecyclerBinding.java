/*
 * Keeps only dirty-flag bookkeeping for a binding around a RecyclerView; nothing is bound to the
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemRecyclerBinding extends RecyclerBinding7 {
   public long mDirtyFlags;

   /**
    * Only forwards to the base class. mDirtyFlags starts at Java's default 0, so
    * hasPendingBindings reports false until invalidateAll sets it to 1 and requests a rebind.
    */
   public ItemRecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
      super(bindingComponent, root, recyclerView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
