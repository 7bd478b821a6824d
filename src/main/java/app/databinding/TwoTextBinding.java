/*
 * Abstract binding holding a title, subtitle and action text, with a static inflate that creates
 * it from one fixed layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  /**
   * Holds 0, the same value the constructor passes literally to ViewDataBinding.
   */
  public static final int NO_FLAGS = 0;
  
  public final AppCompatTextView actionText;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  /**
   * Unlike most bindings here, the root view comes first and the component object last; the first
   * TextView becomes titleText and the second subtitleText.
   */
  public TwoTextBinding(View paramView, TextView paramTextView1, TextView paramTextView2, AppCompatTextView paramAppCompatTextView, Object paramObject) {
    super(paramView, 0, paramObject);
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.actionText = paramAppCompatTextView;
  }

  /** The auto-caption "too many tracks" dialog (fragment_auto_text_flow_tracks), inflated through the binding mapper. */
  public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding created for that layout, and the cast throws
    // ClassCastException if it is not a TwoTextBinding. With attachToRoot true, the inflated view
    // is also added to root.
    return (TwoTextBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.vidma.editor.R.layout.fragment_auto_text_flow_tracks, root, attachToRoot);
  }
}
