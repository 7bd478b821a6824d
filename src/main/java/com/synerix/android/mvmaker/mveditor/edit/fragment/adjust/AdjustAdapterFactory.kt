/*
 * Makes a new AdjustAdapter on each call, all using the shared AdjustAdapter.DIFF_CALLBACK.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

class AdjustAdapterFactory : () -> AdjustAdapter {
    companion object {
        val instance = AdjustAdapterFactory()
    }

    override fun invoke(): AdjustAdapter {
        return AdjustAdapter(AdjustAdapter.DIFF_CALLBACK)
    }
}
