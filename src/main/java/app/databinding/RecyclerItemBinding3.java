package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding3 extends ListBinding {
   /**
    * Starts at 0 by default, so hasPendingBindings() returns false until invalidateAll() sets it to 1; executeBindings() returns it to 0
    * without touching any view.
    */
   public long mDirtyFlags;

   public RecyclerItemBinding3(Object bindingComponent, View view, RecyclerView recyclerView) {
      super(bindingComponent, view, recyclerView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
         return;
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
