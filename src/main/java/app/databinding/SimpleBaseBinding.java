/*
 * Abstract binding base that adds nothing to ViewDataBinding; its constructor forwards all three
 * arguments unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class SimpleBaseBinding extends androidx.databinding.ViewDataBinding {
  public SimpleBaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
