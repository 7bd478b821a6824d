/*
 * Picks the export listener for the hosting activity: a slideshow listener for template projects,
 * otherwise an event tracker built from the intent's "from" value.
 */
package com.synerix.android.mvmaker.mveditor.export

class ExportHandlerProvider(
    private val fragment: CompileProjectFragment
) : () -> Any {
    override fun invoke(): Any {
        val from = fragment.activity?.intent?.getStringExtra("from") ?: ""
        return if (from == "TemplateProject") {
            SlideshowExportListener()
        } else {
            ExportEventTrackerImpl(from)
        }
    }
}
