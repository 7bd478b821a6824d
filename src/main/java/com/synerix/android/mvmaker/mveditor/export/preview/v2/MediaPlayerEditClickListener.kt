/*
 * Does what the GIF preview's edit handler does, for the media player screen: result, event name,
 * bus post, then finish.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.view.View
import bus.EditorEventBus
import app.click.ConsumableHolder

internal class MediaPlayerEditClickListener(private val activity: MediaPlayerActivityV2) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // -1 is the value of Activity.RESULT_OK.
        activity.setResult(-1)
        com.google.common.base.m_2.j0("ve_1_6_2_player_edit")
        EditorEventBus.channel.post(ConsumableHolder("mediaPlayer"))
        activity.finish()
    }
}
