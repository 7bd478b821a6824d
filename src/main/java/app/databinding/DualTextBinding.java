/*
 * Abstract binding storing two TextViews: the first text argument becomes titleText and the second
 * subtitleText, while ViewDataBinding gets the root view, 0 and the component object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public DualTextBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2) {
    super(paramView, 0, paramObject);
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
  }
}
