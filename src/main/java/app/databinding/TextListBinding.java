package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding extends ViewDataBinding {
  public final RecyclerView itemList;
  
  public final TextView titleText;
  
  /**
   * The root view comes first and the context object last. The TextView argument precedes the
   * list.
   */
  public TextListBinding(View paramView, TextView paramTextView, RecyclerView paramRecyclerView, Object paramObject) {
    super(paramView, 0, paramObject);
    this.itemList = paramRecyclerView;
    this.titleText = paramTextView;
  }

  /** The "more" text: titleText under its layout id. */
  public TextView getTvMore() {
    return titleText;
  }

  /** The template list: itemList under its layout id. */
  public RecyclerView getRvTemplates() {
    return itemList;
  }
}
