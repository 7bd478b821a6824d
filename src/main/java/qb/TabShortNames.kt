package qb

/** A tab as the tab listeners get it (tabs.FontTabItem). */
typealias g_2 = tabs.FontTabItem

/** A TabLayout kept in step with a ViewPager2 (tabs.TabPagerMediator). */
typealias o_2 = tabs.TabPagerMediator
