/*
 * Abstract ViewDataBinding that adds nothing and passes the view, int and object through
 * unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndexedBaseBinding extends ViewDataBinding {
  public IndexedBaseBinding(View paramView, int paramInt, Object paramObject) {
    super(paramView, paramInt, paramObject);
  }
}
