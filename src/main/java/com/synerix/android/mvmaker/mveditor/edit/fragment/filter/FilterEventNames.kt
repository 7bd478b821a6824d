package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

/** The video filter tap event's parameters: the panel's entrance. */
typealias TrackVideoFilterTap = EntranceEventParamsThird

/** The pip filter tap event's parameters: the panel's entrance. */
typealias TrackPipFilterTap = EntranceEventParamsThird

/** Makes the filter panel's category adapter on first use. */
typealias CategoryAdapterInitializer = FilterCategoryAdapterFactory

/** Shows the filter lists once they load (filtersLiveData). */
typealias FilterListsObserver = LaunchVfxApplyLambda

/** The filter list's selection callback (FilterListAdapter hands it each picked item). */
typealias FilterListCallback = AdapterCallback

/** Follows the filter list's scrolling (the category tabs keep up with it). */
typealias FilterScrollListener = CategoryScrollListener
