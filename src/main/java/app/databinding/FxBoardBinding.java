package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;

/**
 * Holds a progress bar and the board recycler; subclasses pass the binding component, root view
 * and both views through this constructor.
 */
public abstract class FxBoardBinding extends androidx.databinding.ViewDataBinding {
   public final ProgressBar progressBar;
   public final ScaleRecyclerView boardRecycler;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ProgressBar pbLoading;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView rvVFXItem;
   public FxBoardBinding(Object bindingComponent, View view, ProgressBar progressBar, ScaleRecyclerView boardRecycler) {
      super(view, 0, bindingComponent);
        this.pbLoading = view.findViewById(com.vidma.editor.R.id.pbLoading);
        this.rvVFXItem = view.findViewById(com.vidma.editor.R.id.rvVFXItem);
      this.progressBar = progressBar;
      this.boardRecycler = boardRecycler;
   }
}
