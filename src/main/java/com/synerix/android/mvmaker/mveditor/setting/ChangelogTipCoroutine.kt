/*
 * Reads the latest changelog version on the IO dispatcher, then back on the caller's context
 * badges the fifth settings icon when that version is newer and stores it in secondaryCounter
 * either way.
 */
package com.synerix.android.mvmaker.mveditor.setting

import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.vidma.editor.R
import kotlinx.coroutines.withContext as withContextSafe
import kotlinx.coroutines.Dispatchers

suspend fun SettingActivity.showChangelogTip() {
    val remoteVersion = withContextSafe(Dispatchers.IO) {
        MediaEditUtils.readLatestChangelogVersion(this@showChangelogTip)
    }
    // With the stored default of 0, any positive remote version shows the badge; equal values
    // leave the icon untouched.
    if (remoteVersion > AppPrefs.getInt("changelog_version", 0)) {
        binding.ivIcon5.setImageResource(R.drawable.set_ic_update_tip)
    }
    secondaryCounter = remoteVersion
}
