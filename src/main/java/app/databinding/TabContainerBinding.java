/*
 * Abstract binding that holds an icon, a list, a tab layout and a container passed in by a
 * subclass, plus an ivClose image that it looks up under the root itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabContainerBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout container;

  public final AppCompatImageView icon;

  public final RecyclerView list;

  public final TabLayout tabs;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
  public TabContainerBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
      RecyclerView list, TabLayout tabs, ConstraintLayout container) {
    super(_root, 0, _bindingComponent);
        // findViewById searches _root and its descendants and returns the first match when several
        // views share the id.
        this.ivClose = _root.findViewById(com.vidma.editor.R.id.ivClose);
    this.icon = icon;
    this.list = list;
    this.tabs = tabs;
    this.container = container;
  }
}
