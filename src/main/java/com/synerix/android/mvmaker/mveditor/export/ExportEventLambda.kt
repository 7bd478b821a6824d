/*
 * Packs several small callbacks into one class, chosen by index and shared through the companion
 * instances. Index 1 reads whether a RewardItem2 is unlocked; every other index fills an event
 * Bundle.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import app.iap.sku.RewardItem2

class ExportEventLambda(val index: Int) : (Any) -> Any {
    fun logEvent(bundle: Bundle) {
        when (index) {
            0 -> {
                bundle.putString("type", "copyright")
            }

            2 -> {
                bundle.putString("entrance", "result")
            }

            3 -> {
                bundle.putString("type", "go_to_edit")
            }

            4 -> {
                bundle.putString("type", "move_to")
            }

            else -> {
                bundle.putString("type", "save_as")
            }
        }
    }

    /**
     * For index 1 the argument must be a RewardItem2; for any other index it must be a Bundle, and
     * the result is Unit.
     */
    override fun invoke(p0: Any): Any {
        return when (index) {
            1 -> {
                val it = p0 as RewardItem2
                it.isUnlocked
            }

            else -> {
                logEvent(p0 as Bundle)
            }
        }
    }

    companion object {
        val COPYRIGHT = ExportEventLambda(0)
        val UNLOCKED_CHECK = ExportEventLambda(1)
        val RESULT = ExportEventLambda(2)
        val GO_TO_EDIT = ExportEventLambda(3)
        val MOVE_TO = ExportEventLambda(4)
        val SAVE_AS = ExportEventLambda(5)
    }
}
