/*
 * Binds three text views inside a ScrollView root to the superclass fields. mapBindings fills four
 * slots: slot 0 is the ScrollView and slots 1 to 3 are the texts, in the order they are passed on.
 * The private constructor then tags the root with this binding and schedules a first rebind. The
 * layout has no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class MusicTermsBinding extends ThreeTextBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.musicTermsFirst, 1);
    sViewsWithIds.put(R.id.musicTermsSecond, 2);
    sViewsWithIds.put(R.id.musicTermsThird, 3);
  }

  public MusicTermsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private MusicTermsBinding(View root, Object[] bindings) {
    super(null, root
        , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding on the root find this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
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
