package tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Keeps a TabLayout and a ViewPager2 in step (a TabLayoutMediator): one tab per page, set up by
 * [strategy], and selecting a tab turns the pager to its page. [autoRefresh] rebuilds the tabs
 * when the pager's adapter changes; [smoothScroll] animates the page turn. Nothing happens until
 * attach; [attached] says whether it is attached now.
 */
open class TabPagerMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    autoRefresh: Boolean,
    smoothScroll: Boolean,
    strategy: OnItemPickListener
) {
    constructor(tabLayout: TabLayout, viewPager: ViewPager2, strategy: OnItemPickListener) :
        this(tabLayout, viewPager, true, true, strategy)

    private val mediator = TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll, strategy)

    /** Whether the tabs and the pager are kept in step now. */
    @JvmField
    var attached: Boolean = false

    /** The same as [attached]. */
    val isAttached: Boolean
        get() = attached

    /** Builds the tabs and starts keeping the two in step. */
    fun attach() {
        mediator.attach()
        attached = true
    }

    /** Stops keeping them in step and removes the tabs. */
    fun detach() {
        mediator.detach()
        attached = false
    }
}
