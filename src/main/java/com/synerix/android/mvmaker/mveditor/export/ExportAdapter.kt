/*
 * Drives the export result screen's staggered grid, which holds a result card with a progress
 * ring, a watermark, save and share states and an inline banner, plus a recommended-templates row,
 * template cells and a spacer. Items are read live from fragment.itemList, and each item's type
 * picks the layout built in onCreateViewHolder. The result card wires all its observers and click
 * actions once, at creation, tied to the fragment's view lifecycle; its bind step only attaches or
 * clears the banner. As banner listener, showAd stores the ad in fragment.exportOptions and
 * rebinds item 0, so the result card must stay first.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synerix.android.admob.ad.AdmobBaseAd
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.BannerAdAgent
import com.synerix.android.mvmaker.base.ad.BannerAdListener
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher
import com.synerix.android.mvmaker.mveditor.edit.controller.ActionDispatcher
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionParam
import com.synerix.android.mvmaker.mveditor.home.TemplateSection
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.synerix.android.mvmaker.mveditor.reward.RewardRouter
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView
import com.synerix.android.mvmaker.mveditor.widget.squareprogressbar.SquareProgressBar
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdSize
import com.vidma.editor.R
import com.vidma.editor.R.id as ViewIds
import com.youth.banner.util.BannerUtils
import app.databinding.ExportResultBinding
import app.databinding.ExportResultBinding2
import app.databinding.PlainBaseBinding
import app.databinding.SimpleBaseBinding
import app.databinding.VipCardBaseBinding
import helper.ClipEffectHelper
import app.reflect.ViewExtensions
import imageload.GlideTransformHolder
import app.template.TemplateCollection
import androidx.core.content.ContextCompat

class ExportAdapter(val fragment: CompileProjectFragment, val requestManager: RequestManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BannerAdListener {
    /**
     * Banners are requested once, when the adapter is built, with this adapter as the listener
     * that later receives showAd and supplies placement, size and canShow.
     */
    init {
        if (!AppSettings.shouldShowBanner(true)) {
            val activity = fragment.requireActivity()
            BannerAdAgent(activity, this).loadBanners()
        }
    }

    override fun getPlacement(): String
        = "exporting"

    /**
     * Always allows display here; whether a banner really appears is decided in onBindViewHolder
     * by the placeholder flag, stored options and premium state.
     */
    override fun canShow(): Boolean
        = true

    /**
     * Requests an inline adaptive banner as wide as the screen minus 24 dp on each side, in dp: a
     * 1080 px wide screen at density 3 gives (1080 − 144) / 3 = 312 dp.
     */
    override fun getAdSize(): AdSize
        {
            val host: Fragment = fragment
            val widthPixels: Int = host.resources.displayMetrics.widthPixels
            val density: Float = host.resources.displayMetrics.density
            val adWidth = ((widthPixels.toFloat() - 24 * density * 2) / density).toInt()
            return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                host.requireContext(), adWidth
            )
        }

    /**
     * A tap on the result card's free-trial offer (when there are no removed VIP features to
     * restore): opens the export purchase page from this result page.
     */
    fun handleItemClick(@Suppress("UNUSED_PARAMETER") binding: app.databinding.ExportResultBinding) {
        // Does nothing when the fragment is not attached to an activity; the extras pass the
        // fragment's entrance and the fixed type banner_result.
        val activity = fragment.activity ?: return
        val intent = android.content.Intent(activity, com.synerix.android.mvmaker.mveditor.iap.ui.IapExportActivity::class.java)
        intent.putExtra("entrance", fragment.getEntrance())
        intent.putExtra("type", "banner_result")
        activity.startActivity(intent)
    }

    /** Rebinds the result card (always the first item), e.g. after the trial dialog returns. */
    fun refreshStatusItem() {
        // The guard keeps notifyItemChanged(0) from targeting a position that does not exist while
        // the list is empty.
        if (itemCount > 0) {
            notifyItemChanged(0)
        }
    }

    /**
     * Count and types come straight from the fragment's list, so any change to itemList must be
     * followed by a notify call before the next layout pass.
     */
    override fun getItemCount(): Int {
        return fragment.itemList.size
    }

    /**
     * The stored type picks the layout in onCreateViewHolder: 2 spacer, 101 result card, 102
     * recommended-templates row, 103 template cell; any other value makes creation throw.
     */
    override fun getItemViewType(position: Int): Int {
        return fragment.itemList[position].type
    }

    /**
     * Keeps the ad together with its position on the fragment, then rebinds only item 0 with a
     * payload; the bind code reads exportOptions back from the fragment.
     */
    override fun showAd(ad: AdmobBaseAd, position: Int) {
        val adEntry = Pair(ad, position)
        fragment.exportOptions = adEntry
        notifyItemChanged(0, Unit)
    }

    /**
     * Work depends on the binding class: the result card only manages its banner, template cells
     * are fully rebound, and spacer and header rows need nothing per bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ExportItemHolder
        val wrapper: TemplateSection = fragment.itemList[position]
        val binding = itemHolder.binding
        val host: CompileProjectFragment = itemHolder.fragment
        if (binding is ExportResultBinding) {
            val resultBinding: ExportResultBinding = binding
            // The card is cleared when the placeholder is off, when no ad has arrived yet or when
            // the user is premium, so a recycled card drops any banner it held.
            if (!host.showPlaceholder) {
                ExportItemHolder.clearCard(resultBinding)
            } else {
                val options = host.exportOptions
                if (options == null) {
                    ExportItemHolder.clearCard(resultBinding)
                } else {
                    val ad: AdmobBaseAd = options.first
                    val adPosition: Int = options.second
                    if (AppSettings.isPremium()) {
                        ExportItemHolder.clearCard(resultBinding)
                    } else {
                        val tag: Any? = resultBinding.cardView.tag
                        // Re-attach the banner only when the card has no ad yet or holds a later one
                        if (tag == null || tag !is Int || tag > adPosition) {
                            val cardView: CardView = resultBinding.cardView
                            // The layout listener is registered before the banner is inserted, so
                            // it is in place for the layout pass that the banner triggers.
                            cardView.viewTreeObserver.addOnGlobalLayoutListener(
                                GlobalLayoutDispatcher(
                                    10,
                                    resultBinding,
                                    itemHolder
                                )
                            )
                            // Full width, wrapped height; gravity 1 is Gravity.CENTER_HORIZONTAL.
                            val params = FrameLayout.LayoutParams(-1, -2)
                            params.gravity = 1
                            ad.showBanner(cardView, params)
                            // Storing the position drives the tag check above: after showing
                            // position 1, a rebind with position 1 finds tag 1 and does nothing,
                            // since 1 > 1 is false, while a card tagged 3 would take the ad for
                            // position 1.
                            cardView.tag = adPosition
                        }
                    }
                }
            }
        } else if (binding is VipCardBaseBinding) {
            val templateBinding: VipCardBaseBinding = binding
            // Cover and thumbnail share width iapHelper and a height from the collection's format
            // ratio: width 300 with ratio 0.75 gives 400; a null ratio falls back to 1 and gives a
            // 300 × 300 square.
            val px: Float = host.iapHelper.toFloat()
            val collection: TemplateCollection = wrapper.collection
            val ratio = collection.formatRatio
            val h: Float = ratio ?: 1.0F
            val height = (px / h).toInt()
            val cover: ImageView = templateBinding.ivCover
            val layoutParams: ViewGroup.LayoutParams = cover.layoutParams
            layoutParams.width = host.iapHelper
            layoutParams.height = height
            cover.layoutParams = layoutParams
            val thumbnail: ImageView = templateBinding.ivThumbnail
            val layoutParams1: ViewGroup.LayoutParams = thumbnail.layoutParams
            layoutParams1.width = host.iapHelper
            layoutParams1.height = height
            thumbnail.layoutParams = layoutParams1
            val categoryName = collection.categoryName
            val id = collection.id
            // Cover and thumbnail get distinct transition names built from category and id, so two
            // cells never share a name unless their collections match.
            thumbnail.transitionName = categoryName + "_" + id + "_thumb"
            val coverTransition = categoryName + "_" + id
            val coverImage: ImageView = templateBinding.ivCover
            coverImage.transitionName = coverTransition
            val coverUrl = ResolvableUrl(collection.previewCoverUrl ?: "", false)
            val animationUrl = ResolvableUrl(collection.previewAnimationUrl ?: "", true)
            // Both images are emptied before loading so a recycled cell does not show the previous
            // item's pictures while the new requests run.
            coverImage.setImageDrawable(null)
            thumbnail.setImageDrawable(null)
            val hasAnimation = animationUrl.resolve().isNotBlank()
            val glide: RequestManager = itemHolder.requestManager
            // With an animation URL, the thumbnail shows the static cover while the animation
            // loads into the cover view through ThumbnailTarget; without one, the thumbnail is
            // hidden and the static cover goes into the cover view.
            if (hasAnimation) {
                thumbnail.visibility = View.VISIBLE
                glide.load(coverUrl.resolve()).apply(GlideTransformHolder.options()).into(thumbnail)
                val animationRequest = glide.load(animationUrl.resolve())
                animationRequest.into(ThumbnailTarget(templateBinding, coverImage, 0))
            } else {
                thumbnail.visibility = View.GONE
                glide.load(coverUrl.resolve()).apply(GlideTransformHolder.options()).into(coverImage)
            }
            // Both images use vipHelper as their corner radius.
            val radius = host.vipHelper
            BannerUtils.setBannerRound(coverImage, radius.toFloat())
            BannerUtils.setBannerRound(thumbnail, radius.toFloat())
            templateBinding.descView.text = collection.localTitle
            val duration = collection.duration
            // A missing duration is formatted as 0.
            val durationText = TimeFormatUtils.formatTime(duration?.toLong() ?: 0L)
            templateBinding.actionView.text = durationText
            val string = host.getString(R.string.vidma_clips)
            // Built as the clip count, a space and the localized clips word.
            val clipsText = collection.clipNumber.toString() + " " + string
            templateBinding.titleView.text = clipsText
            // needsReward drives both the unlock check for the VIP icon and whether a reward param
            // is attached below.
            val needsReward = AdPolicy.isAdAllowedForType(collection.vip, collection.vipCountryGroup)
            val vipView = templateBinding.ivVip
            // 8 is View.GONE and 0 is View.VISIBLE: the icon shows only when isVip() and
            // isTemplateUnlocked(...) are both true.
            val visibility = if (!AppSettings.isVip() || !AppSettings.isTemplateUnlocked(collection.templateId, needsReward)) {
                8
            } else {
                0
            }
            vipView.visibility = visibility
            // The reward param is built from the collection with the "export" source and the
            // category name.
            if (needsReward) {
                val templateParam = TemplateCollectionParam(collection, categoryName, "export")
                val param = RewardParamCreator.createParam(templateParam, null)
                vipView.setRewardParam(param)
            }
            host.getProjectViewModel()
            // The like state and click handlers are reset on every bind, because recycled views
            // would otherwise keep the previous item's state and section.
            val liked = HomeViewModel.isLiked(collection)
            val likeView = templateBinding.secondIcon
            likeView.isSelected = liked
            ViewExtensions.setClickAction(likeView, ItemSelectClickLambda(itemHolder, wrapper, templateBinding, host))
            val root = templateBinding.root
            ViewExtensions.setClickAction(root, RootClickLambda(itemHolder, host, templateBinding))
            val newView = templateBinding.ivNew
            // The new-badge is always hidden on this screen.
            newView.visibility = View.GONE
            // The root's exposure tag holds the collection only when shouldExpose returns false
            // and is cleared otherwise; it is rewritten on each bind so recycled roots carry the
            // current item.
            if (host.getProjectViewModel().shouldExpose(
                    collection,
                    "export",
                    categoryName
                )
            ) {
                root.setTag(ViewIds.tag_expose_res_item, null)
            } else {
                root.setTag(ViewIds.tag_expose_res_item, collection)
            }
        }
    }

    /**
     * Spacer, result card and recommended row are marked full-span so they stretch across every
     * column; template cells keep the default params and fill a single column.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemHolder: ExportItemHolder
        if (viewType != 2) {
            when (viewType) {
                101 -> {
                    val any: Any = AdjustFragmentUtils.inflateBinding(
                        parent,
                        R.layout.item_compile_project,
                        parent,
                        false
                    )
                    // inflateBinding returns Any, so each cast must match the binding class
                    // generated for that layout.
                    val resultBinding: ExportResultBinding = any as ExportResultBinding
                    val host: CompileProjectFragment = fragment
                    val exportViewModel: ExportViewModel = host.getExportViewModel()
                    // The same binding, seen as ExportResultBinding2, takes the export view model;
                    // its flags are changed under the binding's own lock and a rebind is requested
                    // so the layout picks up the new state.
                    val bindingImpl: ExportResultBinding2 = resultBinding as ExportResultBinding2
                    bindingImpl.exportState = exportViewModel
                    synchronized(bindingImpl) {
                        bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 8L
                    }
                    bindingImpl.notifyPropertyChanged(10)
                    bindingImpl.requestRebind()
                    // A lifecycle owner lets the layout's LiveData-based expressions update while
                    // the fragment view is alive.
                    resultBinding.lifecycleOwner = fragment.viewLifecycleOwner
                    val root: View = resultBinding.root
                    val fullSpanParams = StaggeredGridLayoutManager.LayoutParams(-1, -2)
                    fullSpanParams.isFullSpan = true
                    root.layoutParams = fullSpanParams
                    val owner: CompileProjectFragment = fragment
                    // Each observer below uses the fragment's view lifecycle owner, so updates
                    // stop when that view is destroyed, and each callback receives the card
                    // binding it updates.
                    val exportResult = owner.getExportViewModel().exportResult
                    val viewLifecycleOwner = owner.viewLifecycleOwner
                    val resultCallback = MattingControllerModule(resultBinding)
                    exportResult.observe(viewLifecycleOwner, FunctionObserver(26, resultCallback))
                    val view: TextView = resultBinding.footerText
                    view.gravity = Gravity.START
                    val hint: String = owner.resources.getString(R.string.exporting, 100)
                    view.hint = hint
                    val saveEnabled = owner.getExportViewModel().saveEnabled
                    val viewLifecycleOwner1 = owner.viewLifecycleOwner
                    val saveCallback = RankClipAdapter(resultBinding)
                    saveEnabled.observe(viewLifecycleOwner1, FunctionObserver(26, saveCallback))
                    val shareEnabled = owner.getExportViewModel().shareEnabled
                    val viewLifecycleOwner2 = owner.viewLifecycleOwner
                    val shareCallback = VectorPath(resultBinding)
                    shareEnabled.observe(viewLifecycleOwner2, FunctionObserver(26, shareCallback))
                    val copyRight: BadgeCompatTextView = resultBinding.ivCopyRight
                    ViewExtensions.setClickAction(copyRight, CommercialPopupClickListener(this))
                    val bar: SquareProgressBar = resultBinding.progressRing
                    val watermarkView: ImageView? = bar.watermarkView
                    // The watermark view can be null, so its click action is set only when it
                    // exists.
                    if (watermarkView != null) {
                        ViewExtensions.setClickAction(watermarkView, ItemClickListener(this, resultBinding))
                    }
                    // Loading, VIP and ad state each get their own setter, so any of the three can
                    // change the card's watermark.
                    val loadingState = owner.getExportViewModel().loadingState
                    val viewLifecycleOwner3 = owner.viewLifecycleOwner
                    val loadingCallback = WatermarkVisibilitySetter(resultBinding)
                    loadingState.observe(viewLifecycleOwner3, FunctionObserver(26, loadingCallback))
                    val vipState = AppSettings.vipState
                    val viewLifecycleOwner4 = owner.viewLifecycleOwner
                    val vipCallback = WatermarkHiddenSetter(resultBinding)
                    vipState.observe(viewLifecycleOwner4, FunctionObserver(26, vipCallback))
                    val adState = AppSettings.adState
                    val viewLifecycleOwner5 = owner.viewLifecycleOwner
                    val adCallback = WatermarkToggleSetter(resultBinding)
                    adState.observe(viewLifecycleOwner5, FunctionObserver(26, adCallback))
                    // The IAP card click gets the binding, this adapter and the fragment.
                    val iapCard: ConstraintLayout = resultBinding.clIapCard
                    ViewExtensions.setClickAction(
                        iapCard,
                        TrialBannerClickLambda(
                            resultBinding,
                            this,
                            owner
                        )
                    )
                    // Export progress state is handed the binding, adapter and fragment so it can
                    // change which items are shown.
                    val exportingState = owner.getExportViewModel().exportingState
                    val viewLifecycleOwner6 = owner.viewLifecycleOwner
                    val exportingCallback = ExportItemVisibilityLambda(
                        resultBinding,
                        this,
                        owner
                    )
                    exportingState.observe(viewLifecycleOwner6, FunctionObserver(26, exportingCallback))
                    // Preview setup runs only when a current project exists, and it reads
                    // mediaInfos[0], so that project must hold at least one clip.
                    val project = StreamingProjectManager.currentProject
                    if (project != null) {
                        val mediaInfo: MediaInfo = project.mediaInfos[0]
                        val trimIn: Long = mediaInfo.trimInMs
                        var path: String = mediaInfo.validFilePath
                        bar.setBarWidthDp(4)
                        val pixelX: Float = project.pixelX
                        val baseSize: Float = project.baseSize
                        // Ring ratio is pixelX over baseSize: 1080 over 1920 gives 0.5625.
                        val barRatio: Float = pixelX / baseSize.toFloat()
                        bar.setRatio(barRatio)
                        val watermarkRes: Int
                        // The watermark drawable depends on AppSettings.isWatermarkVariant(true).
                        if (AppSettings.isWatermarkVariant(true)) {
                            watermarkRes = R.drawable.watermark_export_t3
                        } else {
                            watermarkRes = R.drawable.watermark_export
                        }
                        bar.setWaterMarkRes(watermarkRes)
                        val colorRGB: Int = ContextCompat.getColor(bar.context, R.color.theme_color)
                        bar.setColorRGB(colorRGB)
                        // The first clip's file path is the default image; a cover whose display
                        // path is valid for the current VIP state replaces it.
                        val coverInfo: CoverInfo? = project.coverInfo
                        if (coverInfo != null) {
                            val vip: Boolean = AppSettings.isVip()
                            if (coverInfo.isDisplayPathValid(vip)) {
                                path = coverInfo.getDisplayPath(vip)!!
                            }
                        }
                        val imageView: ImageView = bar.imageView
                        // The first clip's trim-in time is passed along with the chosen path.
                        ViewUtils.loadImage(imageView, path, trimIn, null, 10)
                        // The play view can be null, so the preview click is set only when it
                        // exists.
                        val playView = bar.playView
                        if (playView != null) {
                            ViewExtensions.setClickAction(
                                playView,
                                PreviewClickLambda(
                                    owner,
                                    project
                                )
                            )
                        }
                    }
                    // The current project is read again, and the collector gets the project, card
                    // binding, adapter and fragment only when one exists.
                    val currentProject = StreamingProjectManager.currentProject
                    if (currentProject != null) {
                        i2.f_2.A0(
                            kotlinx.coroutines.f0_2.i(owner),
                            null,
                            LifecycleProjectCollector(currentProject, resultBinding, this, fragment, null),
                            3
                        )
                    }
                    itemHolder = ExportItemHolder(fragment, requestManager, resultBinding)
                }

                // The recommended-templates row needs no binding setup beyond full-span params.
                102 -> {
                    val any: Any = AdjustFragmentUtils.inflateBinding(
                        parent,
                        R.layout.item_recommended_templates,
                        parent,
                        false
                    )
                    val recommendBinding: PlainBaseBinding = any as PlainBaseBinding
                    val root: View = recommendBinding.root
                    val fullSpanParams = StaggeredGridLayoutManager.LayoutParams(-1, -2)
                    fullSpanParams.isFullSpan = true
                    root.layoutParams = fullSpanParams
                    itemHolder = ExportItemHolder(fragment, requestManager, recommendBinding)
                }

                103 -> {
                    val any: Any = AdjustFragmentUtils.inflateBinding(
                        parent,
                        R.layout.item_slideshow_template,
                        parent,
                        false
                    )
                    val templateBinding: VipCardBaseBinding = any as VipCardBaseBinding
                    val root: View = templateBinding.root
                    // Template cells get their click action once, at creation, while their content
                    // is filled on each bind.
                    ViewUtils.setOnClickAction(root, SlideshowClickLambda(templateBinding, fragment))
                    itemHolder = ExportItemHolder(fragment, requestManager, templateBinding)
                }

                else -> {
                    // Unknown types fail fast instead of producing a holder without a binding.
                    throw IllegalArgumentException("illegal view type: $viewType")
                }
            }
        } else {
            // The spacer is a 50 dp high, full-span gap.
            val any: Any =
                AdjustFragmentUtils.inflateBinding(parent, R.layout.item_space, parent, false)
            val spaceBinding: SimpleBaseBinding = any as SimpleBaseBinding
            val root: View = spaceBinding.root
            val fullSpanParams = StaggeredGridLayoutManager.LayoutParams(-1, ClipEffectHelper.dpToPx(50.0F))
            fullSpanParams.isFullSpan = true
            root.layoutParams = fullSpanParams
            itemHolder = ExportItemHolder(fragment, requestManager, spaceBinding)
        }
        return itemHolder
    }

    /**
     * Opens the watermark reward flow only when the fragment is attached to an activity; the
     * dispatcher gets the fragment and card binding, and the upgrade is shown with the fragment's
     * entrance.
     */
    companion object {
        @JvmStatic
        fun showWatermarkReward(adapter: ExportAdapter, binding: ExportResultBinding) {
            val host: CompileProjectFragment = adapter.fragment
            val activity = host.activity
            if (activity != null) {
                val param: RewardParam =
                    RewardParamCreator.createParam("watermark", null)
                val dispatcher = ActionDispatcher(0, host, binding)
                val router = RewardRouter(activity, param, dispatcher)
                router.showUpgrade(host.getEntrance())
            }
        }
    }
}
