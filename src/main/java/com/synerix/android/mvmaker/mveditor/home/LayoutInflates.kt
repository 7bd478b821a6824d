@file:JvmName("LayoutInflates")
package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import android.view.View

/** A pre-inflated view of [layoutId] when one is cached, else a fresh one (LayoutPreloader). */
fun inflate(context: Context, layoutId: Int): View = LayoutPreloader.getCachedViewOrInflate(context, layoutId)
