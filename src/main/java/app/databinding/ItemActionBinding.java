/*
 * Holds a row's two images, two labels and two side views as passed in. The two images are also
 * exposed under a second pair of names, so both names reach the same view objects.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
  public final AppCompatImageView ivStart;

  public final AppCompatImageView ivEnd;

  public final AppCompatTextView tvTop;

  public final AppCompatTextView tvBottom;

  public final View viewLeft;

  public final View viewRight;

  /** The template list row's names for the two images: the cover (ivStart) and the thumbnail (ivEnd). */
  public final AppCompatImageView ivCover;

  public final AppCompatImageView ivThumbnail;

  public ItemActionBinding(Object _bindingComponent, View _root, AppCompatImageView iv_start,
      AppCompatImageView iv_end, AppCompatTextView tv_top, AppCompatTextView tv_bottom,
      View view_left, View view_right) {
    super(_root, 0, _bindingComponent);
    this.ivStart = iv_start;
    this.ivEnd = iv_end;
    // ivCover and ivStart are the same object, as are ivThumbnail and ivEnd; changing one changes
    // what the other shows.
    this.ivCover = iv_start;
    this.ivThumbnail = iv_end;
    this.tvTop = tv_top;
    this.tvBottom = tv_bottom;
    this.viewLeft = view_left;
    this.viewRight = view_right;
  }
}
