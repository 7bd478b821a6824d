/*
 * Abstract holder for a tabbed pager screen made of a TabLayout, a ViewPager2, a frame container,
 * two icons, three linear panels and one constraint panel, all stored as the caller gives them,
 * with no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ConstraintLayout constraintPanel;
    public final FrameLayout frameContainer;
    public final ImageView leftIcon;
    public final LinearLayout leftPanel;
    public final LinearLayout linearPanel;
    public final ImageView rightIcon;
    public final LinearLayout rightPanel;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(Object obj, View view, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout, LinearLayout linearLayout3, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(view, 0, obj);
        this.frameContainer = frameLayout;
        // The first ImageView argument becomes the left icon and the second the right icon.
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        // The three LinearLayout arguments become the left panel, the right panel and, after the
        // ConstraintLayout, the linear panel.
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.constraintPanel = constraintLayout;
        this.linearPanel = linearLayout3;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }
}
