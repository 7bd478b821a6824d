/*
 * Keeps dirty-flag bookkeeping for a binding whose constructor receives its root ConstraintLayout
 * ready made. No values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class TipsPanelBinding extends ContainerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.tvTips, 1);
      sViewsWithIds.put(R.id.tvTurnOff, 2);
      sViewsWithIds.put(R.id.tvKeepOn, 3);
   }

   /**
    * Only forwards to the base class. mDirtyFlags stays at its default 0, so hasPendingBindings
    * returns false until invalidateAll sets 1 and calls requestRebind.
    */
   public TipsPanelBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
      super(bindingComponent, root, rootLayout);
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

   /**
    * Returns false for every field, since nothing here is registered for change callbacks.
    */
   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
