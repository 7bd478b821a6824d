/*
 * Binds a title card layout under a ConstraintLayout root: a background image, a gradient title
 * and subtitle, a subtitle row, a content text, a guideline and a space. mapBindings fills eight
 * slots, with slot 0 holding the root. The private constructor passes slots 6, 4 and 2 to the
 * superclass, casts the rest to locals, tags the root with this binding and schedules a first
 * rebind. With no variables in the layout, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class TitleContentBinding extends GradientTextBinding2 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.llSubTitle, 3);
    sViewsWithIds.put(R.id.tvSubTitle, 4);
    sViewsWithIds.put(R.id.glRight, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
    sViewsWithIds.put(R.id.glBottom, 7);
  }

  public TitleContentBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
  }

  private TitleContentBinding(View root, Object[] bindings) {
    // The count 8 is one past the highest slot used above.
    // Arguments follow the superclass parameter order, not slot order. Each cast throws
    // ClassCastException if the layout changes that view's type.
    super(null, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6], (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) bindings[4], (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) bindings[2]
        );
    androidx.legacy.widget.Space bottomSpace = (androidx.legacy.widget.Space) bindings[7];
    androidx.constraintlayout.widget.Guideline rightGuideline = (androidx.constraintlayout.widget.Guideline) bindings[5];
    android.widget.ImageView backgroundImage = (android.widget.ImageView) bindings[1];
    android.widget.LinearLayout subTitleLayout = (android.widget.LinearLayout) bindings[3];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
    // looks it up.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // 0x1 replaces the all-ones start value, so the pending work is one rebind, which
    // executeBindings then clears to 0.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
