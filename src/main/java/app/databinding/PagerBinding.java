/*
 * Abstract holder for a ViewPager2 and two text views that a subclass finds and passes in; the
 * constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
  public static final int initialPage = 0;
  
  public final ViewPager2 pager;
  
  public final TextView textFirst;
  
  public final TextView textSecond;
  
  /**
   * The pager is the last parameter even though it is the first field.
   */
  public PagerBinding(Object bindingComponent, View root, TextView textFirst, TextView textSecond, ViewPager2 pager) {
    super(root, 0, bindingComponent);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.pager = pager;
  }
}
