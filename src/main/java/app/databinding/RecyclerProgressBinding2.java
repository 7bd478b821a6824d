package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds six view references for one layout. Every field is final, so each is set once here and can
 * never point at another view.
 */
public abstract class RecyclerProgressBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView emptyText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvDelete;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvSelectAll;
    /** The progress bar under its layout id (loading). */
    public final ProgressBar loading;
  public RecyclerProgressBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imageView, ProgressBar progressBar,
      RecyclerView recyclerView, TextView titleText, TextView emptyText) {
    // The superclass takes the root first and the binding component last, the reverse of this
    // constructor's parameter order.
    super(_root, 0, _bindingComponent);
        this.bottomLayout = _root.findViewById(com.vidma.editor.R.id.bottomLayout);
        this.tvDelete = _root.findViewById(com.vidma.editor.R.id.tvDelete);
        this.tvSelectAll = _root.findViewById(com.vidma.editor.R.id.tvSelectAll);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.loading = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }
}
