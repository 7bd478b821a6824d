/*
 * Abstract binding that holds nine views of an editor layout as final fields: a ConstraintLayout
 * root, an EditText, frame and linear containers, an ImageView, a RecyclerView, a Toolbar and two
 * TextViews. A subclass finds the views and passes them in, and the constructor only stores each
 * one in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditorPanelBinding3 extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final EditText editText;
  public final FrameLayout frameContainer;
  public final ImageView imageView;
  public final LinearLayout linearContainer;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, so only their position tells them apart, and a
   * subclass that swaps them still compiles.
   */
  public EditorPanelBinding3(Object bindingComponent, View view, ConstraintLayout rootLayout, EditText editText,
      FrameLayout frameContainer, ImageView imageView, LinearLayout linearContainer, RecyclerView recyclerView,
      Toolbar toolbar, TextView titleText, TextView subtitleText) {
    super(view, 0, bindingComponent);
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
