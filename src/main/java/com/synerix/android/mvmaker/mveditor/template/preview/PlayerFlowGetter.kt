/*
 * Supplies the player by reading homeViewModel.player from the fragment each time it is called.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import com.google.android.exoplayer2.t_2

internal class PlayerFlowGetter(
    private val fragment: TemplatePreviewFragment,
) : () -> t_2 {

    override fun invoke(): t_2 {
        return fragment.homeViewModel.player
    }
}
