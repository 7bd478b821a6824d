/*
 * Abstract binding that holds a container layout, a gradient title and a list. getRvViews returns
 * that same list under a second name, so both refer to one RecyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

public abstract class GradientHeaderBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout container;

  public final GradientTextView gradientTitle;

  public final RecyclerView list;

  /**
   * The arguments come in the order container, list, gradientTitle, not in the order the fields
   * are declared.
   */
  public GradientHeaderBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, RecyclerView list, GradientTextView gradientTitle) {
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.list = list;
    this.gradientTitle = gradientTitle;
  }

  /** The list under the name the AI lab reads it (rvViews in fragment_ai_template). */
  public RecyclerView getRvViews() {
    return list;
  }
}
