package com.synerix.android.mvmaker.mveditor.iap.ui

/** The purchase screens' base class under the name the event lambdas use. */
typealias BaseIapActivity = IapBaseActivity
