/*
 * Launches the "fx" feature through the adapter's fragment, then calls l0 with the toolkit tap
 * event and FX_TAP.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class OpenFxToolkitAction(
    private val owner: ToolAdapter
):Function0<Unit>{
    override fun invoke() {
        owner.fragment.launchFeature("fx")
        com.google.common.base.m_2.l0(
            "ve_1_10_toolkit_tap",
            HomeTabEventNames.FX_TAP
        )
    }
}
