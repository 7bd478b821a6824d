package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Adds no fields; it only forwards root, local field count and binding component.
 */
public abstract class BaseBinding2 extends q_2 {
  public BaseBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
