/*
 * Abstract base for a card binding that holds a rounded cover image, a RecyclerView of tags, four
 * text views and one more RecyclerView. Subclasses pass the first six views in through the
 * constructor. The constructor forwards the root and binding component to ViewDataBinding and
 * stores each view in its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCardBinding2 extends ViewDataBinding {
  public final RoundedImageView coverImage;
  public final RecyclerView tagList;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView timeText;
  public final TextView countText;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.recyclerview.widget.RecyclerView rvAiStyle;
  public ItemCardBinding2(final Object _bindingComponent, final View _root, final RoundedImageView coverImage,
      final RecyclerView tagList, final TextView titleText, final TextView subtitleText, final TextView timeText,
      final TextView countText) {
    super( _root, 0, _bindingComponent);
        // This lookup runs after super() and reads the root view; it is the only field that the
        // caller does not supply.
        this.rvAiStyle = _root.findViewById(com.vidma.editor.R.id.rvAiStyle);
    this.coverImage = coverImage;
    this.tagList = tagList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
  }
}
