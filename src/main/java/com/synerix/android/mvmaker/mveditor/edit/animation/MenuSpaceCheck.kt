/*
 * Reports whether the height left after the menu still exceeds the dp_56 dimension.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vidma.editor.R

internal class MenuSpaceCheck(private val home: TopHandleAnimation, activity: FragmentActivity) :
    () -> Boolean {
    private val context: Context = activity

    override fun invoke(): Boolean {
        val owner = home
        val ctx = context
        var height: Int = owner.availableHeight()
        val resources = ctx.getResources()
        val menuHeight = resources.getDimensionPixelSize(R.dimen.menu_height)
        height -= menuHeight
        val resources2 = ctx.getResources()
        val dimensionPixelSize = resources2.getDimensionPixelSize(R.dimen.dp_56)
        // Example: availableHeight 800 px, menu_height 300 px and dp_56 at 168 px give 800 - 300 =
        // 500, and 500 > 168 is true; an equal value returns false.
        return height > dimensionPixelSize
    }
}
