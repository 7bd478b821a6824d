/*
 * Returns the AI lab fragment already registered under tag "ai_lab" in the activity's fragment
 * manager, or a new one if none is found.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.home.ai.AiLabHostFragment

internal class AiLabFragmentProvider(
    private val controller: HomeTabController,
) : () -> Fragment {
    override fun invoke(): Fragment {
        // A fragment found under this tag but of another type also falls through to a new
        // instance.
        return controller.activity.supportFragmentManager.findFragmentByTag("ai_lab") as? AiLabHostFragment
            ?: AiLabHostFragment()
    }
}
