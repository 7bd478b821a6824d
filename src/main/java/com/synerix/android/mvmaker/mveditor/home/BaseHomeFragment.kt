package com.synerix.android.mvmaker.mveditor.home

/**
 * CreateProjectFragment names its base class BaseHomeFragment: it is HomeFragmentBase
 * (callers hand a CreateProjectFragment on wherever a HomeFragmentBase is expected).
 */
typealias BaseHomeFragment = HomeFragmentBase
