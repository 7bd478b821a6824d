/*
 * Binds a processing screen layout: a title frame and gradient title, a processing image, a frame
 * with processing text and tip, and a retry frame. Views are found through sViewsWithIds and
 * passed to the superclass in its parameter order; the binding has no expressions, so
 * executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class ProcessingBinding extends MusicItemBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flTitle, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivProcessing, 3);
    sViewsWithIds.put(R.id.flPatient, 4);
    sViewsWithIds.put(R.id.tvProcessing, 5);
    sViewsWithIds.put(R.id.tvProcessingTip, 6);
    sViewsWithIds.put(R.id.flRetry, 7);
  }

  public ProcessingBinding(View root) {
    // Eight slots: the root at 0 and the seven listed ids at 1 to 7.
    this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
  }

  private ProcessingBinding(View root, Object[] bindings) {
    // Order follows the superclass parameters, not the slots: for example the first view is slot
    // 4, flPatient, and the last is slot 2, tvTitle.
    super(null, root, (FrameLayout) bindings[4], (FrameLayout) bindings[7], (FrameLayout) bindings[1], (ImageView) bindings[3], (GradientTextView) bindings[5], (TextView) bindings[6], (GradientTextView) bindings[2]);
    final ConstraintLayout item = (ConstraintLayout) bindings[0];

    item.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
