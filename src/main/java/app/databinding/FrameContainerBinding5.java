/*
 * Binding for a layout with one FrameLayout, built from views the caller passes in rather than by
 * id lookup. It has no variables: invalidateAll() raises the dirty flag and requests a rebind, and
 * executeBindings() only lowers it again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameContainerBinding5 extends FrameContainerBinding4 {
   /**
    * Unlike the view-array bindings, this field starts at 0, so hasPendingBindings() reports nothing pending until
    * invalidateAll() sets it to 1.
    */
   public long mDirtyFlags;

   public FrameContainerBinding5(Object bindingComponent, View view, FrameLayout layout) {
      super(bindingComponent, view, layout);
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

   /**
    * Always false, since no observable field is registered that could change.
    */
   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
