/*
 * Builds a new EditViewControllerManager2 from the activity and its binding each time it is
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.mvmaker.mveditor.edit.controller.EditViewControllerManager2

internal class ControllerFactory(
    private val activity: EditActivity
) : () -> EditViewControllerManager2 {
    override fun invoke(): EditViewControllerManager2 {
        return EditViewControllerManager2(activity, activity.binding)
    }

}
