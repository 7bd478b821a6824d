/*
 * Abstract binding that keeps two AppCompatTextView references, title then subtitle, taken in that
 * order from its constructor after the component object and root view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualAppTextBinding extends ViewDataBinding {
  public final AppCompatTextView subtitleText;
  
  public final AppCompatTextView titleText;
  
  public DualAppTextBinding(Object paramObject, View paramView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2) {
    super(paramView, 0, paramObject);
    this.titleText = paramAppCompatTextView1;
    this.subtitleText = paramAppCompatTextView2;
  }
}
