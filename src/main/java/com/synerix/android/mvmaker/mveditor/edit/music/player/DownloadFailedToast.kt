/*
 * Shows a long download-failed toast; requireActivity throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.widget.Toast
import com.vidma.editor.R

// 下载失败弹窗
fun BasePlayerFragment.showDownloadFailedToast(){
    Toast.makeText(requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show()

}
