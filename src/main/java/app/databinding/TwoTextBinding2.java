/*
 * Abstract binding that holds two text views; text1 and text2 share a type, so only the
 * constructor's argument order decides which is which.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding2 extends androidx.databinding.ViewDataBinding {

  public final TextView text1;

  public final TextView text2;

  public TwoTextBinding2(Object _bindingComponent, View _root, TextView text1, TextView text2) {
    super(_root, 0, _bindingComponent);
    this.text1 = text1;
    this.text2 = text2;
  }
}
