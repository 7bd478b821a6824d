/*
 * Adds nothing to ViewDataBinding; its constructor only forwards the root, local field count and
 * binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {
  public BaseBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
