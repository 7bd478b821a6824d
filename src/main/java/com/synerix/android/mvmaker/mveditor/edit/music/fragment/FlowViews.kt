package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import kotlinx.coroutines.flow.Flow

// The view models' event flows as their collectors name them: flow.flow and flow.branch are the
// flow itself (the read-only view that is collected).

internal val <T> Flow<T>.flow: Flow<T>
    get() = this

internal val <T> Flow<T>.branch: Flow<T>
    get() = this
