package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single title TextView and tracks nothing else.
 */
public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvContent;
    public TitleBinding(Object obj, View root, TextView titleText) {
        super(root, 0, obj);
        this.tvContent = root.findViewById(com.vidma.editor.R.id.tvContent);

        this.titleText = titleText;
    }
}
