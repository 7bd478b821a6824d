/*
 * Produces the option lists for the survey steps. Each instance carries a kind and returns that
 * kind's list when invoked, so it can be passed straight to lazy as the initializer. The companion
 * holds one instance per kind. The private holder defines the lists as getters, so every call
 * builds new items with fresh selection state.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import com.vidma.editor.R

class SurveyOptionsProvider(val kind: Int) : Function0<List<Any>> {

    private fun buildItems(): List<Any> {
        // kind 0 gives experience items, 1 gives feature cards and 2 gives social platforms; any
        // other value, including a negative one, falls to the SourceItem list.
        return when (kind) {
            0 -> holder.editingExperienceOptions
            1 -> holder.bringToAppFeatureOptions
            2 -> holder.socialMediaOptions
            else -> holder.purposeOptions
        }
    }

    /**
     * For example, EDITING_EXPERIENCE_OPTIONS() returns five ExperienceItem objects, the last with
     * type 1 and no title.
     */
    override fun invoke(): List<Any> {
        return buildItems()
    }

    companion object {
        val EDITING_EXPERIENCE_OPTIONS = SurveyOptionsProvider(0)
        val BRING_TO_APP_FEATURES = SurveyOptionsProvider(1)
        val SOCIAL_MEDIA_OPTIONS = SurveyOptionsProvider(2)
        val PURPOSE_OPTIONS = SurveyOptionsProvider(3)
    }

    /**
     * Getter properties rather than stored values: the lists are rebuilt on every access, so two
     * fragments never share item objects or their selected flags.
     */
    private object holder {

        /**
         * Each entry has a display title and a simpleTitle; the continue handler passes the
         * simpleTitle, not the title, to m_2.l0.
         */
        val editingExperienceOptions
            get() = listOf(
                ExperienceItem(title = "👋 None", simpleTitle = "none"),
                ExperienceItem(title = "👌 Basic", simpleTitle = "basic"),
                ExperienceItem(title = "🧐 Intermediate", simpleTitle = "intermediate"),
                ExperienceItem(title = "\u2764\ufe0f\u200d\ud83d\udd25 Advanced", simpleTitle = "advanced"),
                ExperienceItem(type = 1)
            )

        /**
         * Card entries, each carrying a drawable, a title, a lowercase simpleTitle and a
         * description, followed by a type 1 entry.
         */
        val bringToAppFeatureOptions
            get() = listOf(
                PurposeItem(
                    drawableResId = R.drawable.roll_pic_video,
                    title = "Video Editing",
                    simpleTitle = "video_editing",
                    description = "Video editing features like video trimming, effects, reverse..."
                ),
                PurposeItem(
                    drawableResId = R.drawable.roll_pic_ai,
                    title = "AI Generator",
                    simpleTitle = "ai_generator",
                    description = "High-end AI technology like AI text to image. AI image to image, GPT talker..."
                ),
                PurposeItem(
                    drawableResId = R.drawable.roll_pic_slideshow,
                    title = "Slideshow",
                    simpleTitle = "slideshow",
                    description = "One-tap to create slideshow like photo dump, lyrics, velocity templates..."
                ),
                PurposeItem(type = 1)
            )

        /**
         * These entries have no simpleTitle; six platforms are followed by a type 1 entry, seven
         * items in all.
         */
        val socialMediaOptions
            get() = listOf(
                SocialMediaItem(drawableResId = R.drawable.ic_introduce_tt, title = "TikTok"),
                SocialMediaItem(
                    drawableResId = R.drawable.ic_introduce_youtube,
                    title = "YouTube"
                ),
                SocialMediaItem(drawableResId = R.drawable.ic_introduce_ins, title = "Instagram"),
                SocialMediaItem(
                    drawableResId = R.drawable.ic_introduce_facebook,
                    title = "Facebook"
                ),
                SocialMediaItem(
                    drawableResId = R.drawable.ic_introduce_snapchat,
                    title = "Snapchat"
                ),
                SocialMediaItem(drawableResId = R.drawable.ic_introduce_other, title = "Other"),
                SocialMediaItem(type = 1)
            )

        /**
         * FeaturesContinueClickListener treats position 2 of a SourceItem list specially, and here
         * that is the influencer entry, so reordering these shifts which pick it matches.
         */
        val purposeOptions
            get() = listOf(
                SourceItem(title = "👥 Videos for friends & family", simpleTitle = "videos_for_friends_family"),
                SourceItem(title = "🔮 Creating content to have fun", simpleTitle="creating_content_to_have_fun"),
                SourceItem(title = "🤳 I'm an influencer", simpleTitle = "I_am_an_influencer"),
                SourceItem(title = "📊 Prompting my business", simpleTitle = "prompting_my_business"),
                SourceItem(type = 1)
            )
    }
}
