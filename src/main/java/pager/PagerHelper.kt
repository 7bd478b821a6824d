package pager

/** The sound page's tab/pager link: tabs.TabPagerMediator under the name SoundCategoryFragment gives it. */
typealias PagerHelper = tabs.TabPagerMediator
