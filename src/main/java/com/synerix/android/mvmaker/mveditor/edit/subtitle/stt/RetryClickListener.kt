/*
 * On a retry click, reruns the fragment's recognizer, which is skipped when null, and then calls
 * m_2.j0 with a fixed event name.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.view.View

class RetryClickListener(private val fragment: AutoTextProcessFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.recognizer?.invoke()
        com.google.common.base.m_2.j0("ve_3_31_stt_recognize_fail_retry")
    }
}
