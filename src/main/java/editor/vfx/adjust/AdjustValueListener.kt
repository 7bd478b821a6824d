package editor.vfx.adjust

import adjust.BaseVfx
import com.synerix.android.mvmaker.base.BaseFragment

/**
 * The ruler listener of the adjust panels (AdjustNormalFragment, TransitionAdjustFragment):
 * type 0 and 1 are the first and second value of the pair, other types the single value.
 */
class AdjustValueListener(host: BaseFragment, type: Int) : BaseVfx(host, type)
