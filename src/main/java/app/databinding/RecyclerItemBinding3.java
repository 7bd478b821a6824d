package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding3 extends ListBinding {
   /**
    * Starts at 0 by default, so k() returns false until n() sets it to 1; f() returns it to 0
    * without touching any view.
    */
   public long mDirtyFlags;

   public RecyclerItemBinding3(Object bindingComponent, View view, RecyclerView recyclerView) {
      super(bindingComponent, view, recyclerView);
   }

   @Override
   public final void f() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean k() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void n() {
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
