package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;

/**
 * Same field types and constructor shape as FxBoardBinding; both views are final and are assigned
 * once.
 */
public abstract class FxBoardProgressBinding extends androidx.databinding.ViewDataBinding {
   public final ProgressBar progressBar;
   public final ScaleRecyclerView boardRecycler;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ProgressBar pbLoading;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView rvAlbum;
   public FxBoardProgressBinding(Object bindingComponent, View view, ProgressBar progressBar, ScaleRecyclerView boardRecycler) {
      super(view, 0, bindingComponent);
        this.pbLoading = view.findViewById(com.vidma.editor.R.id.pbLoading);
        this.rvAlbum = view.findViewById(com.vidma.editor.R.id.rvAlbum);
      this.progressBar = progressBar;
      this.boardRecycler = boardRecycler;
   }
}
