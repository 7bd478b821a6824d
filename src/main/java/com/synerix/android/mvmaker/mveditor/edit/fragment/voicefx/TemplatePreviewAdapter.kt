package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PreviewPanelBinding
import app.reflect.ViewExtensions
import app.template.TemplateCollection
import com.bumptech.glide.Glide
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.template.preview.ReportTemplateClickListener
import com.synerix.android.mvmaker.mveditor.template.preview.ShowShareFragmentClick
import com.synerix.android.mvmaker.mveditor.template.preview.TemplateClickHandler
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment
import com.synerix.android.mvmaker.mveditor.template.preview.TemplateViewHolder
import com.vidma.editor.R

/**
 * The pages of the template preview. One template is one page; two or more repeat without end
 * (page p shows template p % size), so the pager can be swiped both ways from a middle position.
 * Each page shows the template's cover with a loading bar until the fragment plays its video, and
 * its Use button (tvUseTemplate) uses the template, its share button (clShare) shares it, its report
 * control (clReport) shows the report button (btnReport), which reports it.
 */
class TemplatePreviewAdapter(
    private val fragment: TemplatePreviewFragment
) : RecyclerView.Adapter<TemplateViewHolder>() {

    /** The templates shown: [f] is the current list. */
    class PageList {
        @JvmField var f: List<TemplateCollection> = emptyList()
    }

    @JvmField val i = PageList()

    /** Shows [list]. */
    fun c(list: List<TemplateCollection>) = e(list, null)

    /** Shows [list], then runs [commitCallback] once the pages have been told. */
    fun e(list: List<TemplateCollection>, commitCallback: (() -> Unit)?) {
        i.f = list.toList()
        notifyDataSetChanged()
        commitCallback?.invoke()
    }

    fun getItem(position: Int): TemplateCollection = i.f[position % i.f.size]

    override fun getItemCount(): Int = when (i.f.size) {
        0 -> 0
        1 -> 1
        else -> Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = DataBindingUtil.inflate<PreviewPanelBinding>(
            LayoutInflater.from(parent.context), R.layout.item_template_preview, parent, false
        )
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = getItem(position)
        holder.binding.run {
            ViewExtensions.setOnClickAction(actionOne, TemplateClickHandler(fragment, holder, template))
            // panelBottom is the page's share button (clShare): it opens the share sheet.
            ViewExtensions.setOnClickAction(panelBottom, ShowShareFragmentClick(fragment, template))
            // panelMiddle (clReport) shows and hides the report button (nameText, btnReport), which
            // reports the template.
            panelMiddle.setOnClickListener(TimelineClickHandler(this, 16))
            ViewExtensions.setOnClickAction(nameText, ReportTemplateClickListener(fragment, this, template))
            // The cover and the loading bar show until the player reports it is ready.
            pbVideo?.isVisible = true
            videoTemplate?.isVisible = false
            ivPreviewImg?.let { image ->
                image.isVisible = true
                Glide.with(image).load(template.previewCoverUrl).into(image)
            }
        }
    }
}
