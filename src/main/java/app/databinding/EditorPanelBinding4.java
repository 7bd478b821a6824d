/*
 * Abstract data-binding class for an editing panel that keeps final references to the root, text,
 * icon, input and divider views it is given, plus two views it finds itself. The final fields
 * declared after the constructor are still assigned inside it, because Java requires each final
 * field to be set exactly once in every constructor, wherever the field is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class EditorPanelBinding4 extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView clearIcon;
  public final TextView counterText;
  public final View dividerView;
  public final AppCompatTextView actionText;
  public final ImageView iconImage;
  public final AppCompatTextView titleText;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View fdDeleteView;
    /** The edit icon beside the name (ivEdit in the layouts; null where a layout lacks it). */
    public final android.view.View ivNameClear;
  public EditorPanelBinding4(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView actionText, ImageView iconImage, EditText inputField, TextView counterText,
      ImageView clearIcon, ImageView extraImage, ConstraintLayout controlLayout, View dividerView) {
    super(_root, 0, _bindingComponent);
        // Both lookups run before the parameter fields are set. findViewById returns null when the
        // inflated root has no view with that id, so code reading either field must allow for
        // null.
        this.fdDeleteView = _root.findViewById(com.vidma.editor.R.id.fdDeleteView);
        this.ivNameClear = _root.findViewById(com.vidma.editor.R.id.ivEdit);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.counterText = counterText;
    this.clearIcon = clearIcon;
    this.controlLayout = controlLayout;
    this.dividerView = dividerView;
  }

  public final ConstraintLayout controlLayout;

  public final EditText inputField;
  public final AppCompatTextView subtitleText;

}
