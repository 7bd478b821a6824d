/*
 * Abstract binding for a text editing panel. It stores nine views that a subclass constructor
 * hands in: the containers, the anchor and sample texts, the edit field, a divider, and the clear
 * and save icons. It observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TextEditBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatTextView anchorTextView;
    public final EditText editTextView;
    public final ImageView ivNameClear;
    public final ConstraintLayout editTextContainer;
    public final View divider;
    public final AppCompatTextView samplePopupTextView;
    public final ImageView ivSubtitleSave;
    public final AppCompatTextView sampleTextView;

    public TextEditBinding(Object bindingComponent, View root, ConstraintLayout android_id_container, AppCompatTextView android_id_anchorTextView, EditText android_id_editTextView, ImageView android_id_ivNameClear, ImageView android_id_imageView, ConstraintLayout android_id_editTextContainer, View android_id_divider, AppCompatTextView android_id_samplePopupTextView, ImageView android_id_ivSubtitleSave, AppCompatTextView android_id_sampleTextView) {
        // Zero local fields, so no observable slots are reserved and this class never receives
        // change notices.
        super(root, 0, bindingComponent);
        this.container = android_id_container;
        this.anchorTextView = android_id_anchorTextView;
        this.editTextView = android_id_editTextView;
        this.ivNameClear = android_id_ivNameClear;
        this.editTextContainer = android_id_editTextContainer;
        this.divider = android_id_divider;
        this.samplePopupTextView = android_id_samplePopupTextView;
        this.ivSubtitleSave = android_id_ivSubtitleSave;
        this.sampleTextView = android_id_sampleTextView;
    }
}
