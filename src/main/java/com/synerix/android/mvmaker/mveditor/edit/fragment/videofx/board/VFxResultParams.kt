package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

/**
 * The effect board's result for a downloaded effect chosen from a deep link, in the named form
 * VfxListLoadedObserver builds it: the Java constructor's slots are the result name, the effect
 * folder, display name, type, whether it may be selected, the VIP country group and the
 * social-media tag; it is never a built-in effect and carries no operation id (mask 64 | 128).
 */
internal fun VFxResultParam(
    resultName: String,
    fxListName: String,
    fxDisplayName: String,
    fxTypeName: String,
    needCheckValidity: Boolean,
    vipPurchasePosition: Int,
    fxTag: String
): VFxResultParam = VFxResultParam(
    resultName, fxListName, fxDisplayName, fxTypeName, needCheckValidity,
    vipPurchasePosition, "", false, fxTag, 64 or 128
)
