/*
 * Binds a continue dialog layout by mapping its views into an array and handing the continue label
 * to the superclass. It has no expressions: executeBindings only clears the dirty flags, and r
 * always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ContinueDialogBinding extends FragmentSocialMediaSurveyBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set, so hasPendingBindings() returns true until executeBindings() first clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvContent, 1);
    sViewsWithIds.put(R.id.tvContinue, 2);
    sViewsWithIds.put(R.id.tvExit, 3);
  }

  public ContinueDialogBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private ContinueDialogBinding(View root, Object[] bindings) {
    // Slot 2 is tvContinue; the content and exit views are read but not passed on.
    super(root, (TextView) bindings[2], (Object) null);
    @SuppressWarnings("unused")
    final TextView tvContent = (TextView) bindings[1];
    @SuppressWarnings("unused")
    final AppCompatTextView tvExit = (AppCompatTextView) bindings[3];
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];

    rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1 and asks for a rebind, whose only effect is to clear the flags again.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
