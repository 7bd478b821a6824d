/*
 * Same check for ModeHandleAnimation: it is true only when screenHeight() minus menu_height pixels
 * is strictly greater than dp_56 pixels; equality gives false.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vidma.editor.R

class MenuFitCheckAlt(
    private val owner: ModeHandleAnimation,
    activity: FragmentActivity
) : () -> Boolean {
    private val context: Context = activity

    override fun invoke(): Boolean {
        return owner.screenHeight() - context.resources.getDimensionPixelSize(R.dimen.menu_height) >
                context.resources.getDimensionPixelSize(R.dimen.dp_56)
    }
}
