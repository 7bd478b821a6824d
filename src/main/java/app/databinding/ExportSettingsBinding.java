package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the export settings views. All fields are final and assigned once, so subclasses must pass
 * every view at construction.
 */
public abstract class ExportSettingsBinding extends ViewDataBinding {
  public final EditText etInput;

  public final ImageView ivClear;

  public final RecyclerView rvList;

  public final AppCompatSpinner spinnerFirst;

  public final AppCompatSpinner spinnerSecond;

  public final TextView tvLabelFirst;

  public final TextView tvLabelSecond;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.EditText fdEditorView;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivClose;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvSelectedClip;
  public ExportSettingsBinding(Object _bindingComponent, View _root, EditText etInput,
      ImageView ivClear, RecyclerView rvList, AppCompatSpinner spinnerFirst,
      AppCompatSpinner spinnerSecond, TextView tvLabelFirst, TextView tvLabelSecond) {
    // Passes 0 as the local field count, the argument BaseBinding2 names in this position.
    super(_root, 0, _bindingComponent);
        this.tvSelectedClip = _root.findViewById(com.vidma.editor.R.id.tvSelectedClip);
        this.fdEditorView = _root.findViewById(com.vidma.editor.R.id.fdEditorView);
        this.ivClose = _root.findViewById(com.vidma.editor.R.id.ivClose);
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.rvList = rvList;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.tvLabelFirst = tvLabelFirst;
    this.tvLabelSecond = tvLabelSecond;
  }
}
