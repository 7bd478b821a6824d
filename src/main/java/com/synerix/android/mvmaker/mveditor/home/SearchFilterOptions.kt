package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.vidma.editor.R

/*
 * The two filter spinners of the template search: clip count and ratio. Their positions match
 * SearchTemplateFragment.getDurationRange / getRatioValue (0 = all).
 */

/** The clip-count options: all, 1-4, 5-8, 9-12, 13-16, >16 clips. */
class ClipsOptionsProvider(private val fragment: SearchTemplateFragment) : () -> Array<String> {
    override fun invoke(): Array<String> {
        val clips = fragment.getString(R.string.vidma_clips)
        return arrayOf(
            fragment.getString(R.string.all),
            "1-4 $clips",
            "5-8 $clips",
            "9-12 $clips",
            "13-16 $clips",
            ">16 $clips",
        )
    }
}

/** The ratio options: all, 9:16, 3:4, 16:9, 1:1. */
class RatioOptionsProvider(private val fragment: SearchTemplateFragment) : () -> Array<String> {
    override fun invoke(): Array<String> =
        arrayOf(fragment.getString(R.string.all), "9:16", "3:4", "16:9", "1:1")
}

/**
 * A filter spinner's adapter: the closed spinner shows the filter's name (label) as its hint, the
 * drop-down lists the options. kind 0 is the clip filter, 1 the ratio filter.
 */
class RatioHintAdapter(
    private val label: String,
    context: Context,
    options: Array<String>,
    val kind: Int,
) : ArrayAdapter<String>(context, R.layout.spinner_selected_item_search, options) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.text = label
        return view
    }
}
