/*
 * Presents a text box for user feedback under a dark toolbar with an up arrow. Tapping titleView
 * turns the typed text into an email body and adds the app version, the Android release and SDK
 * level, the locale's region and language, and the device maker and model. It hands the result to
 * an email app through ACTION_SENDTO, and the screen then finishes whether or not a mail was sent.
 * The toolbar's home item goes through the normal back handling.
 */
package com.synerix.android.mvmaker.mveditor.rating

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.TitleInputBaseBinding
import ui.setOnClickAction
import com.synerix.android.mvmaker.base.BaseActivity
import com.vidma.editor.R
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat as PackageInfoHelper

class FeedbackActivity : BaseActivity() {

    lateinit var binding: TitleInputBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding: ViewDataBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_feedback
        )
        // The cast assumes activity_feedback inflates to a TitleInputBaseBinding; any other
        // binding type throws ClassCastException here.
        binding = dataBinding as TitleInputBaseBinding

        // toolbar
        supportActionBar?.run {
            setTitle(getString(R.string.editor_feedback))
            setBackgroundDrawable(ColorDrawable(getColor(R.color.color_151515)))
            setDisplayHomeAsUpEnabled(true)
        }

        binding.titleView.setOnClickAction {
            app.shared.j_2.C(this, getString(R.string.vidma_thanks_for_feedback))
            val activity = this
            fun sendEmailFeedback() {
                // Null or empty input makes the elvis return leave sendEmailFeedback without
                // starting any intent, but finish() below still closes the screen.
                val emailBody = binding.inputView.text?.toString()
                    ?.takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        // trimIndent strips the shared leading indent, so the user text sits flush
                        // left above the divider. The version line reads like "3.2.0 (320)", the
                        // version name followed by the long version code.
                        val message = """
        $it

        -------------------------
        App: Acme Studio
        App Version: ${packageManager.getPackageInfo(packageName, 0)
            .run {
                "${versionName} (${PackageInfoHelper.getLongVersionCode(this)})"
            }}
        Android Version: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})
        Region: ${resources.configuration.locales[0].country}
        Language: ${resources.configuration.locales[0].language}
        Device: ${Build.MANUFACTURER} ${Build.MODEL}
    """.trimIndent()
                        message
                    } ?: return
                // ACTION_SENDTO with a mailto URI limits the matching apps to email clients.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:contact@app.example")
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Android Support Request")
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)

                // Checking resolveActivity first shows a toast instead of letting startActivity
                // throw when no email app can handle the intent.
                if (emailIntent.resolveActivity(packageManager) != null) {
                    startActivity(emailIntent)
                } else {
                    Toast.makeText(activity, "No email client installed", Toast.LENGTH_SHORT).show()
                }
            }

            sendEmailFeedback()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
