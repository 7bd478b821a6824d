/*
 * Abstract binding that stores sixteen views of one layout as public final fields. They include
 * two LinearLayouts, a RecyclerView, three GradientTextViews and two plain divider Views, and
 * subclasses and callers reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

public abstract class BaseListPanelBinding extends androidx.databinding.ViewDataBinding {
   public final LinearLayout leftPanel;
   public final LinearLayout rightPanel;
   public final RecyclerView listView;
   public final AppCompatTextView titleView;
   public final TextView subtitleView;
   public final GradientTextView firstGradientText;
   public final GradientTextView secondGradientText;
   public final TextView infoView;
   public final AppCompatTextView actionView;
   public final GradientTextView thirdGradientText;
   public final AppCompatTextView fourthView;
   public final AppCompatTextView fifthView;
   public final TextView sixthView;
   public final TextView seventhView;
   public final View firstDivider;
   public final View secondDivider;

   /**
    * Passes 0 to the base constructor as the count of locally observed fields, so this class
    * registers no observables of its own. Each field is assigned exactly once, here, from the
    * argument of the same name. There are no null checks, so a null argument stays in its field
    * for the binding's whole lifetime. Reordering the parameters silently swaps views of the same
    * type, such as the three GradientTextViews.
    */
   public BaseListPanelBinding(Object bindingComponent, View root, LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView listView, AppCompatTextView titleView, TextView subtitleView, GradientTextView firstGradientText, GradientTextView secondGradientText, TextView infoView, AppCompatTextView actionView, GradientTextView thirdGradientText, AppCompatTextView fourthView, AppCompatTextView fifthView, TextView sixthView, TextView seventhView, View firstDivider, View secondDivider) {
      super(root, 0, bindingComponent);
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.listView = listView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.firstGradientText = firstGradientText;
      this.secondGradientText = secondGradientText;
      this.infoView = infoView;
      this.actionView = actionView;
      this.thirdGradientText = thirdGradientText;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
      this.seventhView = seventhView;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
   }
}
