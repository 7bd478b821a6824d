package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout's tab selection listener that gets each tab as a FontTabItem: selected, unselected
 * and selected again.
 */
public interface OnTabSelectedListener extends TabLayout.OnTabSelectedListener {

    void onTabSelected(FontTabItem tab);

    void onTabUnselected(FontTabItem tab);

    void onTabReselected(FontTabItem tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onTabSelected(FontTabItem.of(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselected(FontTabItem.of(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        onTabReselected(FontTabItem.of(tab));
    }
}
