/*
 * Click handler that closes the auto music panel with a plain dismiss call.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.view.View

class DismissOnClickListener(val fragment:AutoMusicPanelFragment):(View)->Unit{
    override fun invoke(button: View) {
        
        fragment.dismiss()
        
        
    }
}
