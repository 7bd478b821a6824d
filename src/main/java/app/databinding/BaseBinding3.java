/*
 * Abstract binding base that passes the root view, the local field count and the binding component
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class BaseBinding3 extends androidx.databinding.ViewDataBinding {
  public BaseBinding3(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
