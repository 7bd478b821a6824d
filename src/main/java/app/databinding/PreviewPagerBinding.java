package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Abstract holder for a pager screen with a surface, cover, dots and title; subclasses supply
 * every view.
 */
public abstract class PreviewPagerBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final LinearLayout dotsLayout;
  public final SurfaceView surfaceView;
  public final ImageView coverImage;
  public final ImageView actionImage;
  public final TextView titleView;
  public final ViewPager2 pager;
  /**
   * coverImage and actionImage share the ImageView type, so swapping them compiles but binds the
   * wrong view.
   */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.SurfaceView introduceVideo;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivAiImage;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivPic;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView actionText;
  public PreviewPagerBinding(final Object _bindingComponent, final View _root, final FrameLayout container,
      final LinearLayout dotsLayout, final SurfaceView surfaceView, final ImageView coverImage,
      final ImageView actionImage, final TextView titleView, final ViewPager2 pager) {
    super( _root, 0, _bindingComponent);
        this.introduceVideo = _root.findViewById(com.vidma.editor.R.id.introduceVideo);
        this.ivAiImage = _root.findViewById(com.vidma.editor.R.id.ivAiImage);
        this.ivPic = _root.findViewById(com.vidma.editor.R.id.ivPic);
        this.actionText = _root.findViewById(com.vidma.editor.R.id.actionText);
    this.container = container;
    this.dotsLayout = dotsLayout;
    this.surfaceView = surfaceView;
    this.coverImage = coverImage;
    this.actionImage = actionImage;
    this.titleView = titleView;
    this.pager = pager;
  }
}
