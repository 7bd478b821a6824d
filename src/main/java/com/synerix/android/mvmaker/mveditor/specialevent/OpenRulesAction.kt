/*
 * A click action that opens the event rules page in WebActivity, with the page address and the
 * terms-of-use title as extras, then calls m_2.j0 with the rules-tap event name.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.WebActivity
import com.google.common.base.m_2
import com.vidma.editor.R

class OpenRulesAction(private val fragment: EventCreationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireContext throws if the fragment is detached when the click arrives.
        val intent = Intent(fragment.requireContext(), WebActivity::class.java)
        intent.putExtra(
            "extra_web_url",
            "https://rules.example/official-rules-childrens-day-submission-event/"
        )
        intent.putExtra(
            "extra_web_title", fragment.getString(R.string.vidma_terms_of_use)
        )
        fragment.startActivity(intent)
        m_2.j0("ve_1_14_social_media_landing_rules_tap")
    }
}
