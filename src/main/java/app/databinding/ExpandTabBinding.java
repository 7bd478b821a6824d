/*
 * Holds the views of an expandable tab panel: a TabLayout over a ViewPager2, an icon on each side
 * and an ExpandAnimationView. The constructor stores the given views and also looks up tvApplyAll
 * by id under root, so tvApplyAll and animationView are filled from two independent sources.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.google.android.material.tabs.TabLayout;

public abstract class ExpandTabBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ExpandAnimationView animationView;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView tvApplyAll;
    public ExpandTabBinding(Object obj, View root, ImageView leftIcon, ImageView rightIcon,
            TabLayout tabLayout, ExpandAnimationView animationView, ViewPager2 pager) {
        super(root, 0, obj);
        // Runs right after super() and depends only on root, not on any constructor argument.
        this.tvApplyAll = root.findViewById(com.vidma.editor.R.id.tvApplyAll);

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
        this.animationView = animationView;
        this.pager = pager;
    }
}
