/*
 * Abstract binding that holds sixteen views of an editor panel layout as final fields: a primary
 * text, a root layout, two images, a content layout, a switch, nine labels and a surface. The
 * constructor only stores what it is given, so subclasses must find the views and pass them in.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class EditorPanelBinding2 extends androidx.databinding.ViewDataBinding {

  public final LinearLayout contentLayout;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  public final AppCompatTextView label6;

  public final AppCompatTextView label7;

  public final AppCompatTextView label8;

  public final AppCompatTextView label9;

  /**
   * Separate from the _root argument: it holds the ConstraintLayout passed right after
   * textPrimary.
   */
  public final ConstraintLayout root;

  public final SwitchCompat switchToggle;

  public final AppCompatTextView textPrimary;

  public final SurfaceView surface;

  /**
   * The parameter order differs from the field order: textPrimary and root come first, then the
   * images, contentLayout, switchToggle, the nine labels and surface. Swapping two arguments of
   * the same type, such as two labels, compiles but binds the wrong views.
   */
  public EditorPanelBinding2(Object _bindingComponent, View _root, AppCompatTextView textPrimary,
      ConstraintLayout root, ImageView imageLeft, ImageView imageRight, LinearLayout contentLayout,
      SwitchCompat switchToggle, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5,
      AppCompatTextView label6, AppCompatTextView label7, AppCompatTextView label8,
      AppCompatTextView label9, SurfaceView surface) {
    super(_root, 0, _bindingComponent);
    this.textPrimary = textPrimary;
    this.root = root;
    this.contentLayout = contentLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.switchToggle = switchToggle;
    this.surface = surface;
  }
}
