package com.synerix.android.mvmaker.mveditor.home.ai

/** The AI lab style list's row holder (RoundedItemViewHolder), as its click action names it. */
typealias AiStyleHolder = RoundedItemViewHolder
