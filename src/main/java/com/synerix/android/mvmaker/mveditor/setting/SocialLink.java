/*
 * Fixed list of four social channels, each with an icon drawable, a display title and subtitle, a
 * web address and a tag string, all read through getters. getEntries returns one EnumEntries built
 * once from values() when the enum loads.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import timeline.TimelineUtils;

import com.vidma.editor.R;

public enum SocialLink {
    YOUTUBE(R.drawable.set_ic_btn_youtube, "YouTube", "Sample Channel", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", "youTobe"),
    TIKTOK(R.drawable.set_ic_btn_tiktok, "TikTok", "Sample Channel", "https://www.tiktok.com/@samplechannel", "TikTok"),
    INSTAGRAM(R.drawable.set_ic_btn_ins, "Instagram", "Sample Channel", "https://www.instagram.com/samplechannel/", "instagram"),
    DISCORD(R.drawable.set_ic_btn_discord, "Discord", "@SampleHandle", "https://discord.gg/EXAMPLE", "discord");
    
    private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.enumEntries(values());
    private final int iconRes;
    private final String subtitle;
    private final String tag;
    private final String title;
    private final String url;

    /**
     * The arguments run icon, title, subtitle, url, tag, which differs from the field order, so a
     * new constant must follow this parameter order or its texts land in the wrong fields.
     */
    private SocialLink(int iconRes, String title, String subtitle, String url, String tag) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.tag = tag;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }
}
