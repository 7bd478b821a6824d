/*
 * Binds a title guide screen. mapBindings fills five slots: slot 0 is the ConstraintLayout root,
 * and slots 1 to 4 are the gradient title, two descriptions and a start text. Only slots 2, 3 and
 * 4 go to the superclass, in that order. The title is cast into a local, so a view in slot 1 that
 * is not a GradientTextView fails construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class TitleGuideBinding extends TripleTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 and is replaced by 1 when the constructor calls invalidateAll; executeBindings
   * then resets it to 0 without binding any values.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvDesc1, 2);
    sViewsWithIds.put(R.id.tvDesc2, 3);
    sViewsWithIds.put(R.id.tvStart, 4);
  }

  public TitleGuideBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }

  private TitleGuideBinding(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    GradientTextView tvTitle = (GradientTextView) bindings[1];
    ConstraintLayout clRoot = (ConstraintLayout) bindings[0];
    clRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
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
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
