/*
 * Holds the one content text view of a caption layout, stored from the constructor argument; it
 * observes no data fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {
  public final TextView tvContent;

  public CaptionBinding(Object _bindingComponent, View _root, TextView tv_content) {
    super(_root, 0, _bindingComponent);
    this.tvContent = tv_content;
  }
}
