/*
 * Abstract ViewDataBinding subclass whose constructor only passes the root view, local field count
 * and binding component up to the base class.
 */
package app.databinding;

import android.view.View;

public abstract class DataBindingBase extends androidx.databinding.ViewDataBinding {

  public DataBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
