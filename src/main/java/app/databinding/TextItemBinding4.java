/*
 * Abstract binding that stores one TextView under two field names, tvText and tvPosterText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding4 extends androidx.databinding.ViewDataBinding {

  public final TextView tvText;
  public final TextView tvPosterText;

  public TextItemBinding4(Object _bindingComponent, View _root, TextView tvText) {
    super(_root, 0, _bindingComponent);
    this.tvText = tvText;
    // Same object as tvText, so a change made through either name affects the one view.
    this.tvPosterText = tvText;
  }
}
