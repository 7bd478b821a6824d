/*
 * Abstract base holding a search bar's divider, left icon, text input and right icon as public
 * final fields, each assigned once in the constructor from the matching parameter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends androidx.databinding.ViewDataBinding {

  public final android.view.View divider;
  public final android.widget.ImageView iconLeft;
  public final android.widget.EditText inputText;

  public SearchBarBinding2(Object requisiteComponent, View root
      , android.view.View divider
      , android.widget.ImageView iconLeft
      , android.widget.EditText inputText
      , android.widget.ImageView iconRight
      ) {
    super(root, 0, requisiteComponent);
    this.divider = divider;
    this.iconLeft = iconLeft;
    this.inputText = inputText;
    this.iconRight = iconRight;
  }

  /**
   * Declared after the constructor, yet set in it like the other three fields.
   */
  public final android.widget.ImageView iconRight;
}
