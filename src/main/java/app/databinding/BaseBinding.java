/*
 * Abstract ViewDataBinding subclass that adds no fields and passes its three constructor arguments
 * through unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  public BaseBinding(View paramView, int paramInt, Object paramObject) {
    super(paramView, paramInt, paramObject);
  }
}
