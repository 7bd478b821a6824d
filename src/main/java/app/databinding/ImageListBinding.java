/*
 * Abstract base that holds an image view and a recycler view as public final fields, set once by
 * the constructor after the root and component go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView imageView;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public ImageListBinding(Object requisiteComponent, View root
      , android.widget.ImageView imageView
      , androidx.recyclerview.widget.RecyclerView recyclerView
      ) {
    super(root, 0, requisiteComponent);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

}
