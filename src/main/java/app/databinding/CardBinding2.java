/*
 * Wraps a CardView root in a binding whose only state is one dirty flag: invalidateAll() sets it
 * to 1 and asks for a rebind, hasPendingBindings() reports whether it is nonzero, and
 * executeBindings() sets it back to 0 without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardBinding2 extends CardBinding {

  /**
   * No constructor here calls invalidateAll(), so this stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  public CardBinding2(final Object component, final View container, final CardView root) {
    super(component, container, root);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Ignores all three arguments and always returns false.
   */
  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
