package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

/**
 * Abstract holder for this panel's views; subclasses do the binding.
 */
public abstract class ListPanelBinding2 extends androidx.databinding.ViewDataBinding {
   public final GradientTextView gradientTextView;
   public final FrameLayout frameLayout;
   public final AppCompatImageView ivIcon;
   public final RecyclerView recyclerView;
   public final AppCompatTextView tvAction;
   public final AppCompatTextView tvNotice;
   public final AppCompatTextView tvSubtitle;
   public final AppCompatTextView tvTitle;
   public final View viewBackground;
   public final View viewDivider;
   public final View viewOverlay;

   /**
    * Parameter order differs from field order: gradientTextView is fourth here but declared first.
    * Positional callers must follow this parameter order.
    */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvIapStatement;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvTermPolicy;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvTermUse;
   public ListPanelBinding2(Object bindingComponent, View root, FrameLayout frameLayout, AppCompatImageView ivIcon, RecyclerView recyclerView, GradientTextView gradientTextView, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvAction, AppCompatTextView tvNotice, View viewDivider, View viewBackground, View viewOverlay) {
      super(root, 0, bindingComponent);
        this.tvIapStatement = root.findViewById(com.vidma.editor.R.id.tvIapStatement);
        this.tvTermPolicy = root.findViewById(com.vidma.editor.R.id.tvTermPolicy);
        this.tvTermUse = root.findViewById(com.vidma.editor.R.id.tvTermUse);
      this.frameLayout = frameLayout;
      this.ivIcon = ivIcon;
      this.recyclerView = recyclerView;
      this.gradientTextView = gradientTextView;
      this.tvTitle = tvTitle;
      this.tvSubtitle = tvSubtitle;
      this.tvAction = tvAction;
      this.tvNotice = tvNotice;
      this.viewDivider = viewDivider;
      this.viewBackground = viewBackground;
      this.viewOverlay = viewOverlay;
   }
}
