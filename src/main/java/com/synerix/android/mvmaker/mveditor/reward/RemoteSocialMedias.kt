/*
 * Holds the optional YouTube, Instagram, TikTok and Discord texts under the matching JSON keys;
 * each defaults to null.
 */
package com.synerix.android.mvmaker.mveditor.reward

import json.JsonFieldName

data class RemoteSocialMedias(
    @field:JsonFieldName("youtube")
    val youtubeBean: SocialMediaText? = null,
    @field:JsonFieldName("instagram")
    val instagramBean: SocialMediaText? = null,
    @field:JsonFieldName("tiktok")
    val tiktokBean: SocialMediaText? = null,
    @field:JsonFieldName("discord")
    val discordBean: SocialMediaText? = null,
)
