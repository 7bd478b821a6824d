package com.synerix.android.mvmaker.mveditor.edit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.i0_2

/** The flow itself, seen through the short names (a/b = tryEmit) the recorder code calls. */
fun <T> MutableSharedFlow<T>.shortHandle(): i0_2<T> = object : i0_2<T>, MutableSharedFlow<T> by this {}

/** A stream of events the view model hands out (collect events). */
class EventStream<T>(val events: kotlinx.coroutines.flow.Flow<T>)
