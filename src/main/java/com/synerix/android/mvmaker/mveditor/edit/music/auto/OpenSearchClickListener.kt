/*
 * Click handler that pauses the panel's player and then opens the search dialog in the panel's
 * child fragment manager.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.view.View

class OpenSearchClickListener(val fragment:AutoMusicPanelFragment):(View)->Unit{
    override fun invoke(button: View) {
        
        fragment.pausePlayer()
        // The tag lookup stops a click from showing a second search dialog while one with this tag
        // is already in the child manager.
        if (fragment.childFragmentManager.findFragmentByTag("SearchAutoMusicFragment") == null) {
            SearchAutoMusicFragment().show(
                fragment.childFragmentManager,
                "SearchAutoMusicFragment"
            )
        }
        
        
    }
}
