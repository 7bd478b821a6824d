/*
 * Binds a layout that is a single androidx.legacy Space view, with no variables and no ids to map.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.vidma.editor.R;

public final class SpaceItemBinding extends LayoutBinding {
   public long mDirtyFlags;

   public SpaceItemBinding(View root) {
      // Asks mapBindings for one slot and gives it no id map, so only the root lands in slot 0.
      this(root, ViewDataBinding.mapBindings(root, 1, null, null));
   }

   private SpaceItemBinding(View root, Object[] bindings) {
      // Calls the base constructor directly with 0 observed fields and no binding component. The
      // root cast below throws ClassCastException unless slot 0 holds an androidx.legacy Space.
      super(root, 0, null);
      this.mDirtyFlags = -1L;
      ((Space)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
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
