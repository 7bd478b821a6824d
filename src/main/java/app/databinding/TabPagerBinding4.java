/*
 * Holds a TabLayout, a title TextView and a ViewPager2 for a tabbed page. The constructor stores
 * those three and also looks up tvSoundTitle by id under root, independently of the titleText
 * argument, so the two may or may not be the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvSoundTitle;
    public TabPagerBinding4(Object obj, View root, TabLayout tabLayout, TextView titleText,
            ViewPager2 viewPager) {
        super(root, 0, obj);
        this.tvSoundTitle = root.findViewById(com.vidma.editor.R.id.tvSoundTitle);
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
