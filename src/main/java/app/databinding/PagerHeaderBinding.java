/*
 * Abstract binding for a header with a pager. The constructor stores the views the caller hands in
 * and also looks up four more by id in the root view's tree. Those looked-up fields are null when
 * the inflated layout has no view with that id, so code that reads them must check for null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView closeButton;
  
  public final FrameLayout leftContainer;
  
  public final FrameLayout rightContainer;
  
  public final RelativeLayout headerLayout;
  
  public final ViewPager2 pager;
  
  public final ImageView previewImage;
  
  public final TextView titleText;
  
  public final ImageView thumbImage;
  
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivVidmaNew;
    /** The stock screen's three tab views (ivPixabay, tvGreenScreen, ivVidma), found by id; the page callback marks the selected one. */
    public final android.view.View pixabayTab;
    public final android.view.View greenScreenTab;
    public final android.view.View vidmaTab;
  /**
   * By argument position alone, the two FrameLayouts become leftContainer then rightContainer, and
   * the two ImageViews become previewImage then thumbImage.
   */
  public PagerHeaderBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, AppCompatImageView paramAppCompatImageView, ImageView paramImageView1, ImageView paramImageView2, ViewPager2 paramViewPager2, RelativeLayout paramRelativeLayout, TextView paramTextView) {
    super(paramView, 0, paramObject);
        // findViewById searches paramView and its descendants only once, at construction, so a
        // view added to the tree later is not picked up by these fields.
        this.ivVidmaNew = paramView.findViewById(com.vidma.editor.R.id.ivVidmaNew);
        this.pixabayTab = paramView.findViewById(com.vidma.editor.R.id.ivPixabay);
        this.greenScreenTab = paramView.findViewById(com.vidma.editor.R.id.tvGreenScreen);
        this.vidmaTab = paramView.findViewById(com.vidma.editor.R.id.ivVidma);
    this.leftContainer = paramFrameLayout1;
    this.rightContainer = paramFrameLayout2;
    this.closeButton = paramAppCompatImageView;
    this.previewImage = paramImageView1;
    this.thumbImage = paramImageView2;
    this.pager = paramViewPager2;
    this.headerLayout = paramRelativeLayout;
    this.titleText = paramTextView;
  }
}
