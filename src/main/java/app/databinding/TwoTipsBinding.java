/*
 * Binds a layout with two groups of views, TtI and ItI, each an icon, a title, a content text and
 * a button. The public constructor maps the root plus eight id-mapped views, and the private one
 * hands both buttons and both icons to FrameOverlayBinding. The root is then tagged with this
 * binding and marked dirty. No variables are bound, so executeBindings only clears mDirtyFlags and
 * r reports no field change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class TwoTipsBinding extends FrameOverlayBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 so the binding counts as pending until its first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      // Each value is a slot in the array mapBindings returns. Slots run 1 to 8 because slot 0 is
      // the root.
      sViewsWithIds.put(R.id.ivTtI, 1);
      sViewsWithIds.put(R.id.ivItI, 2);
      sViewsWithIds.put(R.id.tvTtITitle, 3);
      sViewsWithIds.put(R.id.tvTtIContent, 4);
      sViewsWithIds.put(R.id.btnTtI, 5);
      sViewsWithIds.put(R.id.tvItITitle, 6);
      sViewsWithIds.put(R.id.tvItIContent, 7);
      sViewsWithIds.put(R.id.btnItI, 8);
   }

   public TwoTipsBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
   }

   private TwoTipsBinding(View view, Object[] views) {
      // The view count 9 is the root plus the eight id-mapped views.
      // Only the two buttons and two icons go to the base class. The title and content text views
      // stay local.
      super(null, view, (FrameLayout)views[8], (FrameLayout)views[5], (AppCompatImageView)views[2], (AppCompatImageView)views[1]);
      FrameLayout btnItI = (FrameLayout)views[8];
      FrameLayout btnTtI = (FrameLayout)views[5];
      AppCompatImageView ivItI = (AppCompatImageView)views[2];
      AppCompatImageView ivTtI = (AppCompatImageView)views[1];
      AppCompatTextView tvItIContent = (AppCompatTextView)views[7];
      AppCompatTextView tvItITitle = (AppCompatTextView)views[6];
      AppCompatTextView tvTtIContent = (AppCompatTextView)views[4];
      AppCompatTextView tvTtITitle = (AppCompatTextView)views[3];
      ((ConstraintLayout)views[0]).setTag(null);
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
