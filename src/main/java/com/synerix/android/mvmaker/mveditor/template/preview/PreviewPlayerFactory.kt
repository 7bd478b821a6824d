/*
 * Gives the preview's player from one static call that needs only a Context.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.content.Context
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.t_2

/** Builds the template preview's player. */
object PreviewPlayerFactory {
    @JvmStatic
    fun create(context: Context): t_2 = s_2(context).a()
}
