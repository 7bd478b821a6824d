/*
 * Abstract base for a binding over a layout with an image, a progress bar, a RecyclerView and a
 * message text, all supplied by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLoadingBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final TextView messageText;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ProgressBar loading;
  public ListLoadingBinding(final Object _bindingComponent, final View _root, final ImageView imageView,
      final ProgressBar progressBar, final RecyclerView recyclerView, final TextView messageText) {
    super( _root, 0, _bindingComponent);
        // This is a second progress bar, separate from progressBar; it is read from the root view
        // rather than supplied by the subclass.
        this.loading = _root.findViewById(com.vidma.editor.R.id.loading);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }
}
