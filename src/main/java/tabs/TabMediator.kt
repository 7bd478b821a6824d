package tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Keeps a TabLayout and a ViewPager2 in step (a TabLayoutMediator); [strategy] sets up the tab of
 * each page. Nothing happens until attach.
 */
class TabMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    strategy: (TabLayout.Tab, Int) -> Unit
) {
    private val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> strategy(tab, position) }

    fun attach() {
        mediator.attach()
    }

    fun detach() {
        mediator.detach()
    }
}
