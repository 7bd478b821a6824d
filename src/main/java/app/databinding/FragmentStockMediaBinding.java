package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_stock_media (MainBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentStockMediaBinding extends PagerHeaderBinding {
    public final FrameLayout flLoading;
    public final AppCompatImageView ivPixabay;
    public final ImageView ivVidma;
    public final ImageView ivVidmaNew;
    public final RelativeLayout rlVidma;
    public final TextView tvGreenScreen;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout flAdView;
    public FragmentStockMediaBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, AppCompatImageView paramAppCompatImageView, ImageView paramImageView1, ImageView paramImageView2, ViewPager2 paramViewPager2, RelativeLayout paramRelativeLayout, TextView paramTextView) {
        super(paramObject, paramView, paramFrameLayout1, paramFrameLayout2, paramAppCompatImageView, paramImageView1, paramImageView2, paramViewPager2, paramRelativeLayout, paramTextView);
        this.flAdView = paramView.findViewById(com.vidma.editor.R.id.flAdView);
        this.flLoading = rightContainer;
        this.ivPixabay = closeButton;
        this.ivVidma = previewImage;
        this.ivVidmaNew = thumbImage;
        this.rlVidma = headerLayout;
        this.tvGreenScreen = titleText;
    }
}
