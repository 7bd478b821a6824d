package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;

/**
 * Holds a progress bar and a ScaleRecyclerView, both fixed at construction.
 */
public abstract class ScaleBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final ScaleRecyclerView scaleView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView rvMusicItem;
    /** The progress bar under its layout id (music_viewpager_item: pbLoading). */
    public final ProgressBar pbLoading;
    public ScaleBinding(Object _bindingComponent, View _root, ProgressBar progressBar, ScaleRecyclerView scaleView) {
        super(_root, 0, _bindingComponent);
        this.pbLoading = progressBar;
        this.rvMusicItem = _root.findViewById(com.vidma.editor.R.id.rvMusicItem);
        this.progressBar = progressBar;
        this.scaleView = scaleView;
    }
}
