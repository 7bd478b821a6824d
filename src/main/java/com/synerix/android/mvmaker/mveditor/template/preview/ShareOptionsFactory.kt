/*
 * Builds the share sheet's adapter for a ShareBottomFragment from a fixed, ordered list of eight
 * targets, each with an icon, a label, a package name and the action run when it is picked.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import com.vidma.editor.R

class ShareOptionsFactory(private val fragment: ShareBottomFragment) : () -> ShareAdapter {
    override fun invoke(): ShareAdapter {
        // Entries with an empty package name run fragment-specific actions instead of
        // ShareAppAction.DEFAULT; the last label is read from string resources, so invoke needs
        // the fragment attached to a context.
        return ShareAdapter(fragment, arrayListOf(
            ShareItem(R.drawable.share_icon_tiktok, "Tiktok", "", ShareLaunchAction(fragment)),
            ShareItem(R.drawable.share_icon_youtube, "Youtube", "com.google.android.youtube", ShareAppAction.DEFAULT),
            ShareItem(R.drawable.share_icon_reels, "Reels", "", LaunchShareLoadAction(fragment)),
            ShareItem(
                R.drawable.share_icon_instagram,
                "Instagram",
                "com.instagram.android",
                ShareAppAction.DEFAULT
            ),
            ShareItem(R.drawable.share_icon_whatsapp, "WhatsApp", "com.whatsapp", ShareAppAction.DEFAULT),
            ShareItem(R.drawable.share_icon_facebook, "Facebook", "com.facebook.katana", ShareAppAction.DEFAULT),
            ShareItem(R.drawable.share_icon_snapchat, "Snapchat", "com.snapchat.android", ShareAppAction.DEFAULT),
            ShareItem(
                R.drawable.share_icon_more,
                fragment.getString(R.string.vidma_more),
                "",
                LaunchShareUpdateAction(fragment)
            )
        ))
    }
}
