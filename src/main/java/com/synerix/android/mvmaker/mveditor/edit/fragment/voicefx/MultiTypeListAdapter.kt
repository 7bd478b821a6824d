package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarBinding
import app.project.ProjectKind
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.home.ExportedVideoListFragment
import com.synerix.android.mvmaker.mveditor.home.HistoryProjectFragment
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R

/**
 * One list adapter for three screens; the owner decides what a row is: the voice-fx options of
 * [VoiceFxBottomDialog], the projects of [HistoryProjectFragment] and the exported videos of
 * [ExportedVideoListFragment]. Items are compared by identity for rows and by equality for
 * contents, so a changed item is rebound; an item published again as the same instance may have
 * been changed in place (a rename sets the listed project's name), so it is rebound too.
 */
class MultiTypeListAdapter(@JvmField val owner: Any) :
    androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiff()) {

    private class ItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem === newItem || (oldItem is VideoItem && newItem is VideoItem && oldItem.id == newItem.id)

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem !== newItem && oldItem == newItem
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is VideoItem) item.type.ordinal else VoiceFxViewHolder.VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (owner) {
            is VoiceFxBottomDialog -> R.layout.item_voice_layout
            is ExportedVideoListFragment -> R.layout.item_video_exported
            else -> when (viewType) {
                ProjectKind.EMPTY.ordinal -> R.layout.layout_history_empty_item
                ProjectKind.PROJECT.ordinal, ProjectKind.LATEST_PROJECT.ordinal -> R.layout.item_video_project
                ProjectKind.IMPORT.ordinal -> R.layout.item_import_template
                else -> R.layout.layout_history_action_item
            }
        }
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, parent, false)
        if (owner is VoiceFxBottomDialog && binding is app.databinding.VipLabelBaseBinding) {
            return VoiceFxViewHolder(owner, binding)
        }
        return com.synerix.android.mvmaker.mveditor.home.VoiceFxViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is VoiceFxViewHolder && item is VoiceFxType) {
            bindVoiceFx(holder, item)
            return
        }
        if (holder !is com.synerix.android.mvmaker.mveditor.home.VoiceFxViewHolder || item !is VideoItem) {
            return
        }
        val binding = holder.binding
        if (binding is AvatarBinding) {
            // A project row (ThumbItemBinding): tvSubtitle is the name view, tvName the duration,
            // ivAvatar the picture, ivBackground the selection box and ivBadge the menu button.
            binding.tvSubtitle.text = item.projectName
            binding.tvName.text = TimeFormatUtils.formatTime(item.durationMs)
            val cover = item.coverInfo?.takeIf { it.isPathValid() }?.path ?: item.thumb
            ViewUtils.loadImage(binding.ivAvatar, cover, if (item.isVideoThumb) item.startTimeMs else -1L)
            val selecting = (owner as? HistoryProjectFragment)?.inSelectionMode == true
            binding.ivBackground.isSelected = item.isSelected
            binding.ivBackground.visibility = if (selecting) View.VISIBLE else View.GONE
            binding.ivBadge.visibility = if (selecting) View.GONE else View.VISIBLE
        }
        val root: View = binding.root
        when (val owner = owner) {
            // A project row: a tap opens or (in select mode) selects it, a long press starts select
            // mode, its menu button shows the project menu.
            is HistoryProjectFragment -> if (binding is AvatarBinding) {
                root.setOnClickListener(com.synerix.android.mvmaker.mveditor.home.VideoItemClickAction(owner, holder, item).let { action -> View.OnClickListener { action(it) } })
                root.setOnLongClickListener(com.synerix.android.mvmaker.mveditor.home.HomeLongClickListener(item, owner))
                val menu = com.synerix.android.mvmaker.mveditor.home.VideoItemClickListener2(item, owner)
                binding.ivBadge.setOnClickListener { menu(it) }
            } else if (item.type == ProjectKind.IMPORT) {
                // The import row picks a template file; the empty row asks for the media
                // permissions and reloads the projects.
                root.setOnClickListener { com.synerix.android.mvmaker.mveditor.home.ImportClickListener(owner)(it) }
            } else if (item.type == ProjectKind.EMPTY) {
                root.setOnClickListener { com.synerix.android.mvmaker.mveditor.home.StoragePermissionClickListener(owner)(it) }
            }
            // An exported video's row (MediaItemBinding4: coverImage is the check box, roundedImage the
            // picture, badgeImage the menu button, titleText the duration, subtitleText the name): a tap
            // plays it or (in select mode) selects it, a long press starts select mode, the menu button
            // shows its actions (rename, move, save to, delete).
            is ExportedVideoListFragment -> if (binding is app.databinding.RoundedCardBinding3 && item.type == ProjectKind.EXPORTED) {
                binding.subtitleText.text = item.projectName
                binding.titleText.text = TimeFormatUtils.formatTime(item.durationMs)
                ViewUtils.loadImage(binding.roundedImage, item.thumb, 0L)
                binding.coverImage.isSelected = item.isSelected
                binding.coverImage.visibility = if (owner.isSelecting) View.VISIBLE else View.GONE
                binding.badgeImage.visibility = if (owner.isSelecting) View.GONE else View.VISIBLE
                val videoHolder = com.synerix.android.mvmaker.mveditor.home.VideoViewHolder(owner, binding)
                root.setOnClickListener(com.synerix.android.mvmaker.mveditor.home.VideoItemClickListener(owner, videoHolder, item).let { action -> View.OnClickListener { action(it) } })
                root.setOnLongClickListener(com.synerix.android.mvmaker.mveditor.home.HomeLongClickListener(item, owner))
                val popup = com.synerix.android.mvmaker.mveditor.home.ShowItemActionPopup(videoHolder, item)
                binding.badgeImage.setOnClickListener { view -> popup(view) }
            }
        }
    }

    private fun bindVoiceFx(holder: VoiceFxViewHolder, option: VoiceFxType) {
        val dialog = holder.dialog
        val binding = holder.binding
        binding.labelView.setText(option.nameRes)
        binding.imageView.setImageResource(option.icon)
        binding.vipLabel.visibility = if (option.isVipResource) View.VISIBLE else View.GONE
        binding.root.isSelected = option == dialog.selectedOption
        binding.root.setOnClickListener { dialog.selectOption(option, true) }
    }
}
