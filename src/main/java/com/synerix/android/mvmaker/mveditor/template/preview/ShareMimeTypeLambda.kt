package com.synerix.android.mvmaker.mveditor.template.preview

import com.synerix.android.mvmaker.mveditor.export.ShareAppInfo
import com.synerix.android.mvmaker.mveditor.export.ShareHelper

/** The installed apps that take a shared video, looked up once for the share sheet. */
internal class ShareMimeTypeLambda(private val fragment: ShareBottomFragment) : () -> List<ShareAppInfo> {
    override fun invoke(): List<ShareAppInfo> =
        ShareHelper.queryShareTargets(fragment.requireContext(), "video/*")
}
