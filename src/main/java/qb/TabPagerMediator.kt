package qb

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import tabs.OnItemPickListener

/**
 * A tabs.TabPagerMediator whose tabs are set up by a Kotlin block ([attach]) that gets the
 * TabLayout's own tab and the page's position.
 */
class TabPagerMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    autoRefresh: Boolean = true,
    smoothScroll: Boolean = true,
    attach: (TabLayout.Tab, Int) -> Unit
) : tabs.TabPagerMediator(
    tabLayout, viewPager, autoRefresh, smoothScroll,
    OnItemPickListener { tab, position -> attach(tab.tab, position) }
)
