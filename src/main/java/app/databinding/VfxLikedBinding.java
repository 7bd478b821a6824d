/*
 * Binds a liked-effects list layout. The public constructor maps the root plus three id-mapped
 * views. The private one passes the progress bar, the ScaleRecyclerView and the empty-liked text
 * to ScaleListBinding, then tags the root with this binding and marks it dirty. With no bound
 * variables, invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;
import com.vidma.editor.R;

public final class VfxLikedBinding extends ScaleListBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 keeps the binding pending from creation until the first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.rvVFXItem, 1);
      sViewsWithIds.put(R.id.tvEmptyLikedVfx, 2);
      sViewsWithIds.put(R.id.pbLoading, 3);
   }

   public VfxLikedBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
   }

   private VfxLikedBinding(View view, Object[] views) {
      // The view count 4 is the root plus the three id-mapped views.
      // Passed in base-class order: progress bar (3), recycler (1), then empty-liked text (2).
      super(null, view, (ProgressBar)views[3], (ScaleRecyclerView)views[1], (TextView)views[2]);
      ((ConstraintLayout)views[0]).setTag(null);
      // Lets the binding be found again from its root view.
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
