package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import app.iap.sku.IapSkuBean

/** The yearly plan's monthly share ("only ... per month"), as the formal promotion shows it. */
val IapSkuBean.yearlyOnlyPrice: String get() = yearlyPerMonthPrice
