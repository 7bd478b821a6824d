/*
 * Opens an external link in a new task when the customer-service button is tapped. runCatching
 * swallows any failure, such as no app being able to handle the view intent, so in that case the
 * tap does nothing further.
 */
package com.synerix.android.mvmaker.mveditor.iap.center

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.common.base.m_2

class CustomerServiceClickListener(private val activity: VipCenterActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        m_2.j0("vip_center_customer_service_tap")
        val context: Context = activity
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/example"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
