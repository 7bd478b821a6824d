/*
 * Fills an event bundle with the number of deleted video items under the key num.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class DeletedCountEventLogger(private val deletedList: List<VideoItem>) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putInt("num", deletedList.size)
    }
}
