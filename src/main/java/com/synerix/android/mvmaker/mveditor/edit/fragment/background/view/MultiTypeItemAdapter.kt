/*
 * Backs several unrelated RecyclerView lists with one adapter class, where the integer mode given
 * at construction decides what `data` is and which branch each callback runs. Modes 0 and 2 are
 * color palette grids, 1 is a three-page text-animation pager, 3 lists music credits from a
 * MediaInfo list, 4 is the home feed, 5 lists in-house ads, 6 is an endless carousel, 7 is a
 * feature list, 8 lists social links, and any other mode shows introduction pages. For every mode,
 * getItemCount sizes the list and getItemViewType picks row kinds. onCreateViewHolder inflates a
 * binding and often wires a nested adapter, and onBindViewHolder fills the holder from the same
 * `data` cast again. Nested adapters for the animation and home rows are built once per holder,
 * and binding only refreshes them.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import extensions.setOnThrottledClickListener

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.IndexedClickListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.CenterLayoutManager
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationChangedCallback
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.TextAnimationContainerView
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationLoopViewHolder
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.BaseColorView
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorPalette
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorViewHolder
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar
import com.synerix.android.mvmaker.mveditor.export.ExportItemViewHolder
import com.synerix.android.mvmaker.mveditor.home.HomeViewClickAction
import com.synerix.android.mvmaker.mveditor.home.HomeTemplateAdapter
import com.synerix.android.mvmaker.mveditor.home.HomeTemplateBean
import com.synerix.android.mvmaker.mveditor.home.CreateProjectFragment
import com.synerix.android.mvmaker.mveditor.home.ProjectsAdapter
import com.synerix.android.mvmaker.mveditor.home.HomeStartClickHandler
import com.synerix.android.mvmaker.mveditor.home.ToolkitTabClickAction
import com.synerix.android.mvmaker.mveditor.home.OpenActivityOnClick
import com.synerix.android.mvmaker.mveditor.home.VipCenterClickListener
import com.synerix.android.mvmaker.mveditor.home.BeanClickListener3
import com.synerix.android.mvmaker.mveditor.home.TemplateViewHolder2
import com.synerix.android.mvmaker.mveditor.home.ToolAdapter
import com.synerix.android.mvmaker.mveditor.house.FamilyAppClickHandler
import com.synerix.android.mvmaker.mveditor.house.HouseAdViewHolder
import com.synerix.android.mvmaker.mveditor.house.HouseAdLoader
import com.synerix.android.mvmaker.mveditor.iap.ui.BindingViewHolder
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseController
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BackgroundColorViewHolder
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BackgroundGradientViewHolder
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BackgroundImageViewHolder
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapFeaturesFragment
import com.synerix.android.mvmaker.mveditor.setting.SocialItemFragment
import com.synerix.android.mvmaker.mveditor.setting.SocialLink
import com.synerix.android.mvmaker.mveditor.setting.SocialViewHolder
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase
import com.synerix.android.mvmaker.mveditor.ui.vip.VipBindingViewHolder
import com.synerix.android.mvmaker.mveditor.ui.vip.IntroduceFragmentV2
import com.synerix.android.mvmaker.mveditor.util.loadImageUrl
import com.google.common.base.m_2
import com.vidma.editor.R

import app.databinding.AnimationInOutPageBinding
import app.databinding.AnimationLoopPageBinding
import app.databinding.HouseAdItemBinding
import app.databinding.ImageLabelBinding as IapCarouselItemBinding
import app.databinding.ItemCreateProjectBinding
import app.databinding.ItemFooterBinding
import app.databinding.BindingBase as ItemHeaderBinding
import app.databinding.ItemHomeProjectsBinding
import app.databinding.ItemHomeTemplatesBinding
import app.databinding.TextItemBinding4 as ItemIapFeatureBinding
import app.databinding.ThumbnailBinding as ItemLogoImageBinding
import app.databinding.ThreeTextBinding2 as ItemMusicExtraInfoBinding
import app.databinding.PosterItemBinding as ItemPosterImageBinding
import app.databinding.SimpleBaseBinding as ItemSpaceBinding
import app.databinding.ItemTemplateTitleBinding
import app.databinding.ItemToolContentBinding
import app.databinding.TwoTextBinding6 as LayoutItemIntroduceBinding
import app.databinding.ImageTextBinding3 as SocialDialogItemBinding

import decoration.HorizontalDividerItemDecoration

import util.DimensionUtils

import java.util.UUID

import kotlinx.coroutines.launch

import template.TemplateLockChecker

/**
 * `data` must match the type its mode casts it to. For example, mode 5 needs a HouseAdLoader. The
 * cast happens on first use inside each callback, so a mismatch fails at runtime with a
 * ClassCastException rather than at construction. The constructor property `viewType` is the mode
 * and is different from the per-row view type that RecyclerView passes to onCreateViewHolder.
 */
class MultiTypeItemAdapter(val data: Any, val viewType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shortcut for mode 3, in which `data` is read as a List<MediaInfo> by getItemCount and
     * onBindViewHolder.
     */
    constructor(list: ArrayList<MediaInfo>) : this(list, 3)

    /** The rows of a MediaInfo list (mode 3). */
    val items: List<*> get() = data as List<*>

    /**
     * Only modes 1, 4, 7 and 9 have more than one row layout. Every other mode falls through to
     * the base implementation, so all its rows share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // Using the position as the type gives each of the three animation pages its own
            // holder kind: 0 and 1 are in/out pages and 2 is the loop page, as dispatched in
            // onCreateViewHolder.
            1 -> position
            // Home feed rows carry their own type code, which onCreateViewHolder matches against
            // 100–106.
            4 -> (data as CreateProjectFragment).projects[position].viewType
            7 -> (data as IapFeaturesFragment).featureList[position].viewType
            // Introduction pages also use their position as the type. Binding, however, reads the
            // position directly, so this only keeps pages from sharing recycled holders.
            9 -> position
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                // One cell per palette entry, including the entry at index 0, which is drawn as
                // the "none" swatch.
                ColorPalette.colors.size
            }

            1 -> {
                // Fixed at three animation pages, matching the three view types that
                // onCreateViewHolder accepts in mode 1.
                3
            }

            2 -> {
                ColorPalette.colors.size
            }

            3 -> {
                (data as List<MediaInfo>).size
            }

            4 -> {
                (data as CreateProjectFragment).projects.size
            }

            5 -> {
                (data as HouseAdLoader).adItems.size
            }

            6 -> {
                // Reports an effectively unbounded count so the carousel can keep scrolling.
                // onBindViewHolder maps each position back onto the real list with a modulo.
                Integer.MAX_VALUE
            }

            7 -> {
                (data as IapFeaturesFragment).featureList.size
            }

            8 -> {
                // One row per SocialLink enum constant, in declaration order, which
                // onBindViewHolder indexes by position.
                SocialLink.values().size
            }

            else -> {
                (data as IntroduceFragmentV2).imageResIds.size
            }
        }
    }

    /**
     * `this.viewType` chooses the mode, and the `viewType` parameter is the per-row type from
     * getItemViewType. The two names shadow each other, so the qualifier matters in every branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_color_view_item, parent, false)
                // The holder keeps the ImageView with id riv, and mode 0 binding styles it as the
                // swatch.
                ClipBgColorViewHolder(root.findViewById<ImageView>(R.id.riv), root)
            }

            1 -> {
                val itemView: View
                // Row types 0 and 1 share the in/out layout and differ only in the type passed to
                // AnimationAdapter and to findSelectedAnimation. Row type 2 gets the loop layout.
                when (viewType) {
                    0, 1 -> {
                        val binding =
                            DataBindingUtil.inflate<AnimationInOutPageBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.animation_in_out_page,
                                parent,
                                false
                            )
                        // In mode 1, `data` is the container view, which provides the animation
                        // view model, the edit view model and the download listener handed to each
                        // page's nested adapter.
                        val containerView = data as TextAnimationContainerView
                        binding.apply {
                            vm = containerView.animeViewModel
                            lifecycleOwner = app.shared.j_2.j(containerView)
                        }
                        binding.inclRcv.rvAnimeEffect.apply {
                            layoutManager = CenterLayoutManager(LinearLayoutManager.HORIZONTAL)
                            val animationAdapter = AnimationAdapter(
                                containerView.animeViewModel,
                                this,
                                viewType
                            )
                            animationAdapter.editViewModel = containerView.editViewModel
                            animationAdapter.pendingItem = containerView.downloadListener
                            adapter = animationAdapter
                            // Registers this page's adapter with the view model under index 0.
                            // Pages 0 and 1 both assign this same field, so it refers to whichever
                            // of the two was created last.
                            containerView.animeViewModel.onInOutAnimationChanged =
                                AnimationChangedCallback(animationAdapter, 0)
                            animationAdapter.notifyItemChanged(1)
                            // Spaces effect cells with a 6dp dimension resource through
                            // HorizontalDividerItemDecoration. Because this runs once per created
                            // holder, recycled pages do not stack extra decorations.
                            addItemDecoration(
                                HorizontalDividerItemDecoration(
                                    resources.getDimensionPixelSize(R.dimen.dp_6), 0, 0
                                )
                            )
                            // Scrolls the strip to the effect already chosen for this page type,
                            // if there is one. A null animation or null position leaves the strip
                            // at its start.
                            val anim = containerView.animeViewModel.findSelectedAnimation(viewType)
                            anim?.position?.also {
                                smoothScrollToPosition(it)
                            }
                        }
                        itemView = binding.root
                    }

                    2 -> {
                        val binding =
                            DataBindingUtil.inflate<AnimationLoopPageBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.animation_loop_page,
                                parent,
                                false
                            )
                        val containerView = data as TextAnimationContainerView
                        binding.apply {
                            vm = containerView.animeViewModel
                            lifecycleOwner = app.shared.j_2.j(containerView)
                        }
                        binding.inclRcv.rvAnimeEffect.apply {
                            layoutManager = CenterLayoutManager(LinearLayoutManager.HORIZONTAL)
                            val animationAdapter = AnimationAdapter(
                                containerView.animeViewModel,
                                this,
                                viewType
                            )
                            animationAdapter.editViewModel = containerView.editViewModel
                            animationAdapter.pendingItem = containerView.downloadListener
                            adapter = animationAdapter
                            // The loop page registers under index 1 in its own field, separate
                            // from the in/out callback.
                            containerView.animeViewModel.onLoopAnimationChanged =
                                AnimationChangedCallback(animationAdapter, 1)
                            addItemDecoration(
                                HorizontalDividerItemDecoration(
                                    resources.getDimensionPixelSize(R.dimen.dp_6), 0, 0
                                )
                            )
                            // Unlike the in/out pages, the loop page reads the current selection
                            // straight from the currentAnimation LiveData. If nothing is set yet,
                            // no scroll happens.
                            val anim = containerView.animeViewModel.currentAnimation.value?.loopAnimation
                            anim?.position?.also {
                                smoothScrollToPosition(it)
                            }
                        }
                        itemView = binding.root
                    }

                    else -> throw IllegalArgumentException(
                        "no such viewType : $viewType"
                    )
                }
                // Every page uses the same holder class. Mode 1 binding tells the pages apart by
                // position and by looking up child views by id.
                AnimationLoopViewHolder(itemView)
            }

            2 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_color_view_item, parent, false)
                // Same layout as mode 0, but wrapped in ColorViewHolder, whose image field mode 2
                // binding styles.
                ColorViewHolder(root.findViewById<ImageView>(R.id.riv), root)
            }

            3 -> {
                val binding = DataBindingUtil.inflate<ItemMusicExtraInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_music_extra_info,
                    parent,
                    false
                )
                ExportItemViewHolder(binding)
            }

            4 -> {
                val holder: TemplateViewHolder2
                // Row type codes come from the beans via getItemViewType. Any code other than 100,
                // 101, 102, 103, 105 or 106 throws from error().
                when (viewType) {
                    100 -> {
                        val binding =
                            DataBindingUtil.inflate<ItemCreateProjectBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.item_create_project,
                                parent,
                                false
                            )
                        // Tablets get a different background drawable for the new-project card.
                        // Phones keep the layout's own background.
                        if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            binding.clNewProject.setBackgroundResource(R.drawable.home_project_add_bg_tablet)
                        }
                        holder = TemplateViewHolder2(data as CreateProjectFragment, binding)
                    }

                    101 -> {
                        val binding =
                            DataBindingUtil.inflate<ItemToolContentBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.item_tool_content,
                                parent,
                                false
                            )
                        // The nested tool, template and project lists each get their adapter here,
                        // once per holder. Binding later finds it again through the RecyclerView's
                        // adapter property.
                        binding.rvToolList.setHasFixedSize(true)
                        val toolAdapter = ToolAdapter(data as CreateProjectFragment)
                        binding.rvToolList.adapter = toolAdapter
                        holder = TemplateViewHolder2(data as CreateProjectFragment, binding)
                    }

                    102 -> {
                        val binding =
                            DataBindingUtil.inflate<ItemTemplateTitleBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.item_template_title,
                                parent,
                                false
                            )
                        holder = TemplateViewHolder2(data as CreateProjectFragment, binding)
                    }

                    103 -> {
                        val binding =
                            DataBindingUtil.inflate<ItemSpaceBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.item_space,
                                parent,
                                false
                            )
                        // Spacer row: it replaces the inflated layout params with full width and a
                        // fixed height of 130dp, converted to pixels.
                        binding.root.layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DimensionUtils.dpToPx(130f)
                        )
                        holder = TemplateViewHolder2(data as CreateProjectFragment, binding)
                    }

                    105 -> {
                        val binding =
                            DataBindingUtil.inflate<ItemHomeTemplatesBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.item_home_templates,
                                parent,
                                false
                            )
                        binding.rvTemplateList.setHasFixedSize(true)
                        // The template strip's adapter gets the fragment's view model and request
                        // manager. It is filled later through submitList in onBindViewHolder.
                        val templateAdapter = HomeTemplateAdapter(
                            (data as CreateProjectFragment).homeViewModel,
                            (data as CreateProjectFragment).requestManager
                        )
                        binding.rvTemplateList.adapter = templateAdapter
                        holder = TemplateViewHolder2(data as CreateProjectFragment, binding)
                    }

                    106 -> {
                        val binding =
                            DataBindingUtil.inflate<ItemHomeProjectsBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.item_home_projects,
                                parent,
                                false
                            )
                        // The "more" link on the projects row is wired here, not in binding,
                        // because its handler depends only on the fragment.
                        binding.tvMore.setOnThrottledClickListener(
                            HomeViewClickAction(
                                data as CreateProjectFragment
                            )
                        )
                        val adapter = ProjectsAdapter(data as CreateProjectFragment)
                        binding.rvMyProjectList.adapter = adapter
                        holder = TemplateViewHolder2(data as CreateProjectFragment, binding)
                    }

                    else -> error("illegal view type: $viewType")
                }
                // Returns directly from inside the when, so the mode 4 branch does not fall
                // through to the outer when's value.
                return holder
            }

            5 -> {
                val binding = DataBindingUtil.inflate<HouseAdItemBinding>(
                    (data as HouseAdLoader).activity.layoutInflater,
                    R.layout.house_ad_item,
                    parent,
                    false
                )
                // The loader is passed to the holder so ad clicks can later reach it through
                // holder.loader.
                HouseAdViewHolder(data as HouseAdLoader, binding)
            }

            6 -> {
                // Inflates with the controller activity's layout inflater instead of the parent's
                // context.
                val binding = DataBindingUtil.inflate<IapCarouselItemBinding>(
                    (data as IapBaseController).activity.layoutInflater,
                    R.layout.iap_carousel_item,
                    parent,
                    false
                )
                BindingViewHolder(binding)
            }

            7 -> {
                // Each feature holder gets this adapter, so binding reaches the fragment through
                // holder.featureAdapter.data. Header (4) and footer (5) rows use plain holders.
                // Any other type, including 3, throws.
                return when (viewType) {
                    0 -> {
                        val binding = DataBindingUtil.inflate<ItemLogoImageBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_logo_image,
                            parent,
                            false
                        )
                        BackgroundGradientViewHolder(this, binding)
                    }

                    1 -> {
                        val binding = DataBindingUtil.inflate<ItemPosterImageBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_poster_image,
                            parent,
                            false
                        )
                        BackgroundImageViewHolder(this, binding)
                    }

                    2 -> {
                        val binding = DataBindingUtil.inflate<ItemIapFeatureBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_iap_feature,
                            parent,
                            false
                        )
                        BackgroundColorViewHolder(this, binding)
                    }

                    4 -> {
                        val binding = DataBindingUtil.inflate<ItemHeaderBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_header,
                            parent,
                            false
                        )
                        AnimationItemViewHolder(binding.root)
                    }

                    5 -> {
                        val binding = DataBindingUtil.inflate<ItemFooterBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_footer,
                            parent,
                            false
                        )
                        AnimationItemViewHolder(binding.root)
                    }

                    else -> throw IllegalArgumentException("unsupported view type: $viewType")
                }
            }

            8 -> {
                val binding = DataBindingUtil.inflate<SocialDialogItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.social_dialog_item,
                    parent,
                    false
                )
                SocialViewHolder(binding)
            }

            else -> {
                // Every mode not matched above lands here and is treated as the introduction
                // pager, whose `data` is an IntroduceFragmentV2.
                val binding = DataBindingUtil.inflate<LayoutItemIntroduceBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_introduce,
                    parent,
                    false
                )
                VipBindingViewHolder(binding)
            }
        }
    }

    /**
     * Each branch casts `data` to the type its mode requires and fills the holder created for that
     * mode. A few branches also start work (a countdown job, list submissions, a tracking call) as
     * a side effect of binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                if (holder is ClipBgColorViewHolder) {
                    // Position 0 is the "none" swatch: it shows a crossed-out background and skips
                    // parsing colors[0].
                    if (position == 0) {
                        holder.btnColor.apply {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageResource(R.drawable.bg_color_board_item)
                            setBackgroundResource(R.drawable.ic_style_color_none)
                        }

                    } else {
                        holder.btnColor.apply {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageResource(R.drawable.bg_color_board_item)
                            // Other positions get a rectangle filled with the parsed palette
                            // color. For example, a palette entry at position 3 becomes that
                            // rectangle's solid color.
                            background = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(Color.parseColor(ColorPalette.colors[position]))
                            }
                        }
                    }
                    val paletteColor = ColorPalette.colors[position]
                    // Mode 0 compares the raw palette entry with the view's selectedColor without
                    // parsing it, unlike mode 2, which compares parsed ints.
                    val isPaletteColor =
                        paletteColor == (data as ClipBgColorView).selectedColor
                    holder.btnColor.apply {
                        isSelected = isPaletteColor
                        // The selected swatch is raised with an elevation of 10. All others are
                        // reset to 0, which matters because holders are recycled.
                        elevation = if (isPaletteColor) {
                            10.toFloat()
                        } else {
                            0.toFloat()
                        }
                        // A new click listener is attached on every bind so it captures the
                        // current holder and this adapter.
                        setOnClickListener(ActionClickListener(1, holder, data, this@MultiTypeItemAdapter))
                    }
                }
            }

            1 -> {
                (holder as AnimationLoopViewHolder).let {
                    // Rebinding a page redraws its nested effect strip so selection changes made
                    // elsewhere show up.
                    it.itemView.findViewById<RecyclerView>(R.id.rvAnimeEffect)?.adapter?.notifyDataSetChanged()
                    // Pages 0 and 1 carry a two-thumb time bar. Page 2 carries a single loop-time
                    // SeekBar with a change listener and a touch listener. The safe-call on
                    // findViewById skips wiring if the id is absent from the page.
                    if (position == 0 || position == 1) {
                        it.itemView.findViewById<DoubleSeekBar>(R.id.sbTime)?.apply {
                            setOnChanged(
                                (data as TextAnimationContainerView).progressChangeListenerOf()
                            )
                        }
                    } else {
                        it.itemView.findViewById<SeekBar>(R.id.sbLoopTime)?.apply {
                            setOnSeekBarChangeListener((data as TextAnimationContainerView).loopBarListenerOf())
                            setOnTouchListener((data as TextAnimationContainerView).attractListenerOf())
                        }
                    }
                }
            }

            2 -> {
                if (holder is ColorViewHolder) {
                    if (position == 0) {
                        holder.colorImage.apply {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageResource(R.drawable.bg_color_board_item)
                            setBackgroundResource(R.drawable.ic_style_color_none)
                        }

                    } else {
                        holder.colorImage.apply {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageResource(R.drawable.bg_color_board_item)
                            background = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(Color.parseColor(ColorPalette.colors[position]))
                            }
                        }
                    }
                    // Starts as false so the selection state is defined before the cast block
                    // assigns it.
                    var isSelectedColor = false
                    (data as BaseColorView).let {
                        val paletteColor = ColorPalette.colors[position]
                        // When the view holds a palette color, it parses the entry and compares
                        // the int with selectedColor. Otherwise only the "none" swatch at position
                        // 0 is marked selected, so a custom color highlights "none".
                        isSelectedColor = if (it.isPaletteColor) {
                            Color.parseColor(paletteColor) == it.selectedColor
                        } else {
                            position == 0
                        }
                    }
                    holder.colorImage.apply {
                        isSelected = isSelectedColor
                        elevation = if (isSelectedColor) {
                            10.toFloat()
                        } else {
                            0.toFloat()
                        }
                        // Same per-bind listener as mode 0, built with a different first argument.
                        setOnClickListener(ActionClickListener(7, holder, data, this@MultiTypeItemAdapter))
                    }
                }
            }

            3 -> {
                // Each credit line is formatted from a string resource with one MediaInfo field:
                // name, artist or extraInfo.
                val holder = holder as ExportItemViewHolder
                val context: Context = holder.binding.root.context
                val musicName: String =
                    context.getString(
                        R.string.vidma_music_name,
                        (data as List<MediaInfo>)[position].name
                    )
                holder.binding.tvMusicName.text = musicName
                val musicArtist: String =
                    context.getString(R.string.vidma_music_artist, (data as List<MediaInfo>)[position].artist)
                holder.binding.tvArtist.text = musicArtist
                val musicLink: String =
                    context.getString(R.string.vidma_music_Link, (data as List<MediaInfo>)[position].extraInfo)
                holder.binding.tvMusicLink.text = musicLink
            }

            4 -> {
                if (holder is TemplateViewHolder2) {
                    // Looks up the bean for this row. For the create-project and tool rows it is
                    // fetched but not used.
                    val bean = (data as CreateProjectFragment).projects[position]
                    val binding = holder.binding
                    val fragment = holder.fragment
                    if (binding is ItemCreateProjectBinding) {
                        binding.clNewProject.setOnThrottledClickListener(HomeStartClickHandler(fragment))
                        binding.clAI.setOnThrottledClickListener(ToolkitTabClickAction(fragment))
                        // The promotion phase is read on every bind, so a rebind picks up phase
                        // changes.
                        val phase = PromotionEvents.currentPhase()
                        val vipCenter: View = binding.clVipCenter
                        // Default: the VIP center entry is visible only to VIP users. The else
                        // branch below may override this.
                        vipCenter.visibility = if (AppSettings.isVip()) View.VISIBLE else View.GONE
                        val timer: View = binding.clTimer
                        // During an active promotion (neither Idle nor VicePromotionDay), the
                        // timer is shown to non-VIPs and hidden from VIPs. Outside a promotion,
                        // the timer is hidden and the VIP center is shown to everyone. For
                        // example, a non-VIP in the Idle phase sees the VIP center but no timer.
                        if (phase != PromotionPhase.Idle && phase != PromotionPhase.VicePromotionDay) {
                            timer.visibility = if (!AppSettings.isVip()) View.VISIBLE else View.GONE
                        } else {
                            val isVip = AppSettings.isVip()
                            timer.visibility = View.GONE
                            if (!isVip) {
                                vipCenter.visibility = View.VISIBLE
                            }
                        }
                        // The countdown runs only for non-VIPs during an active promotion, the
                        // same case in which the timer was made visible above.
                        if (phase != PromotionPhase.Idle && phase != PromotionPhase.VicePromotionDay && !AppSettings.isVip()) {
                            val countdownTimer = CountdownTimer(binding.llTime, false)
                            // restart the countdown so only one job updates the timer
                            val job = fragment.countdownJob
                            if (job != null && job.isActive) {
                                job.cancel(null)
                            }
                            // The new job is stored on the fragment, so the next bind can find and
                            // cancel it before starting another. It collects the fragment's
                            // special-event updates into the CountdownTimer that drives llTime.
                            fragment.countdownJob = kotlinx.coroutines.f0_2.i(fragment).launch {
                                fragment.collectSpecialEvent(countdownTimer)
                            }
                        }
                        // Both click handlers are attached whether or not their views are visible.
                        timer.setOnThrottledClickListener(OpenActivityOnClick(fragment))
                        vipCenter.setOnThrottledClickListener(VipCenterClickListener(fragment))
                    } else if (binding is ItemToolContentBinding) {
                        // The flag is cleared on this bind, so it is consumed once per time the
                        // fragment sets it.
                        if (fragment.refreshTools) {
                            val toolAdapter = binding.rvToolList.adapter as? ToolAdapter
                            fragment.refreshTools = false
                        }
                    } else if (binding is ItemTemplateTitleBinding) {
                        val title = bean.title
                        // A title of "ForYou", in any letter case, is replaced with a localized
                        // string. Any other title is shown as given.
                        binding.tvTitle.text = if ("ForYou".equals(title, ignoreCase = true)) {
                            fragment.getString(R.string.vidma_templates_for_you)
                        } else {
                            title
                        }
                        binding.tvMore.setOnThrottledClickListener(BeanClickListener3(fragment, bean))
                    } else if (binding is ItemHomeTemplatesBinding) {
                        // The adapter was created in onCreateViewHolder. If it is missing or the
                        // bean has no templates, the row is left as it was.
                        val templateAdapter = binding.rvTemplateList.adapter as? HomeTemplateAdapter
                        if (templateAdapter != null) {
                            val templates = bean.templates
                            if (templates != null) {
                                // The adapter's list holds a head item and a tail item around the
                                // templates, hence the minus 2. For example, 5 templates with a
                                // current list of 7 means no size change.
                                val sizeChanged = templates.size != templateAdapter.currentList.size - 2
                                // nothing to refresh while the count and every lock state still match
                                if (!sizeChanged && templates.all {
                                        it.locked == TemplateLockChecker.isLocked(it.template?.resourceId ?: 0)
                                    }
                                ) {
                                    // Returns from onBindViewHolder when the count matches and
                                    // every item's stored lock flag equals the checker's current
                                    // answer, so nothing is resubmitted.
                                    return
                                }
                                // Rebuilds the whole list: head item, one wrapped bean per
                                // template, tail item. An empty template list submits an empty
                                // list with no head or tail.
                                val list = ArrayList<HomeTemplateBean>()
                                if (templates.isNotEmpty()) {
                                    list.add(fragment.headTemplateItem)
                                    for (item in templates) {
                                        val template = item.template
                                        // Items without a template get a fresh random id on every
                                        // rebuild. Items with a template keep the template's id.
                                        val id = template?.id ?: UUID.randomUUID().toString()
                                        // The lock state is recomputed from the checker at build
                                        // time, and a missing resourceId is looked up as 0.
                                        val locked = TemplateLockChecker.isLocked(template?.resourceId ?: 0)
                                        list.add(HomeTemplateBean(id, item.itemType, template, locked))
                                    }
                                    list.add(fragment.tailTemplateItem)
                                }
                                // submitList hands the new list to the adapter, and the comparison
                                // of old and new items is left to HomeTemplateAdapter.
                                templateAdapter.submitList(list)
                            }
                        }
                    } else if (binding is ItemHomeProjectsBinding) {
                        // A null project list is treated as empty. The "more" link shows only when
                        // there are at least two projects.
                        val projectList = bean.projectList ?: emptyList()
                        binding.tvMore.visibility = if (projectList.size <= 1) View.GONE else View.VISIBLE
                        (binding.rvMyProjectList.adapter as? ProjectsAdapter)?.submitList(projectList)
                    }
                }
            }

            5 -> {
                val holder1 = holder as HouseAdViewHolder
                // Fills text, icon and banner from the ad bean at this position. The banner goes
                // through loadImageUrl, and the icon is set as a resource.
                val adBean = (data as HouseAdLoader).adItems[position]
                holder1.binding.tvAdName.text = adBean.adName
                holder1.binding.tvAdBody.text = adBean.adBody
                holder1.binding.ivAdIcon.setImageResource(adBean.iconRes)
                // The click handler receives the loader stored on the holder and the current ad,
                // so each bind points the button at its own ad.
                holder1.binding.media.loadImageUrl(adBean.bannerRes)
                holder1.binding.callToAction.setOnThrottledClickListener(
                    FamilyAppClickHandler(
                        holder1.loader,
                        adBean
                    )
                )
            }

            6 -> {
                // The list read here comes from the controller. The local `data` declared below
                // shadows the adapter's property for the rest of the branch.
                val holder = holder as BindingViewHolder
                val list = (data as IapBaseController).items
                // The modulo wraps the huge position count back onto the real items. For example,
                // with 4 items, position 10 shows item 2. getOrNull lets a missing item clear the
                // poster image and text.
                val data = list.getOrNull(position % list.size)
                holder.binding.ivPoster.setImageDrawable(data?.icon)
                holder.binding.tvPosterText.text = data?.title
            }

            7 -> {
                when (holder) {
                    is BackgroundGradientViewHolder -> {
                        // Gradient rows set a poster image straight from the bean's resource id.
                        val iapFeatureBean =
                            (holder.featureAdapter.data as IapFeaturesFragment).featureList[position]
                        holder.binding.ivPoster.setImageResource(iapFeatureBean.imgRes)
                    }

                    is BackgroundImageViewHolder -> {
                        val iapFeatureBean =
                            (holder.featureAdapter.data as IapFeaturesFragment).featureList[position]
                        // Clears the old image first so a recycled holder does not briefly show
                        // the previous poster while the new one loads. The dimension ratio is set
                        // before loading so the view takes the bean's aspect.
                        holder.binding.ivPoster.setImageDrawable(null)
                        holder.binding.ivPoster.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            dimensionRatio = iapFeatureBean.ratio
                        }
                        holder.binding.ivPoster.loadImageUrl(iapFeatureBean.imgRes)
                    }

                    is BackgroundColorViewHolder -> {
                        val featureAdapter = holder.featureAdapter
                        val iapFeatureBean =
                            (featureAdapter.data as IapFeaturesFragment).featureList[position]
                        val drawable = ContextCompat.getDrawable(
                            (featureAdapter.data as IapFeaturesFragment).requireContext(),
                            iapFeatureBean.imgRes
                        )
                        if (drawable != null){
                            // setCompoundDrawablesRelative draws only within the drawable's
                            // bounds, so they are set to its intrinsic size first. If the drawable
                            // cannot be loaded, the text is left unchanged.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            holder.binding.tvPosterText.text = iapFeatureBean.featureText
                            holder.binding.tvPosterText.setCompoundDrawablesRelative(
                                drawable,
                                null,
                                null,
                                null
                            )
                        }

                    }
                }
                // Runs after every holder kind in mode 7, including header and footer rows.
                val featuresFragment = data as IapFeaturesFragment
                // When the last feature row is bound, isLoaded is set and the event name is passed
                // to m_2.j0. The flag stops later binds of that row from repeating the call.
                if (position == featuresFragment.featureList.lastIndex && featuresFragment.isLoaded.not()) {
                    featuresFragment.isLoaded = true
                    m_2.j0("vip_upgrade_detailpage_finish")
                }
            }

            8 -> {
                val socialHolder = holder as SocialViewHolder
                socialHolder.binding.apply {
                    // Each row shows the SocialLink constant at its position. The click listener
                    // gets the holder and the SocialItemFragment.
                    val item = SocialLink.values()[position]
                    ivSocial.setImageResource(item.iconRes)
                    tvSocialName.setText(item.title)
                    // Listener is re-created on each bind so it captures the current holder.
                    root.setOnClickListener(IndexedClickListener(15, socialHolder, data as SocialItemFragment))
                }
            }

            else -> {
                (holder as VipBindingViewHolder).binding.apply {
                    // Pages 0 to 2 get fixed texts. Any higher position, possible when imageResIds
                    // has more entries, keeps whatever texts its layout or a recycled holder had.
                    when (position) {
                        0 -> {
                            tvPosterText.setText(R.string.vidma_best_editor)
                            tvDescription.setText(R.string.vidma_download_counts)
                        }

                        1 -> {
                            // With aiLab set, pages 1 and 2 show fixed English strings instead of
                            // string resources, and page 0 is unaffected.
                            if ((data as IntroduceFragmentV2).aiLab) {
                                tvPosterText.text = "AI Photo Generator"
                                tvDescription.text = "Transform words into AI art"
                            } else {
                                tvPosterText.setText(R.string.vidma_seamless_ai_editing)
                                tvDescription.setText(R.string.vidma_boost_your_creativity_with_mighty_ai)
                            }
                        }

                        2 -> {
                            if ((data as IntroduceFragmentV2).aiLab) {
                                tvPosterText.text = "Personalize Your Style"
                                tvDescription.text = "Choose from 15+ unique AI  styles"
                            } else {
                                tvPosterText.setText(R.string.vidma_high_quality_abundant)
                                tvDescription.setText(R.string.vidma_introduce_filter_effect)
                            }
                        }

                    }

                }
            }
        }
    }
}
