package com.synerix.android.mvmaker.mveditor.util

/** The height (0) or fade-in (1) animator listener of ViewUtils.kt, under the name its callers use. */
internal typealias MyValueAnimatorUpdateListener = ViewAnimatorUpdateListener
