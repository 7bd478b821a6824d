package com.synerix.android.mvmaker.mveditor.amplify

/** An online song of the music lists (the category and search results carry OnlineAudio). */
typealias AudioItem = OnlineAudio
