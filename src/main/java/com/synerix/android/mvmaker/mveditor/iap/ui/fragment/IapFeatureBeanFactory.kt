package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

/**
 * IapFeatureBean with Kotlin's defaults (the Java class takes every field and a defaults mask):
 * an image, a width:height ratio and a feature text where the row's kind has one.
 */
fun IapFeatureBean(viewType: Int, imgRes: Int = 0, ratio: String? = null, featureText: String? = null): IapFeatureBean =
    IapFeatureBean(viewType, imgRes, ratio, featureText, 0)
