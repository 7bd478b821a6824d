package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Sets up each tab a TabPagerMediator makes for a page (its title, mostly): onItemPicked gets the
 * tab and the page's position. It is also a TabLayoutMediator.TabConfigurationStrategy.
 */
public interface OnItemPickListener extends TabLayoutMediator.TabConfigurationStrategy {

    void onItemPicked(FontTabItem tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        onItemPicked(FontTabItem.of(tab), position);
    }
}
