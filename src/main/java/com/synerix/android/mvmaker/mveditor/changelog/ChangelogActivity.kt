/*
 * Shows the changelog bundled as a raw XML resource in a list. onCreate first binds the layout,
 * then connects the adapter to the live data, and then parses the XML on an IO coroutine. The
 * parsed versions are stored in the view model and posted to the live data. A parse failure leaves
 * an empty list, which is still posted, so no rows appear.
 */
package com.synerix.android.mvmaker.mveditor.changelog

import android.os.Bundle
import android.util.Xml
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.google.common.base.m_2
import com.vidma.editor.R
import report.ErrorReporter.reportException
import app.databinding.ThumbListBinding as ActivityChangelogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.logError
import org.xmlpull.v1.XmlPullParser
import ui.setOnClickAction

class ChangelogActivity : BaseActivity() {

    /**
     * This is assigned first in onCreate because ChangelogComponents reads it as soon as it is
     * built.
     */
    lateinit var binding: ActivityChangelogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_changelog)
        val components = ChangelogComponents(this, binding)
        components.binding.list.adapter = components.adapter.value
        // Each posted list replaces the adapter's rows through submitList, which diffs them with
        // the shared callback.
        components.liveData.observe(this) {
            components.adapter.value.submitList(it)
        }
        // postValue hands the result to the observer on the main thread, since this block runs on
        // a background thread.
        lifecycleScope.launch(Dispatchers.IO) {
            with(components.viewModel.value) {
                with(components.activity.applicationContext) {
                    // The changelog is parsed only once and then kept in the view model
                    if (versions == null) {
                        versions = try {
                            val stream = resources.openRawResource(R.raw.changelog)
                            stream.use {
                                val parser = Xml.newPullParser()
                                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                                parser.setInput(it, null)
                                // This moves the parser onto the root element before
                                // parseChangelog reads the entries.
                                parser.nextTag()
                                MediaEditUtils.parseChangelog(parser)
                            }
                        } catch (e: Throwable) {
                            logError("ChangelogParser", { "parse changelog file exception" }, e)
                            reportException(e)
                            arrayListOf()
                        }.apply {
                            // The header and footer rows wrap only a non-empty list. For example,
                            // three parsed versions become five rows, with the header at index 0
                            // and the footer at index 4.
                            if (isNotEmpty()) {
                                add(0, VersionItem("header").apply {
                                    type = VersionType.Header
                                })
                                add(VersionItem("footer").apply {
                                    type = VersionType.Footer
                                })
                            }
                        }
                    }
                    // After recreation, the view model keeps versions, so the stored list is
                    // posted again without parsing.
                    versions?.let {
                        components.liveData.postValue(it)
                    }
                }
            }
        }
        binding.image.setOnClickAction {
            finish()
        }
        m_2.j0("ve_1_9_new_show")
    }
}
