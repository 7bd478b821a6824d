/*
 * Callback that finishes the fragment's host activity. requireActivity throws if the fragment is
 * detached.
 */
package com.synerix.android.mvmaker.mveditor.export

class FinishActivityLambda(private val receiver: CompileProjectFragment) : () -> Unit {

    override fun invoke() {
        receiver.requireActivity().finish()
    }
}
