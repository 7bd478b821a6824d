package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoImageListBinding extends q_2 {
  public final ImageView endImage;
  
  public final RecyclerView itemList;
  
  public final ImageView startImage;
  
  /**
   * The first ImageView becomes startImage and the second endImage. Both have the same type, so
   * swapping them still compiles.
   */
  public TwoImageListBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, RecyclerView paramRecyclerView) {
    super(paramView, 0, paramObject);
    this.startImage = paramImageView1;
    this.endImage = paramImageView2;
    this.itemList = paramRecyclerView;
  }
}
