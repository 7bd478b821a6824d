/*
 * Opens IapCompatActivity for music purchases, with extras that prefer the music pro option, hide
 * the tab switch, and mark the entrance as edit_editpage with type music.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity

class OpenIapClickLambda(private val fragment: AudioCategoryFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val intent = Intent(fragment.activity, IapCompatActivity::class.java)
            .putExtra("prefer_music_pro", true)
            .putExtra("hide_switch_tab", true)
            .putExtra("entrance", "edit_editpage")
            .putExtra("type", "music")
        fragment.startActivity(intent)
    }
}
