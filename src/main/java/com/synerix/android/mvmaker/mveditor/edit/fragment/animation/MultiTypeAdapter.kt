/*
 * Backs five unrelated RecyclerView lists with one adapter: subtitle animation pages, a
 * speech-to-text language list, the AI processing screen, the VIP center page and the event
 * creation page. Each constructor fixes a mode in viewType and stores the list data and the host
 * object as Any in data and owner. Every override then branches on that mode and casts them back.
 * RecyclerView drives the usual order: getItemCount, then getItemViewType per position, then
 * onCreateViewHolder with that type, then onBindViewHolder. In modes 0 and 3 the position doubles
 * as the layout type; modes 2 and 4 read the type from each item.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.CenterLayoutManager
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationState
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.LanguageSelectFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.SttLanguage
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.TrackItemViewHolder
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.HomeListItemDecoration
import com.synerix.android.mvmaker.mveditor.home.ai.AiBackClickListener
import com.synerix.android.mvmaker.mveditor.home.ai.AiItemStateUpdater
import com.synerix.android.mvmaker.mveditor.home.ai.AiProcessActivity
import com.synerix.android.mvmaker.mveditor.home.ai.AiStyleItemClickHandler
import com.synerix.android.mvmaker.mveditor.home.ai.AiStyleWrapper
import com.synerix.android.mvmaker.mveditor.home.ai.AiViewHolder
import com.synerix.android.mvmaker.mveditor.home.ai.RetryClickAction
import com.synerix.android.mvmaker.mveditor.home.ai.SaveCompleteToastAction
import com.synerix.android.mvmaker.mveditor.home.ai.ViewClickAction
import com.synerix.android.mvmaker.mveditor.iap.center.ActivityGlideProvider
import com.synerix.android.mvmaker.mveditor.iap.center.BannerPageChangeListener
import com.synerix.android.mvmaker.mveditor.iap.center.CustomerServiceClickListener
import com.synerix.android.mvmaker.mveditor.iap.center.EffectDetailAdapter
import com.synerix.android.mvmaker.mveditor.iap.center.FxItemClickListener
import com.synerix.android.mvmaker.mveditor.iap.center.PrivilegeAdapter
import com.synerix.android.mvmaker.mveditor.iap.center.VipCenterActivity
import com.synerix.android.mvmaker.mveditor.iap.center.VipInfoData
import com.synerix.android.mvmaker.mveditor.iap.center.VipInfoDetailAdapter
import com.synerix.android.mvmaker.mveditor.specialevent.AiStyleAdapter
import com.synerix.android.mvmaker.mveditor.specialevent.EffectAdapter
import com.synerix.android.mvmaker.mveditor.specialevent.EventCreationBean
import com.synerix.android.mvmaker.mveditor.specialevent.EventCreationFragment
import com.synerix.android.mvmaker.mveditor.specialevent.EventViewHolder
import com.synerix.android.mvmaker.mveditor.specialevent.FxActivityClickListener
import com.synerix.android.mvmaker.mveditor.specialevent.MusicAdapter
import com.synerix.android.mvmaker.mveditor.specialevent.OpenRulesAction
import com.synerix.android.mvmaker.mveditor.specialevent.SocialTemplateClickListener
import com.synerix.android.mvmaker.mveditor.specialevent.WinImageClickListener
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.synerix.android.purchase.PurchaseAgent
import com.bumptech.glide.RequestManager
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import app.databinding.BannerBinding
import app.databinding.CoverImageBinding
import app.databinding.DualImageBaseBinding
import app.databinding.GradientLabelBinding
import app.databinding.IconTextBinding
import app.databinding.IconTwoTextBinding
import app.databinding.ImageItemBinding
import app.databinding.ImageRecyclerBinding
import app.databinding.MusicItemBinding
import app.databinding.RecyclerBinding10
import app.databinding.RecyclerBinding6
import app.databinding.RecyclerTextBinding
import app.databinding.RoundedImageBinding
import app.databinding.SingleTextBinding2
import app.databinding.TextLabelBinding
import app.databinding.TextListBinding
import app.databinding.ThreeButtonRecyclerBinding
import app.databinding.TwoImageButtonBinding
import app.ui.decoration.SpacingItemDecoration
import app.reflect.ViewExtensions
import layout.KeyboardUtils
import imageload.GlideTransformHolder
import app.text.GradientTextSpan
import app.drawable.ImageDrawableTarget
import utils.TimelineUtils
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AdapterNotifyFunction as CropCallback

/**
 * The three fields are set once by whichever constructor runs and never change, so the mode of an
 * instance is fixed for its lifetime.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which list this adapter backs; every callback branches on it.
    val viewType: Int
    /**
     * Holds the mode's backing data: the view model in mode 0, the language array in mode 1, the
     * AI style list in mode 2, a Lazy request manager in mode 3 and the event bean list in mode 4.
     */
    val data: Any
    /**
     * The host screen or listener; callbacks cast it to the type their mode expects, so a cast
     * fails if the mode and owner do not match.
     */
    val owner: Any

    /**
     * Mode 0: a fixed three-page list whose pages all share this view model through their inner
     * adapters.
     */
    constructor(viewModel: SubtitleAnimationViewModel, listener: AnimationPreviewListener) {
        viewType = 0
        data = viewModel
        owner = listener
    }

    /**
     * Mode 1: stores the reference to the fragment's languages array as it is at construction
     * time; both the row count and the bound items read that array.
     */
    constructor(fragment: LanguageSelectFragment) {
        viewType = 1
        data = fragment.languages
        owner = fragment
    }

    /**
     * Mode 3: data is a Kotlin Lazy built from ActivityGlideProvider, so the request manager is
     * only created the first time bindEffectCard reads value.
     */
    constructor(activity: VipCenterActivity) {
        viewType = 3
        data = lazy(ActivityGlideProvider(activity))
        owner = activity
    }

    /**
     * Mode 4: the row count and each row's layout type both come from this list.
     */
    constructor(fragment: EventCreationFragment, items: ArrayList<EventCreationBean>) {
        this.viewType = 4
        this.data = items
        this.owner = fragment
    }

    /**
     * Mode 2 is assigned here even though it is declared last; items may be null, but
     * getItemViewType asserts each one is non-null.
     */
    constructor(activity: AiProcessActivity, items: List<AiStyleWrapper?>) {
        viewType = 2
        data = items
        owner = activity
    }

    /**
     * Fills one of the three fixed effect cards on the VIP center page; onBindViewHolder calls it
     * once per card with static values. The binding it receives is a sub-binding of the effects
     * section.
     */
    fun bindEffectCard(
        path: String,
        category: String,
        name: String,
        rank: String,
        hotCount: String,
        binding: GradientLabelBinding
    ) {
        // The relative asset path passes through J and then ResDownloader.buildUrl, and the result
        // is the URL Glide loads below.
        val url = ResDownloader.buildUrl(com.bumptech.glide.d_2.J(path), true)
        val radius = TimelineUtils.dpToPxF(4.0f)
        val ivEffect = binding.ivEffect
        BannerUtils.setBannerRound(ivEffect, radius)
        // Only the card ranked "Top 1" has its image margins cleared; the other two keep the
        // margins from their layout.
        if (rank == "Top 1") {
            val layoutParams = ivEffect.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            ivEffect.layoutParams = layoutParams
        }
        binding.tvName.text = name
        binding.tvRank.text = rank
        binding.tvHot.text = hotCount
        // Tapping Use hands the effect's name and category to FxItemClickListener; the owner cast
        // only holds in mode 3.
        ViewExtensions.setSingleClickListener(
            binding.tvUse,
            FxItemClickListener(name, category, owner as VipCenterActivity)
        )
        // Reading value creates the request manager on the first call and returns the same
        // instance on later calls. The fx_default drawable shows while the image loads.
        val request = ((data as Lazy<*>).value as RequestManager)
            .load(url)
            .placeholder(R.drawable.fx_default)
        // The result goes into an ImageDrawableTarget wrapping the view instead of straight into
        // the ImageView.
        request.into(ImageDrawableTarget(ivEffect, 2))
    }

    /**
     * Modes 0 and 3 have fixed counts; modes 1 and 2 use the size of their data. Mode 4 and any
     * other value fall through to the event list.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0 -> {
                // Three pages, matching the types 0, 1 and 2 that onCreateViewHolder maps to the
                // in, out and loop callbacks.
                return 3
            }
            1 -> {
                return (data as Array<SttLanguage>).size
            }
            2 -> {
                return (data as List<AiStyleWrapper?>).size
            }
            3 -> {
                // Six sections, one for each type 0 through 5 that onCreateViewHolder accepts in
                // mode 3.
                return 6
            }
            else -> {
                return (data as List<EventCreationBean>).size
            }
        }
    }

    /**
     * In modes 0 and 3 the position is the type. For example, VIP position 4 gives type 4, the
     * info banner. Mode 2 asserts the item is non-null with !!, so a null entry throws here. Mode
     * 1 falls to the RecyclerView default, which is 0.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            0, 3 -> {
                return position
            }
            2 -> {
                // Types read here select the progress row (2), the result row (3) or a style
                // template (anything else) in onCreateViewHolder.
                return (data as List<AiStyleWrapper?>)[position]!!.viewType
            }
            4 -> {
                // Bean types are expected to be 1001 to 1007; any other value makes
                // onCreateViewHolder throw.
                return (data as List<EventCreationBean>)[position].viewType
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * Binding is split by mode. In several modes most of the setup already happened in
     * onCreateViewHolder, so binding only refreshes what can change per position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // This holder is the BindingViewHolder created for mode 0. It is a different class
                // from the iap.center BindingViewHolder used in mode 3.
                val bindingViewHolder = holder as BindingViewHolder
                val rvContent = bindingViewHolder.binding.rvContent
                // Rebinding an animation page only refreshes its inner list; its adapter and view
                // model callback were wired when the holder was created.
                rvContent.adapter?.notifyDataSetChanged()
                return
            }

            1 -> {
                val itemHolder = holder as TrackItemViewHolder
                val item = (data as Array<SttLanguage>)[position]
                val fragment = owner as LanguageSelectFragment
                val binding = itemHolder.binding
                binding.mText.text = item.name
                // Selection compares the row's language with fragment.selectedLanguage using ==,
                // so a row shows as selected only after it is bound again.
                binding.mIcon.isSelected = fragment.selectedLanguage == item
                // The listener receives the fragment, the item, this adapter and the row binding,
                // so a click can act on both the selection and the list.
                binding.root.setOnClickListener(MultiClickListener(fragment, item, this, binding, 7))
                return
            }

            2 -> {
                val aiHolder = holder as AiViewHolder
                val binding = aiHolder.binding

                // The binding class shows which layout onCreateViewHolder inflated:
                // MusicItemBinding for the progress row, RoundedImageBinding for the result,
                // TwoImageButtonBinding for a style template.
                when (binding) {
                    is MusicItemBinding -> {
                        val fragment = owner as AiProcessActivity
                        // The progress row shows the task type as its subtitle; its progress state
                        // is updated by the observer registered at creation, not here.
                        binding.gradientSubtitle.text = fragment.aiTaskType
                        ViewExtensions.setSingleClickListener(binding.flRetry, ViewClickAction(fragment))
                    }

                    is RoundedImageBinding -> {
                        val fragment = owner as AiProcessActivity
                        val imageUrl = fragment.localImageUrl
                        // While localImageUrl is null the result row is left unbound, with no
                        // image and no button listeners.
                        if (imageUrl != null) {
                            val dataList = data as List<*>
                            // With at most one item in the list, meaning the result row stands
                            // alone, the "you may like" header is hidden and the image gets 16 dp
                            // side margins.
                            if (dataList.size <= 1) {
                                binding.tvYouMayLike.visibility = View.GONE
                                val imageView = binding.ivAiImage
                                (imageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    marginStart = TimelineUtils.dpToPx(16.0f)
                                    marginEnd = TimelineUtils.dpToPx(16.0f)
                                }.also { imageView.layoutParams = it }
                            }
                            // All three buttons on the result row act on the activity, and Edit
                            // also receives the same image URL that was just loaded.
                            ViewUtils.loadImage(binding.ivAiImage, imageUrl, 0L, null, 14)
                            ViewExtensions.setSingleClickListener(binding.flSaveAll, SaveCompleteToastAction(fragment))
                            ViewExtensions.setSingleClickListener(binding.flEdit, RetryClickAction(fragment, imageUrl))
                            ViewExtensions.setSingleClickListener(binding.flGenerateMore, AiBackClickListener(fragment))
                        }
                    }

                    is TwoImageButtonBinding -> {
                        val dataList = data as List<AiStyleWrapper?>
                        // The range check means a position outside the list binds nothing instead
                        // of throwing.
                        if (position >= 0 && position <= dataList.lastIndex) {
                            val entity = dataList[position]!!
                            val aiTemplate = entity.styleModel
                            // A wrapper without a styleModel leaves its cell unbound.
                            if (aiTemplate != null) {
                                val isNew = entity.isNew
                                val fragment = owner as AiProcessActivity
                                // The template is stored on the root view under
                                // tag_expose_res_item, so any code holding the view can fetch it
                                // by that id.
                                binding.root.setTag(R.id.tag_expose_res_item, aiTemplate)
                                val imageView = binding.leftImageView
                                (fragment.lazyResultHolder.value as RequestManager)
                                    .load(aiTemplate.coverUrl)
                                    .apply(GlideTransformHolder.defaultOptions())
                                    .placeholder(R.drawable.ic_ai_template_default)
                                    .fallback(R.drawable.ic_ai_template_default)
                                    .into(imageView)
                                BannerUtils.setBannerRound(imageView, TimelineUtils.dpToPxF(8.0f))
                                // The badge is set in both directions because recycled holders may
                                // still show the previous item's state.
                                binding.ivNew.visibility =
                                    if (isNew) View.VISIBLE else View.GONE
                                ViewExtensions.setSingleClickListener(
                                    binding.root,
                                    AiStyleItemClickHandler(fragment, aiTemplate)
                                )
                            }
                        }
                    }
                }
                return
            }

            3 -> {
                // Mode 3 holders always come from the iap.center BindingViewHolder created in
                // onCreateViewHolder.
                val vipCenterHolder = holder as com.synerix.android.mvmaker.mveditor.iap.center.BindingViewHolder
                when (val binding = vipCenterHolder.binding) {
                    is IconTwoTextBinding -> {
                        ViewUtils.loadImage(binding.ivBanner, R.drawable.vipcenter_banner, 0L, null, 14)
                        val activity = owner as VipCenterActivity

                        // The day count uses the first valid entitlement from the purchase
                        // repository.
                        val entitlement =
                            PurchaseAgent.getSkuRepository().entitlements.firstOrNull { it.isValid() }

                        // Without an entitlement the count is 0. A purchase time later than the
                        // device clock would give a negative difference, so it is clamped to 0.
                        val duration = if (entitlement == null) {
                            0L
                        } else {
                            (System.currentTimeMillis() - entitlement.purchase_date_ms).coerceAtLeast(0L)
                        }

                        // toDays truncates. For example, 3 days and 5 hours is 277,200,000 ms,
                        // which gives "3".
                        val day = TimeUnit.MILLISECONDS.toDays(duration).toString()
                        val message = activity.getString(R.string.vidma_days, day)
                        val builder = SpannableString(message)
                        // Only the day number inside the formatted message is enlarged to 20 dp
                        // and painted with the two-color gradient; the rest of the message keeps
                        // its normal style.
                        TimelineUtils.applySpan(builder, AbsoluteSizeSpan(20, true), day)
                        TimelineUtils.applySpan(
                            builder,
                            GradientTextSpan(intArrayOf(0xFFE5FF48.toInt(), 0xFF00FFE4.toInt()), day.length),
                            day
                        )
                        binding.mTitle.text = builder

                        // The valid entitlement is looked up a second time with the same query,
                        // this time for its expiry time.
                        val validEntitlement =
                            PurchaseAgent.getSkuRepository().entitlements.firstOrNull { it.isValid() }
                        // With no entitlement the expiry falls back to the current time, so the
                        // text shows today's date.
                        val expireTime = if (validEntitlement == null) {
                            System.currentTimeMillis()
                        } else {
                            validEntitlement.expires_date_ms
                        }
                        val expireText = binding.tvExpireDate
                        // An expiry time of 0 marks a lifetime purchase
                        if (expireTime == 0L) {
                            expireText.text = activity.getString(R.string.vidma_unlock_forever)
                            // This return ends onBindViewHolder; nothing else remains to bind for
                            // the banner section.
                            return
                        }
                        // DateFormat.getDateInstance formats in the default locale's medium date
                        // style.
                        expireText.text = activity.getString(
                            R.string.vidma_expire_on,
                            DateFormat.getDateInstance().format(Date(expireTime))
                        )
                        return
                    }

                    is CoverImageBinding -> {
                        // The effect title section only needs its background image on each bind.
                        ViewUtils.loadImage(binding.ivBg, R.drawable.vipcenter_effect_bg, 0L, null, 14)
                    }

                    is ThreeButtonRecyclerBinding -> {
                        // The three cards are fixed: each has a static preview path, category,
                        // name, rank label and hot count.
                        bindEffectCard(
                            "fx/previews/CollisionSpark.gif",
                            "mood",
                            "Collision Spark",
                            "Top 1",
                            "\uD83D\uDD252.7M",
                            binding.clEffect1
                        )
                        bindEffectCard(
                            "fx/previews/HeartBeat.gif",
                            "party",
                            "Heart Beat",
                            "Top 2",
                            "\uD83D\uDD251.7M",
                            binding.clEffect2
                        )
                        bindEffectCard(
                            "fx/previews/hot_Blade_Blade_2023-08-03.gif",
                            "hot",
                            "Blade",
                            "Top 3",
                            "\uD83D\uDD251.1M",
                            binding.clEffect3
                        )
                    }

                    is SingleTextBinding2 -> {
                        val fragment = owner as VipCenterActivity
                        // Only the join button needs a listener here. The dashboard and info
                        // banner bindings match no branch, because all their setup was done in
                        // onCreateViewHolder.
                        ViewExtensions.setSingleClickListener(binding.btnJoin, CustomerServiceClickListener(fragment))
                    }
                }
                return
            }

            else -> {
                // In event mode the fragment comes from the holder, where onCreateViewHolder
                // stored the owner.
                val eventHolder = holder as EventViewHolder
                val item = (data as List<EventCreationBean>)[position]
                val binding = eventHolder.binding
                val fragment = eventHolder.fragment
                val bannerResId = item.bannerResId
                when (binding) {
                    is ImageItemBinding -> {
                        val banner = binding.ivBanner
                        // The margins come from the bean, so banners at different positions can be
                        // spaced differently.
                        val layoutParams = banner.layoutParams as ViewGroup.MarginLayoutParams
                        val margin = item.horizontalMargin
                        layoutParams.marginStart = margin
                        layoutParams.marginEnd = margin
                        layoutParams.topMargin = item.topMargin

                        val ratio = item.bannerW2HRatio
                        // With a positive width-to-height ratio the size is derived from it. For
                        // example, a lazyHolder value of 1080 with a margin of 48 gives a width of
                        // 984, and a ratio of 2.0 gives a height of 492. A ratio of 0 or less
                        // keeps the layout's own size.
                        if (ratio > 0.0f) {
                            val contentWidth = fragment.lazyHolder.value - margin * 2
                            layoutParams.width = contentWidth
                            layoutParams.height = (contentWidth / ratio).toInt()
                        }
                        // The modified params are assigned back so the margin and size changes
                        // take effect.
                        banner.layoutParams = layoutParams
                        ViewUtils.loadImage(binding.ivBanner, bannerResId, 0L, null, 14)
                    }

                    is DualImageBaseBinding -> {
                        ViewUtils.loadImage(binding.ivBanner, bannerResId, 0L, null, 14)
                        // The win banner gets its image per bean, plus a click on ivWin.
                        ViewExtensions.setSingleClickListener(binding.ivWin, WinImageClickListener(fragment))
                    }

                    is RecyclerTextBinding -> {
                        // The effect list's inner adapter is set at creation; binding only wires
                        // the More link.
                        ViewExtensions.setSingleClickListener(binding.tvMore, FxActivityClickListener(fragment))
                    }

                    is TextListBinding -> {
                        ViewExtensions.setSingleClickListener(binding.tvMore, SocialTemplateClickListener(fragment))
                    }
                }
            }
        }
    }

    /**
     * type is the value from getItemViewType, so its meaning depends on the mode. Each mode's
     * branch builds the layout for that type and does the one-time setup that binding does not
     * repeat.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Each animation page gets its own inner list, with an AnimationAdapter built for
                // this page type.
                val binding = AdjustFragmentUtils.inflateBindingChecked(
                    parent, "parent", R.layout.animation_effect, parent, false
                ) as RecyclerBinding10
                val rvContent = binding.rvContent
                rvContent.layoutManager = CenterLayoutManager(0)
                val viewModel = data as SubtitleAnimationViewModel
                val adapter =
                    AnimationAdapter(
                        viewModel,
                        rvContent,
                        type
                    )
                adapter.pendingItem = owner as AnimationState
                rvContent.adapter = adapter
                // The new adapter is registered in the view model slot for its page: type 0 is in,
                // 1 is out and anything else is loop. Creating the same page again replaces the
                // earlier callback.
                when (type) {
                    0 -> viewModel.inAnimCallback = CropCallback(adapter, 0)
                    1 -> viewModel.outAnimCallback = CropCallback(adapter, 1)
                    else -> viewModel.loopAnimCallback = CropCallback(adapter, 2)
                }
                adapter.notifyItemChanged(1)
                // The inner items are spaced by the dp_6 dimension.
                rvContent.addItemDecoration(
                    SpacingItemDecoration(
                        rvContent.resources.getDimensionPixelSize(R.dimen.dp_6),
                        0,
                        0
                    )
                )
                // If the view model already has a selection for this page, a deferred action
                // carrying it is posted to rvContent. It therefore runs on the UI thread after the
                // current pass.
                val info =
                    SubtitleAnimationViewModel.getSelectedAnimation(
                        viewModel,
                        type
                    )
                if (info != null) {
                    rvContent.post(com.applovin.impl.sdk.DeferredAction(9, rvContent, info))
                }
                BindingViewHolder(binding)
            }
            1 -> {
                val binding = AdjustFragmentUtils.inflateBindingChecked(
                    parent, "parent", R.layout.item_stt_language, parent, false
                ) as IconTextBinding
                // Mode 1 has a single layout, because getItemViewType returns the default type for
                // every row.
                TrackItemViewHolder(binding)
            }
            2 -> {
                when (type) {
                    // The progress row spans every column of the staggered grid and fills its
                    // parent in both directions.
                    2 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_ai_process_progress, parent, false
                        ) as MusicItemBinding
                        binding.root.layoutParams =
                            StaggeredGridLayoutManager.LayoutParams(
                                -1,
                                -1
                            ).apply { isFullSpan = true }
                        val fragment = owner as AiProcessActivity

                        // The observer is tied to the activity's lifecycle and pushes each
                        // processState change into this binding. A new observer is added every
                        // time this row type is created.
                        fragment.processState.observe(
                            fragment,
                            CallbackWrapper(8, AiItemStateUpdater(binding))
                        )
                        AiViewHolder(binding)
                    }

                    3 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_ai_process_result, parent, false
                        ) as RoundedImageBinding
                        // The result row also spans every column; it matches the parent's width
                        // and wraps its height.
                        binding.root.layoutParams =
                            StaggeredGridLayoutManager.LayoutParams(
                                -1,
                                -2
                            ).apply { isFullSpan = true }
                        AiViewHolder(binding)
                    }

                    else -> {
                        // Style templates keep default layout params and so take one grid cell
                        // each.
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_ai_style_template, parent, false
                        ) as TwoImageButtonBinding
                        AiViewHolder(binding)
                    }
                }
            }

            3 -> {
                when (type) {
                    // Types 0 to 5 are the six fixed VIP sections, since getItemViewType returns
                    // the position in this mode.
                    0 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_vipcenter_banner, parent, false
                        ) as IconTwoTextBinding
                        com.synerix.android.mvmaker.mveditor.iap.center.BindingViewHolder(binding)
                    }

                    1 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_vipcenter_dashboard, parent, false
                        ) as ImageRecyclerBinding
                        // The dashboard background and privilege list are set up once at creation;
                        // binding does nothing for this section.
                        ViewUtils.loadImage(binding.ivBg, R.drawable.vipcenter_dashboard_bg, 0L, null, 14)
                        val adapter = PrivilegeAdapter(owner as VipCenterActivity)
                        binding.list.adapter = adapter
                        binding.list.addItemDecoration(
                            SpacingItemDecoration(TimelineUtils.dpToPx(5.0f), TimelineUtils.dpToPx(8.0f), 0)
                        )
                        com.synerix.android.mvmaker.mveditor.iap.center.BindingViewHolder(binding)
                    }

                    2 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_vipcenter_effect_title, parent, false
                        ) as CoverImageBinding
                        com.synerix.android.mvmaker.mveditor.iap.center.BindingViewHolder(binding)
                    }

                    3 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_vipcenter_effects, parent, false
                        ) as ThreeButtonRecyclerBinding
                        binding.recyclerView.adapter = EffectDetailAdapter(owner as VipCenterActivity)
                        binding.recyclerView.addItemDecoration(
                            SpacingItemDecoration(TimelineUtils.dpToPx(14.0f), TimelineUtils.dpToPx(20.0f), 0)
                        )
                        com.synerix.android.mvmaker.mveditor.iap.center.BindingViewHolder(binding)
                    }

                    4 -> {
                        val banner = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_vipcenter_info_center, parent, false
                        ) as BannerBinding
                        // Each indicator dot is 6 dp square with 3 dp margins on both sides, and
                        // all dots share this params object.
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                TimelineUtils.dpToPx(6.0f),
                                TimelineUtils.dpToPx(6.0f)
                            ).apply {
                                    marginStart = TimelineUtils.dpToPx(3.0f)
                                    marginEnd = TimelineUtils.dpToPx(3.0f)
                                }
                        val infoList = VipInfoData.infoList
                        val container = banner.container
                        // One page indicator dot per info page
                        var index = 0
                        val n = infoList.size
                        while (index < n) {
                            val dayView = View(container.context)
                            dayView.setBackgroundResource(R.drawable.vipcenter_select_indicator)
                            container.addView(dayView, layoutParams)
                            ++index
                        }
                        // The first dot starts out selected, which requires infoList to have at
                        // least one entry so that child 0 exists.
                        container.getChildAt(0).isSelected = true
                        val activity = owner as VipCenterActivity
                        val scope = kotlinx.coroutines.f0_2.i(activity)
                        val adapter = VipInfoDetailAdapter(scope)
                        // The banner is tied to the activity's lifecycle, and page changes go to
                        // BannerPageChangeListener along with the whole binding.
                        banner.banner
                            .setAdapter(adapter)
                            .addBannerLifecycleObserver(activity)
                            .setBannerGalleryEffect(30, 15)
                            .addOnPageChangeListener(BannerPageChangeListener(banner))
                        com.synerix.android.mvmaker.mveditor.iap.center.BindingViewHolder(banner)
                    }

                    5 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_vipcenter_customer_service, parent, false
                        ) as SingleTextBinding2
                        com.synerix.android.mvmaker.mveditor.iap.center.BindingViewHolder(binding)
                    }

                    else -> throw IllegalArgumentException("illegal view type: $type")
                }
            }

            else -> {
                // Event types come from EventCreationBean.viewType and must be 1001 to 1007.
                when (type) {
                    1001 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_creation_image, parent, false
                        ) as ImageItemBinding
                        EventViewHolder(owner as EventCreationFragment, binding)
                    }
                    1002, 1003 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_creation_music_list, parent, false
                        ) as RecyclerBinding6
                        // Types 1002 and 1003 share one layout and differ only in the flag passed
                        // to MusicAdapter, which is true for 1002.
                        val adapter = MusicAdapter(owner as EventCreationFragment, type == 1002)
                        binding.recyclerView.adapter = adapter
                        binding.recyclerView.addItemDecoration(
                            HomeListItemDecoration(3)
                        )
                        EventViewHolder(owner as EventCreationFragment, binding)
                    }
                    1004 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_creation_win_img, parent, false
                        ) as DualImageBaseBinding
                        EventViewHolder(owner as EventCreationFragment, binding)
                    }
                    1005 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_creation_official_rules, parent, false
                        ) as TextLabelBinding
                        // 8 = Paint.UNDERLINE_TEXT_FLAG
                        binding.tvOfficial.paintFlags = binding.tvOfficial.paintFlags or 8
                        // Tapping the underlined rules text runs OpenRulesAction for the fragment.
                        ViewExtensions.setSingleClickListener(
                            binding.tvOfficial,
                            OpenRulesAction(owner as EventCreationFragment)
                        )
                        EventViewHolder(owner as EventCreationFragment, binding)
                    }
                    1006 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_creation_effect_list, parent, false
                        ) as RecyclerTextBinding
                        // The effect list uses HomeListItemDecoration with 2, where the music list
                        // uses 3.
                        binding.list.addItemDecoration(
                            HomeListItemDecoration(2)
                        )
                        val adapter = EffectAdapter(owner as EventCreationFragment)
                        binding.list.adapter = adapter
                        EventViewHolder(owner as EventCreationFragment, binding)
                    }
                    1007 -> {
                        val binding = AdjustFragmentUtils.inflateBinding(
                            parent, R.layout.item_creation_ai_templates, parent, false
                        ) as TextListBinding

                        // The template list gets 20 dp of horizontal padding on both sides.
                        KeyboardUtils.setPaddingHorizontal(
                            binding.rvTemplates,
                            TimelineUtils.dpToPx(20.0f),
                            TimelineUtils.dpToPx(20.0f)
                        )

                        val adapter = AiStyleAdapter(owner as EventCreationFragment)
                        binding.rvTemplates.adapter = adapter
                        EventViewHolder(owner as EventCreationFragment, binding)
                    }
                    else -> throw IllegalArgumentException("illegal view type: $type")
                }
            }
        }
    }
}
