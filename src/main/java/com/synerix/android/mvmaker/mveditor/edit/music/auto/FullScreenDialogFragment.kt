/*
 * A dialog fragment base whose theme is fixed to FullScreenDialog, and subclasses cannot override
 * it.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.DialogFragment
import com.vidma.editor.R

open class FullScreenDialogFragment : DialogFragment() {

    final override fun getTheme() = R.style.FullScreenDialog
}
