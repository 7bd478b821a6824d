/*
 * Shows a page in a WebView under a titled toolbar, with title and URL taken from intent extras.
 * If either is blank, the activity finishes at once. If the layout throws while inflating, it
 * hands the URL to an external browser and finishes. onNewIntent retitles the toolbar and reloads
 * only what changed.
 */
package com.synerix.android.mvmaker.mveditor

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.BaseActivity
import com.vidma.editor.R
import app.databinding.WebLoadingBinding

class WebActivity : BaseActivity() {

    lateinit var binding: WebLoadingBinding

    private var title: String? = null
    private var url: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView()  {
        // JavaScript is on and BridgeWebViewClient handles the page. The loading view is shown
        // before each load.
        binding.webView.settings.javaScriptEnabled = true
        val loadingUrl = url
        val bridgeWebViewClient = BridgeWebViewClient(this, 0)
        binding.webView.webViewClient = bridgeWebViewClient
        binding.loadingView.visibility = View.VISIBLE
        // Callers set url to a non-blank value first.
        binding.webView.loadUrl(loadingUrl!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        title = intent?.getStringExtra(KEY_TITLE)
        url = intent?.getStringExtra(KEY_URL)
        if (title.isNullOrBlank() || url.isNullOrBlank()) {
            finish()
            return
        }

        try {
            binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_web
            )
            binding.toolbar.title = title
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }
        } catch (e: Throwable) {
            // Fall back to an external browser
            runCatching {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                // NEW_TASK lets the browser start in its own task.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(browserIntent)
            }
            finish()
            return
        }
        setupWebView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val newTitle = intent?.getStringExtra(KEY_TITLE)
        val newUrl = intent?.getStringExtra(KEY_URL)
        // A blank title or URL leaves the current page as it is.
        if (newTitle.isNullOrBlank() || newUrl.isNullOrBlank()) {
            return
        }
        if (newTitle != title) {
            title = newTitle
            binding.toolbar.title = title
        }
        if (newUrl != url) {
            url = newUrl
            setupWebView()
        }
    }

    companion object {

        private const val KEY_TITLE = "extra_web_title"
        private const val KEY_URL = "extra_web_url"
    }
}
