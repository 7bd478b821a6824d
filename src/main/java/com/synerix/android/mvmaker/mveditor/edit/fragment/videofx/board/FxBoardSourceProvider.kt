/*
 * Returns one board data source per kind. Kinds 0 and 2 open the MMKV stores liked_fxs and
 * liked_fxs_v2, kind 1 returns a fixed message string, and any other kind returns the video fx
 * folder path, or empty when that lookup is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.tencent.mmkv.MMKV

class FxBoardSourceProvider(
	val kind: Int
) : () -> Any {

	companion object {
		@JvmField
		val likedFxsStore = FxBoardSourceProvider(0)

		@JvmField
		val stickPathProvider = FxBoardSourceProvider(1)

		@JvmField
		val likedFxsV2Store = FxBoardSourceProvider(2)

		@JvmField
		val stickPathV2Provider = FxBoardSourceProvider(3)
	}

	override fun invoke(): Any {
		return when (kind) {
			0 -> MMKV.mmkvWithID("liked_fxs")
			1 -> "illegal targetDirPath"
			2 -> {
				val key = "liked_fxs_v2"
				MMKV.mmkvWithID(key)
			}

			else -> StickFileUtils.getOrCreateDir(StickFileUtils.videoFxDir).orEmpty()
		}
	}
}
