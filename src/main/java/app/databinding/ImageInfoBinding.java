package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row of one icon and four text views, all set once in the constructor.
 */
public abstract class ImageInfoBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView nameText;

    public final TextView sizeText;

    public final TextView statusText;

    public final TextView timeText;

    /**
     * Takes timeText before sizeText, unlike the field order, so callers must go by parameter
     * position.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivCloseDiscount;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvIapAction;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvTips;
    public ImageInfoBinding(Object _bindingComponent, View _root, ImageView icon,
            TextView nameText, TextView timeText, TextView sizeText, TextView statusText) {
        super(_root, 0, _bindingComponent);
        this.ivCloseDiscount = _root.findViewById(com.vidma.editor.R.id.ivCloseDiscount);
        this.tvIapAction = _root.findViewById(com.vidma.editor.R.id.tvIapAction);
        this.tvTips = _root.findViewById(com.vidma.editor.R.id.tvTips);
        this.icon = icon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }
}
