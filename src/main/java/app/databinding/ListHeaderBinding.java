/*
 * Abstract binding that holds an icon, a list and a footer view; the constructor takes them in the
 * order icon, list, footer and stores each unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView icon;

  public final View footer;

  public final RecyclerView list;

  public ListHeaderBinding(Object _bindingComponent, View _root, ImageView icon, RecyclerView list,
      View footer) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
    this.list = list;
    this.footer = footer;
  }
}
