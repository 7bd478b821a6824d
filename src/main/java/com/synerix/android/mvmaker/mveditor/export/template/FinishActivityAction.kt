/*
 * Action that finishes the host activity; throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.export.template

class FinishActivityAction(private val fragment: TemplateCompileFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
