package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base that only holds the panel's views. Subclasses supply them and do any binding.
 */
public abstract class RecyclerPanelBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconView;

    public final View overlayView;

    public final RecyclerView listView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView badgeText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivCopy;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View line;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvCommercialTip;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvCopyrightTips;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvNonCommercial;
    public RecyclerPanelBinding(java.lang.Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView iconView, android.view.View overlayView, androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView badgeText) {
        // Passes 0 to the superclass, as every base here does except DualPickerBinding, which
        // passes 2.
        super(_root, 0, _bindingComponent);
        this.ivCopy = _root.findViewById(com.vidma.editor.R.id.ivCopy);
        this.line = _root.findViewById(com.vidma.editor.R.id.line);
        this.tvCommercialTip = _root.findViewById(com.vidma.editor.R.id.tvCommercialTip);
        this.tvCopyrightTips = _root.findViewById(com.vidma.editor.R.id.tvCopyrightTips);
        this.tvNonCommercial = _root.findViewById(com.vidma.editor.R.id.tvNonCommercial);
        this.iconView = iconView;
        this.overlayView = overlayView;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
    }

}
