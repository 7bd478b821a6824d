/*
 * Base for the sticker fragments. It holds a mode that starts at Idle and a view model that must
 * be assigned before it is first read.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerMode
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerViewModel

public abstract class BaseStickFragment : BaseFragment() {

    @JvmField
    var state: StickerMode = StickerMode.Idle

    lateinit var viewModel: StickerViewModel
}
