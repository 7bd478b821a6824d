/*
 * Abstract base holding a recycler view and a title text view for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextListBinding3 extends androidx.databinding.ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView titleText;
  /** titleText under the name the liked-templates page uses (its empty-list message). */
  public final android.widget.TextView tvEmptyLikedTemplate;

  /**
   * Takes the root first and the component last, unlike the other abstract bindings here, so
   * callers must pass arguments in this order.
   */
  public TextListBinding3(View root
      , android.widget.TextView titleText
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , Object requisiteComponent
      ) {
    super(root, 0, requisiteComponent);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.tvEmptyLikedTemplate = titleText;
  }

}
