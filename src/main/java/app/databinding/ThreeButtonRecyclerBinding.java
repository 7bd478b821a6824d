package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding with three nested GradientLabelBinding buttons above a recycler.
 */
public abstract class ThreeButtonRecyclerBinding extends ViewDataBinding {
    public final GradientLabelBinding buttonOne;
    public final GradientLabelBinding buttonThree;
    public final GradientLabelBinding buttonTwo;
    public final RecyclerView recyclerView;

    /**
     * The buttons are taken one, two, three, then the recycler.
     */
    public ThreeButtonRecyclerBinding(Object obj, View view, GradientLabelBinding gradientLabelBinding, GradientLabelBinding gradientLabelBinding2, GradientLabelBinding gradientLabelBinding3, RecyclerView recyclerView2) {
        // Unlike the other bindings here, passes 3 rather than 0 to ViewDataBinding.
        super(view, 3, obj);
        this.buttonOne = gradientLabelBinding;
        this.buttonTwo = gradientLabelBinding2;
        this.buttonThree = gradientLabelBinding3;
        this.recyclerView = recyclerView2;
    }

  /** The first top-effect card: buttonOne under its layout id. */
  public GradientLabelBinding getClEffect1() {
    return buttonOne;
  }

  /** The second top-effect card: buttonTwo under its layout id. */
  public GradientLabelBinding getClEffect2() {
    return buttonTwo;
  }

  /** The third top-effect card: buttonThree under its layout id. */
  public GradientLabelBinding getClEffect3() {
    return buttonThree;
  }
}
