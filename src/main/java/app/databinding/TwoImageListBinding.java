package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoImageListBinding extends ViewDataBinding {
  public final ImageView endImage;
  
  public final RecyclerView itemList;
  
  public final ImageView startImage;
  
  /**
   * The first ImageView becomes startImage and the second endImage. Both have the same type, so
   * swapping them still compiles.
   */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBack;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivShare;
  public TwoImageListBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, RecyclerView paramRecyclerView) {
    super(paramView, 0, paramObject);
        this.ivBack = paramView.findViewById(com.vidma.editor.R.id.ivBack);
        this.recyclerView = paramView.findViewById(com.vidma.editor.R.id.recyclerView);
        this.ivShare = paramView.findViewById(com.vidma.editor.R.id.ivShare);
    this.startImage = paramImageView1;
    this.endImage = paramImageView2;
    this.itemList = paramRecyclerView;
  }
}
