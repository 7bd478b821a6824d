/*
 * Click handler that opens the stored video item as a project through the fragment, passing null
 * as the second argument.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class ItemClickAction(private val fragment: CreateProjectFragment, private val videoItem: VideoItem):(View)->Unit {
    override fun invoke(view: View){
        fragment.openVideoProject(videoItem, null)
    }
}
