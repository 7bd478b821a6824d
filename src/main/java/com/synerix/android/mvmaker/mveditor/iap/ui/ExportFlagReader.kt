package com.synerix.android.mvmaker.mveditor.iap.ui

import kotlin.jvm.functions.Function0

internal class ExportFlagReader(private val activity: IapDiscountActivity) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // A null intent and a missing extra both read as false.
        return activity.intent?.getBooleanExtra("export", false) == true
    }
}
