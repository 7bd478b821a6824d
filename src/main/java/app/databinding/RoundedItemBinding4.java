/*
 * Abstract binding keeping final references to a RoundedImageView, an ImageView and three
 * TextViews, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedItemBinding4 extends ViewDataBinding {

  public final RoundedImageView coverImage;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final TextView timeView;

  /**
   * The parameter named coverImage is the ImageView stored in iconView; the RoundedImageView
   * arrives as searchItem and becomes the coverImage field.
   */
  public RoundedItemBinding4(Object localFieldCount, View localVarArgs,
      TextView localVar,
      TextView varArgs, TextView varVarArgs, RoundedImageView searchItem, ImageView coverImage) {
    super(localVarArgs, 0, localFieldCount);
    this.titleView = localVar;
    this.subtitleView = varArgs;
    this.timeView = varVarArgs;
    this.coverImage = searchItem;
    this.iconView = coverImage;
  }
}
