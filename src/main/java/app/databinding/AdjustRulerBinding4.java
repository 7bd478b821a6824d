/*
 * Holds fixed references to three views of one layout, a ConstraintLayout, a TextView and an
 * AdjustRulerView, so that subclasses and callers can reach them without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;

public abstract class AdjustRulerBinding4 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView textView;

  public final AdjustRulerView adjustRulerView;

  public AdjustRulerBinding4(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView textView, AdjustRulerView adjustRulerView) {
    // The 0 tells the superclass that this binding tracks no observable local fields.
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.adjustRulerView = adjustRulerView;
  }
}
