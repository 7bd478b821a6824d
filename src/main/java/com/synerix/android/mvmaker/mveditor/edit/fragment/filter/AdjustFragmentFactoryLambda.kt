/*
 * Builds a fresh AdjustFragment wired to the host's tabAdapter as listener and resultListener as
 * close callback, with the host's mediaInfo under "data" and its isMultiple flag as arguments.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragment

class AdjustFragmentFactoryLambda(private val fragment: FilterAdjustFragment) :
    Function0<AdjustFragment> {
    override fun invoke(): AdjustFragment {
        return AdjustFragment().apply {
            listener = this@AdjustFragmentFactoryLambda.fragment.tabAdapter
            onCloseCallback = this@AdjustFragmentFactoryLambda.fragment.resultListener
            val bundle = Bundle()
            bundle.putSerializable("data", this@AdjustFragmentFactoryLambda.fragment.mediaInfo)
            bundle.putBoolean("isMultiple", this@AdjustFragmentFactoryLambda.fragment.isMultiple)
            // Arguments go in before the new fragment is handed to a manager, since setArguments
            // throws once the fragment is added and its state saved.
            this.setArguments(bundle)
        }
    }
}
