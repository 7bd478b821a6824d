/*
 * Abstract binding for a tabbed pager screen holding its root ConstraintLayout, an icon, a
 * ProgressBar loading view, a TabLayout and a ViewPager2, each stored once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    public final ConstraintLayout clRoot;
    public final ImageView ivIcon;
    public final ProgressBar loadingView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    // constructor
    public TabPagerBinding3(Object bindingComponent, View root
        , ConstraintLayout clRoot, ImageView ivIcon, ProgressBar loadingView, TabLayout tabLayout, ViewPager2 viewPager) {
        // Zero local fields: no observable values are watched, so any state on these views is set
        // by calling code.
        super(root, 0, bindingComponent);
        this.clRoot = clRoot;
        this.ivIcon = ivIcon;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
