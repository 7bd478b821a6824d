package com.synerix.android.mvmaker.mveditor.export

/** The export list's template card: a tap on the card opens its preview ([CoverClickHandler]). */
typealias RootClickLambda = CoverClickHandler

/** The export list's template card: reports the card's exposure once it has been shown long enough ([BaseVfx]). */
typealias SlideshowClickLambda = BaseVfx

/** The callback of a one-time export purchase's consumption: refreshes the entitlements ([PurchaseCallback]). */
typealias ConsumePurchaseCallback = PurchaseCallback

/** [MediaInfo.isFreezeFrame] in call form, as the export's reward check reads it. */
internal fun com.synerix.android.media.editorbase.base.MediaInfo.isFreezeFrame(): Boolean = isFreezeFrame

/** [BaseMaterial.localPath] in getter form, as the material download collector logs it. */
internal fun com.synerix.android.mvmaker.mveditor.material.BaseMaterial.getLocalPath(): String? = localPath
