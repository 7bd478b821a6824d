/*
 * Moves the picker one level down into the clicked folder.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.view.View
import java.io.File

private class FolderItemClickListener(
    private val presenter: FolderPickerPresenter,
    private val item: FileBean
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Must change before updateViews reads it: "/sdcard/Movies" plus a click on "Clips" gives
        // "/sdcard/Movies/Clips".
        presenter.currentLocation =
            presenter.currentLocation + File.separator + item.name
        presenter.updateViews(presenter.currentLocation)
    }
}
