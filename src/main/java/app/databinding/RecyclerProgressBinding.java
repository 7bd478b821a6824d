/*
 * Abstract binding keeping an icon, a list, a progress bar and an empty-state text, with the
 * progress bar stored under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {
  public final ImageView iconImage;
  
  public final RecyclerView itemList;
  
  public final ProgressBar loadingBar;
  
  public final AppCompatTextView emptyText;

  /** The progress bar under its layout id (loading). */
  public final ProgressBar loading;
  
  public RecyclerProgressBinding(Object paramObject, View paramView, ImageView paramImageView, ProgressBar paramProgressBar, RecyclerView paramRecyclerView, AppCompatTextView paramAppCompatTextView) {
    super(paramView, 0, paramObject);
    this.iconImage = paramImageView;
    this.loadingBar = paramProgressBar;
    // Holds the same ProgressBar as loadingBar, so both fields refer to one view.
    this.loading = paramProgressBar;
    this.itemList = paramRecyclerView;
    this.emptyText = paramAppCompatTextView;
  }
}
