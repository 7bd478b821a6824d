/*
 * Reports whether screen height minus menu_height exceeds dp_56 in pixels; for example, 1000 minus
 * 900 gives 100, which is not greater than 150, so it is false.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vidma.editor.R

class MenuFitCheck(
    private val owner: PopupAnimation,
    activity: FragmentActivity
) : () -> Boolean {
    private val context: Context = activity

    override fun invoke(): Boolean {
        return owner.screenHeight() - context.resources.getDimensionPixelSize(R.dimen.menu_height) >
                context.resources.getDimensionPixelSize(R.dimen.dp_56)
    }
}
