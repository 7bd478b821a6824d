package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Takes its views from the caller; the constructor neither reads viewIdToIndex nor calls n(), so
 * dirtyFlags stays 0 and k() returns false until n() runs.
 */
public final class TurnOffTipBinding extends ContainerBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.tvTitle,1);
    viewIdToIndex.put(R.id.tvTips,2);
    viewIdToIndex.put(R.id.tvTurnOff,3);
  }

  public long dirtyFlags;
  public TurnOffTipBinding(View viewCopy, ConstraintLayout rootCopy, Object bindingComponent) {
    super( viewCopy, rootCopy, bindingComponent);
  }

  @Override
  public void f() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean k() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void n() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
