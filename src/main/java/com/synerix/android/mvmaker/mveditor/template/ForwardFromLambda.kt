/*
 * Zero-argument callback that hands the stored from value to the fragment's pickMusic.
 */
package com.synerix.android.mvmaker.mveditor.template

internal class ForwardFromLambda( private val fragment: TemplateEditFragment, private val from: String) : () -> Unit {
    override fun invoke() {
        fragment.pickMusic(from)
    }
}
