package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds six view references for one layout. Every field is final, so each is set once here and can
 * never point at another view.
 */
public abstract class RecyclerProgressBinding2 extends q_2 {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView emptyText;

  public RecyclerProgressBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imageView, ProgressBar progressBar,
      RecyclerView recyclerView, TextView titleText, TextView emptyText) {
    // The superclass takes the root first and the binding component last, the reverse of this
    // constructor's parameter order.
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }
}
