package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardBinding2 extends CardBinding {

  /**
   * No constructor here calls n(), so this stays 0 and k() returns false until n() is called.
   */
  public long dirtyFlags;

  /**
   * The View named container takes the parent's root position. The CardView named root comes
   * third.
   */
  public CardBinding2(final Object component, final View container, final CardView root) {
    super(component, container, root);
  }

  @Override
  public void f() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean k() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void n() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
