/*
 * Binds a purpose choice item. A five-slot array from mapBindings holds the ConstraintLayout root
 * in slot 0 and the image, guideline, title and description in slots 1 to 4. The superclass
 * receives the rounded image first, then the description (slot 4) before the title (slot 3). The
 * binding tags its root and sets its dirty flag through invalidateAll, and executeBindings only
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class PurposeItemBinding extends RoundedTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivPurpose, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvDescription, 4);
  }

  public PurposeItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }

  private PurposeItemBinding(View root, Object[] bindings) {
    super(null, root, (RoundedImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    // Casting slot 2 checks that the layout put a Guideline there; a mismatch throws
    // ClassCastException while the binding is being built.
    Guideline guideline = (Guideline) bindings[2];
    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
    }
  }
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
