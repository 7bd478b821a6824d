/*
 * Opens the changelog screen, then marks the latest changelog version as seen by storing it in
 * preferences and switching the settings icon to the update drawable.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.changelog.ChangelogActivity
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.vidma.editor.R

internal class ChangelogClickHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, ChangelogActivity::class.java))
        // secondaryCounter works as a cache where 0 means not yet read, so the version is fetched
        // at most once; if the read itself returns 0, it is read again on the next click.
        if (activity.secondaryCounter == 0) {
            activity.secondaryCounter = MediaEditUtils.readLatestChangelogVersion(activity)
        }
        activity.binding.ivIcon5.setImageResource(R.drawable.set_ic_update)
        AppPrefs.putInt("changelog_version", activity.secondaryCounter)
    }
}
