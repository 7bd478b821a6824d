/*
 * Binds the search screen's history and recommended sections. The public constructor maps the root
 * plus five id-mapped views, and the private one hands four of them to
 * TemplateRecommendSearchBinding and tags the root with this binding. No variables are bound, so
 * executeBindings only clears mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.vidma.editor.R;

public final class SearchHistoryBinding extends TemplateRecommendSearchBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 keeps the binding pending from creation until its first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      // The numbers are slots in the array mapBindings returns, starting at 1 because slot 0 is
      // the root.
      sViewsWithIds.put(R.id.tvSearchHistory, 1);
      sViewsWithIds.put(R.id.tvClearHistory, 2);
      sViewsWithIds.put(R.id.cgSearchHistory, 3);
      sViewsWithIds.put(R.id.tvRecommended, 4);
      sViewsWithIds.put(R.id.cgRecommended, 5);
   }

   public SearchHistoryBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
   }

   private SearchHistoryBinding(View view, Object[] views) {
      // The view count 6 is the root plus five id-mapped views.
      // Passed as recommended group 5, history group 3, clear 2, history title 1. The recommended
      // title (4) stays local.
      super(null, view, (ChipGroup)views[5], (ChipGroup)views[3], (TextView)views[2], (TextView)views[1]);
      ChipGroup recommendedGroup = (ChipGroup)views[5];
      ChipGroup historyGroup = (ChipGroup)views[3];
      TextView clearHistory = (TextView)views[2];
      TextView recommendedTitle = (TextView)views[4];
      ((ConstraintLayout)views[0]).setTag(null);
      // Lets code that holds only the root view get this binding back.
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
