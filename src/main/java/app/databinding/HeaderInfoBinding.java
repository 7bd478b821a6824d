/*
 * Abstract binding that holds an icon and three text views passed in by a subclass, plus an
 * ivCover view that it finds itself under the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class HeaderInfoBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatImageView icon;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
  public HeaderInfoBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
      TextView text1, TextView text2, TextView text3) {
    super(_root, 0, _bindingComponent);
        // Looked up once, right after the superclass constructor, so the final field keeps
        // whatever the root contained at construction time.
        this.ivCover = _root.findViewById(com.vidma.editor.R.id.ivCover);
    this.icon = icon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }
}
