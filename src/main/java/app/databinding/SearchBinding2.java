/*
 * Binds a search layout with mapBindings, passes only the fdDeleteView image to the superclass,
 * and registers the binding on its root. The dirty flag only records whether a rebind is pending,
 * because executeBindings updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.widget.FDEditorViewContainer;
import com.vidma.editor.R;

public final class SearchBinding2 extends ContainerBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSearch, 1);
    sViewsWithIds.put(R.id.searchContainer, 2);
    sViewsWithIds.put(R.id.fdEditorView, 3);
    sViewsWithIds.put(R.id.fdDeleteView, 4);
  }

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1; hasPendingBindings is true for
   * both values until executeBindings writes 0.
   */
  public long mDirtyFlags = -1L;

  public SearchBinding2(View root) {
    // mapBindings places each view at the slot its id maps to in sViewsWithIds, so fdDeleteView
    // lands in slot 4.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }

  private SearchBinding2(View root, Object[] bindings) {
    // The array size 5 is slot 0 plus ids 1 to 4.
    // Slots 1 to 3 are cast but not passed on. These casts still throw ClassCastException if the
    // layout changes those views' types.
    super(null, root, (ImageView) bindings[4]);
    ImageView deleteView = (ImageView) bindings[4];
    EditText editorView = (EditText) bindings[3];
    ImageView searchIcon = (ImageView) bindings[1];
    FDEditorViewContainer searchContainer = (FDEditorViewContainer) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The dataBinding tag lets code that has only the root view look this binding up again.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
