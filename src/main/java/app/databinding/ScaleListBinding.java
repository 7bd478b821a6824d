package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;

/**
 * Holds a progress bar, a scale list and a value label in final fields, each assigned once.
 */
public abstract class ScaleListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final ScaleRecyclerView rvScale;
    public final TextView tvValue;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ProgressBar pbLoading;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView rvVFXItem;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvEmptyLikedVfx;
    public ScaleListBinding(Object bindingContext, View root,
                            ProgressBar progressBar, ScaleRecyclerView rvScale, TextView tvValue) {
        // The base takes root, then 0, then the context.
        super(root, 0, bindingContext);
        this.pbLoading = root.findViewById(com.vidma.editor.R.id.pbLoading);
        this.rvVFXItem = root.findViewById(com.vidma.editor.R.id.rvVFXItem);
        this.tvEmptyLikedVfx = root.findViewById(com.vidma.editor.R.id.tvEmptyLikedVfx);
        this.progressBar = progressBar;
        this.rvScale = rvScale;
        this.tvValue = tvValue;
    }
}
