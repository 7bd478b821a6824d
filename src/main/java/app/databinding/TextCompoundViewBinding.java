package app.databinding;

import android.view.View;

/**
 * Base of the compound caption panel (layout text_compound_view, which TextCompoundContainerView
 * inflates; TextCompoundViewBindingImpl is its implementation): the tabs and their pages.
 */
public abstract class TextCompoundViewBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;


    public TextCompoundViewBinding(Object bindingComponent, View root, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(root, 0, bindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
