/*
 * On tap, opens the music picker tagged as a replacement, whatever the current music state.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class ReplaceMusicClickListener(
    private val fragment: TemplateEditFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.pickMusic("music_library_replace")
    }
}
