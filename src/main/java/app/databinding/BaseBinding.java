package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class BaseBinding extends q_2 {
  /**
   * Forwards all three arguments unchanged, including the int that the other bindings here fix at
   * 0.
   */
  public BaseBinding(View paramView, int paramInt, Object paramObject) {
    super(paramView, paramInt, paramObject);
  }
}
