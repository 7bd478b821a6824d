package com.synerix.android.mvmaker.mveditor.edit.music.fragment

/** The sound list's row listener: MusicItemClickListener of kind 4 (SoundListFragment). */
typealias AudioListCallback = MusicItemClickListener

/** The local page's row listener: MusicItemClickListener of kind 1 (LocalMusicFragment2). */
typealias AudioItemActionCallback = MusicItemClickListener
