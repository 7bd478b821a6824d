package com.synerix.android.mvmaker.mveditor.template.preview

import com.synerix.android.mvmaker.mveditor.export.ShareHelper

internal fun ShareBottomFragment.queryShareTargets() =
    ShareHelper.queryShareTargets(requireContext(), "video/*")
