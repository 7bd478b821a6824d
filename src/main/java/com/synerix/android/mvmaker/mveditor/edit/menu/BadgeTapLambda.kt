/*
 * Handles a tap on a bottom menu button. If its badge is showing, it clears the badge and marks
 * that entrance as seen in the category prefs; the button's action is then always selected in the
 * view model. Music, auto music and sounds share the Audio item's new-tip, which is cleared only
 * once none of those three entrances is still enabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import android.view.View

import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView

import app.template2.TemplateCache

import app.timeline.EditMode

class BadgeTapLambda(
    private val view: BadgeCompatTextView,
    private val item: EditBottomBtnBean,
    private val adapter: BottomMenuAdapter,
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val adapter = adapter
        if (view.showBadge) {
            // Audio keeps its badge when tapped; its tip is cleared below only after its child
            // entrances have all been seen.
            if (item.btnAction != EditMenuItem.Audio) {
                view.setBadge(false)
                item.isNewTip = false
            }
            when (item.btnAction) {
                EditMenuItem.Sticker -> {
                    TemplateCache.getCategoryPrefs().clearEntrance("sticker")
                }

                EditMenuItem.AutoMusic -> {
                    TemplateCache.getCategoryPrefs().clearEntrance("auto_music")
                    // Music and Sound repeat this pattern: after clearing this entrance, the Audio
                    // bean in tempItems loses its tip only if the other two entrances are also
                    // disabled. Only the bean flag changes here, not any badge view.
                    if (!TemplateCache.getCategoryPrefs().isEntranceEnabled("sounds") &&
                        !TemplateCache.getCategoryPrefs().isEntranceEnabled("music")
                    ) {
                        adapter.tempItems.find {
                            it.btnAction == EditMenuItem.Audio
                        }?.isNewTip = false
                    }
                }

                EditMenuItem.Music -> {
                    TemplateCache.getCategoryPrefs().clearEntrance("music")
                    if (!TemplateCache.getCategoryPrefs().isEntranceEnabled("sounds") &&
                        !TemplateCache.getCategoryPrefs().isEntranceEnabled("auto_music")
                    ) {
                        adapter.tempItems.find {
                            it.btnAction == EditMenuItem.Audio
                        }?.isNewTip = false
                    }
                }

                EditMenuItem.Sound -> {
                    TemplateCache.getCategoryPrefs().clearEntrance("sounds")
                    if (!TemplateCache.getCategoryPrefs().isEntranceEnabled("music") &&
                        !TemplateCache.getCategoryPrefs().isEntranceEnabled("auto_music")
                    ) {
                        adapter.tempItems.find {
                            it.btnAction == EditMenuItem.Audio
                        }?.isNewTip = false
                    }
                }

                EditMenuItem.Fx -> {
                    TemplateCache.getCategoryPrefs().clearEntrance("vfx")
                    // Outside Idle mode, the Fx bean in tempItems is also un-tipped, in addition
                    // to the tapped item.
                    if (adapter.viewModel.modeState.value != EditMode.Idle) {
                        adapter.tempItems.find {
                            it.btnAction == EditMenuItem.Fx
                        }?.isNewTip = false
                    }
                }

                EditMenuItem.Transition -> {
                    TemplateCache.getCategoryPrefs().clearEntrance("transition")
                }

                EditMenuItem.Bg -> {
                    TemplateCache.getCategoryPrefs().clearEntrance("background")
                }
                else -> {}
            }
        }
        // Runs whether or not a badge was shown.
        adapter.viewModel.selectItem(item.btnAction)
    }
}
