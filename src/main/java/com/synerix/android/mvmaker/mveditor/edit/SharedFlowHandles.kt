package com.synerix.android.mvmaker.mveditor.edit

/** A stream of events the view model hands out (collect events). */
class EventStream<T>(val events: kotlinx.coroutines.flow.Flow<T>)
