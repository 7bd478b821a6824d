/*
 * On click, starts project creation from the video list fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

internal class MenuClickListener(val fragment: VideoListFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.startCreateProject()
    }
}
