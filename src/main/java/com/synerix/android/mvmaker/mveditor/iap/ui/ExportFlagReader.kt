/*
 * Reports whether the launching intent carries a true "export" extra.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui


internal class ExportFlagReader(private val activity: IapDiscountActivity) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // A null intent or a missing extra both give false.
        return activity.intent?.getBooleanExtra("export", false) == true
    }
}
