package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

// The AI lab header's two entries (item_ai_template_lab): the text-to-image icon and button
// (ivTtI, btnTtI) open the AI lab page on its text page; the image-to-image icon and button
// (ivItI, btnItI) open it with the image page pending ("is_pending_iti").

/** ivTtI: opens the AI lab on the text-to-image page. */
class CollapseListClick(private val host: AiLabHostFragment) : (View) -> Unit {
    override fun invoke(v: View) = AiLabHostFragment.showAiLabFragment(host, false)
}

/** ivItI: opens the AI lab on the image-to-image page. */
class ExpandListClick(private val host: AiLabHostFragment) : (View) -> Unit {
    override fun invoke(v: View) = AiLabHostFragment.showAiLabFragment(host, true)
}

/** btnTtI: as ivTtI. */
class CollapseListenerClick(private val host: AiLabHostFragment) : (View) -> Unit {
    override fun invoke(v: View) = AiLabHostFragment.showAiLabFragment(host, false)
}

/** btnItI: as ivItI. */
class ExpandClickListener(private val host: AiLabHostFragment) : (View) -> Unit {
    override fun invoke(v: View) = AiLabHostFragment.showAiLabFragment(host, true)
}
