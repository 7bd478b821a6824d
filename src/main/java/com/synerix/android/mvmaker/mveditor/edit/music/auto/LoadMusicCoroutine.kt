/*
 * Suspend wrapper whose only step is calling the download fragment's loadMusic.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

private suspend fun DownloadMusicFragment.LoadMusicCoroutine() {


    
    loadMusic()
    
}
