package com.synerix.android.mvmaker.mveditor.edit.music.fragment

/** The search page under the name its list handlers and launch blocks use. */
typealias AlbumLoadTask = SearchMusicFragment

/** The music category page under the name its resume blocks use. */
typealias VideoFragment = MusicCategoryFragment

/** The local music page under the name its handlers use. */
typealias FragmentProducer = LocalMusicFragment2

/** The base of LocalMusicFragment2 and SoundCategoryFragment: the fragment holding the list and player view models. */
typealias Hilt_VideoFragment = LocalMusicFragment

typealias BaseMusicFragment = LocalMusicFragment

/** The local page's bottom bar offset while hidden (64dp in px): ComponentFactory's pixel size. */
object BottomLayoutOffsetProvider : () -> Float {
    override fun invoke(): Float = ComponentFactory.DIMEN_FACTORY() as Float
}
