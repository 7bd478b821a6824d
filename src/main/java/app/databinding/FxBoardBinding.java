package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;

/**
 * Holds a progress bar and the board recycler; subclasses pass the binding component, root view
 * and both views through this constructor.
 */
public abstract class FxBoardBinding extends androidx.databinding.q_2 {
   public final ProgressBar progressBar;
   public final ScaleRecyclerView boardRecycler;

   public FxBoardBinding(Object bindingComponent, View view, ProgressBar progressBar, ScaleRecyclerView boardRecycler) {
      super(view, 0, bindingComponent);
      this.progressBar = progressBar;
      this.boardRecycler = boardRecycler;
   }
}
