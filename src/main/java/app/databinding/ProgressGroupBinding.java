package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views for a loading/content state with a progress indicator. Fields are final and set
 * once.
 */
public abstract class ProgressGroupBinding extends ViewDataBinding {
    public static final int FLAG_EXTRA = 0;

    public final Group loadingGroup;
    public final Group contentGroup;
    public final LinearProgressIndicator progressBar;
    public final AppCompatTextView percentText;
    public final AppCompatTextView sizeText;
    public final TextView statusText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.Group gFail;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvReset;
    public ProgressGroupBinding(Object bindingComponent, View root, Group loadingGroup, Group contentGroup, LinearProgressIndicator progressBar, AppCompatTextView percentText, AppCompatTextView sizeText, TextView statusText) {
        // Passes 0 as the second argument, like the other abstract holders.
        super(root, 0, bindingComponent);
        this.gFail = root.findViewById(com.vidma.editor.R.id.gFail);
        this.tvReset = root.findViewById(com.vidma.editor.R.id.tvReset);
        this.loadingGroup = loadingGroup;
        this.contentGroup = contentGroup;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }
}
