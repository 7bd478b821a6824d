package com.synerix.android.mvmaker.mveditor.edit.view

/** The ratio list's item sizes (px), from ViewSizeProvider. */
object RatioItemDimens {
    /** The tallest a ratio item may be drawn (72 dp). */
    val maxItemHeight: () -> Int = { ViewSizeProvider.sizeC.sizePx() }

    /** A ratio item's width: a fifth of the screen less the margins. */
    val itemWidth: () -> Int = { ViewSizeProvider.sizeE.sizePx() }

    /** Where an item's label line sits in a vertical list (36 dp). */
    val verticalGuideline: () -> Int = { ViewSizeProvider.sizeA.sizePx() }

    /** Where it sits in a grid row until the row's heights are known (50 dp). */
    val defaultGuideline: () -> Int = { ViewSizeProvider.sizeD.sizePx() }

    /** Where it sits in a horizontal list (36 dp). */
    val horizontalGuideline: () -> Int = { ViewSizeProvider.sizeB.sizePx() }
}
