/*
 * Shows a long toast saying the task was canceled; the fragment must be attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.widget.Toast
import com.vidma.editor.R

// 取消下载 弹窗
fun BasePlayerFragment.showCanceledTaskToast() {
    Toast.makeText(requireActivity(), R.string.canceled_task, Toast.LENGTH_LONG).show()
}
