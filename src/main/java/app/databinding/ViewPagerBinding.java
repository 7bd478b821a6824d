package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final FrameLayout flFirst;
    public final FrameLayout flSecond;
    public final LinearLayoutCompat tabLayout;
    public final TextView tvTabA;
    public final TextView tvTabB;
    public final ViewPager2 viewPager;


    /**
     * The ViewPager2 comes before the two TextViews. The first TextView becomes tvTabA, the second
     * tvTabB, and the first FrameLayout becomes flFirst.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout flAdView;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.LinearLayoutCompat lLTabLayout;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvImage;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvVideo;
    public ViewPagerBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayoutCompat linearLayoutCompat, ViewPager2 viewPager2, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.flAdView = view.findViewById(com.vidma.editor.R.id.flAdView);
        this.lLTabLayout = view.findViewById(com.vidma.editor.R.id.lLTabLayout);
        this.tvImage = view.findViewById(com.vidma.editor.R.id.tvImage);
        this.tvVideo = view.findViewById(com.vidma.editor.R.id.tvVideo);
        this.flFirst = frameLayout;
        this.flSecond = frameLayout2;
        this.tabLayout = linearLayoutCompat;
        this.viewPager = viewPager2;
        this.tvTabA = textView;
        this.tvTabB = textView2;
    }

}
