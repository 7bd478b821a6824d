/*
 * Binds an item layout of seven id-mapped views plus its root, handing the apply-all image, the
 * icon and two text views to HistoryActionItemBinding. The public constructor maps the views once,
 * and the private one casts them and tags the root with this binding. No variables are bound, so
 * mDirtyFlags only tracks whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ApplyAllItemBinding extends HistoryActionItemBinding {
   /**
    * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the root, so
    * numbering starts at 1.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, so the binding counts as pending until the first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.topGuide, 1);
      sViewsWithIds.put(R.id.bottomGuide, 2);
      sViewsWithIds.put(R.id.ivIcon, 3);
      sViewsWithIds.put(R.id.tvActionType, 4);
      sViewsWithIds.put(R.id.tvDes, 5);
      sViewsWithIds.put(R.id.rightSpace, 6);
      sViewsWithIds.put(R.id.ivApplyAll, 7);
   }

   public ApplyAllItemBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
   }

   private ApplyAllItemBinding(View view, Object[] views) {
      // The view count 8 is the root plus seven id-mapped views.
      // Only apply-all, icon, action type (4) and description (5) go to the base class. The guides
      // and the space stay local.
      super(null, view, (ImageView)views[7], (AppCompatImageView)views[3], (TextView)views[4], (TextView)views[5]);
      Guideline bottomGuide = (Guideline)views[2];
      ImageView applyAll = (ImageView)views[7];
      AppCompatImageView icon = (AppCompatImageView)views[3];
      Space rightSpace = (Space)views[6];
      Guideline topGuide = (Guideline)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      // Stores this binding on its root under the dataBinding id, so it can be found again from
      // the view.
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
      // The flag is set first, under the lock, so the pass that requestRebind schedules sees the
      // binding as dirty.
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object value) {
      return false;
   }
}
