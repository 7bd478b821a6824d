/*
 * Binds a layout whose only view is its root Space. mapBindings is given a count of 1 and no id
 * map, so the array holds just the root. The binding tags the root with itself and, having no
 * variables, only switches mDirtyFlags between pending and clear.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class SpaceBinding2 extends AbstractBindingBase {
   public long mDirtyFlags = -1L;

   public SpaceBinding2(View view) {
      this(view, ViewDataBinding.mapBindings(view, 1, null, null));
   }

   private SpaceBinding2(View view, Object[] views) {
      super(view, 0, null);
      ((Space)views[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object value) {
      return false;
   }
}
