package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Base of the sound category tabs (layout sound_category_tab, a merge of several roots;
 * TabLayoutBinding is its implementation): the category icon, the tab row and the list under it.
 */
public abstract class TabLayoutBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;

    public TabLayoutBaseBinding(Object bindingComponent, View root, AppCompatImageView iconImage,
            TabLayout tabLayout, RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }
}
