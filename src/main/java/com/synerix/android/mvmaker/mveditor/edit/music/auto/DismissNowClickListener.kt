/*
 * Click handler that closes the download dialog with dismissAllowingStateLoss, so closing it after
 * state is saved does not throw.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.view.View

class DismissNowClickListener(val fragment:DownloadMusicFragment):(View)->Unit{
    override fun invoke(button: View) {
        
        fragment.dismissAllowingStateLoss()
        
        
    }
}
