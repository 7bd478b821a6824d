/*
 * Handles an edit tap on the GIF preview: it sets RESULT_OK, passes an event name on, posts a
 * "mediaPlayer" holder to the editor event bus and closes the screen.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.app.Activity
import android.view.View
import bus.EditorEventBus
import app.click.ConsumableHolder

internal class GifPreviewEditClickListener(private val activity: GifPreviewActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // The result has to be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_OK)
        com.google.common.base.m_2.j0("ve_1_6_2_player_edit")
        EditorEventBus.channel.post(ConsumableHolder("mediaPlayer"))
        activity.finish()
    }
}
