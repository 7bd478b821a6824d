package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

/** The kind-dispatch click listener under the name the list adapters use (kind 15: a social link row). */
typealias IndexedClickListener = ClickDispatcher
