package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.BridgeWebViewClient
import com.vidma.editor.R
import app.databinding.WebPageBinding2
import extensions.bindClickAction
import util.TimelineUtils

class WebDialogActivity : BaseActivity() {

    lateinit var binding: WebPageBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In landscape the activity closes at once and loads nothing.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        val r =try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_web_dialog)
            binding
        } catch (e:Throwable) {
            // Open the page in a browser when the layout can't be inflated
            openUrl(url)
            finish()
            return
        }
        r.contentText.bindClickAction(FeedbackFormClickAction(this))
        binding.titleText.bindClickAction(WebDialogCloseAction(this))
        // JavaScript is turned on and BridgeWebViewClient is attached before loadUrl, so both
        // apply to the first page load.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = BridgeWebViewClient(this, 1)
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.loadUrl(url)
        val height = TimelineUtils.screenHeight()
        // The WebView takes half of the value screenHeight returns, truncated toward zero; for
        // example, 2001 gives 1000.
        binding.webView.updateLayoutParams {
            this.height = (height * 0.5f).toInt()
        }
    }

    /**
     * Starts an ACTION_VIEW intent in a new task; runCatching swallows any failure, such as no app
     * being able to handle the URL.
     */
    fun openUrl(url:String){
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
    companion object {
        /**
         * The WebView and the fallback viewer both use this one URL.
         */
        private const val url: String = "https://res.example/terms/template_community/copyright_agreement_for_creator.html"
    }
}
