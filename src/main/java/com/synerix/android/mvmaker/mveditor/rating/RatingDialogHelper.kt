/*
 * Decides whether to show an in-app rating prompt for one of four pages, then builds, shows and
 * wires it. showRatingDialog first runs a gate for each page against counters, flags and
 * timestamps in AppPrefs. It then inflates the layout, mirrors it for right-to-left locales, and
 * fills a title with a highlighted phrase. Finally it hands the close button, rating bar, submit
 * button and dismiss event to listener objects that share small Ref holders. markRatingShown
 * clears the two flags that the gates read.
 */
package com.synerix.android.mvmaker.mveditor.rating

import com.google.android.material.dialog.MaterialAlertDialogBuilder as CommonDialogBuilder
import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.RatingDialogBinding
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import android.view.View
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.synerix.android.widget.ratingbar.RatingBarGravity
import com.google.common.base.m_2
import com.vidma.editor.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object RatingDialogHelper {
    /**
     * Pages in this set are refused at once by showRatingDialog, and iteration keeps insertion
     * order.
     */
    @JvmField val shownPages = LinkedHashSet<RatingPage>()

    /**
     * Maps each of the four known pages to a fixed name; null or any other value throws
     * NoWhenBranchMatchedException.
     */
    fun getPageName(page: RatingPage?) = when (page) {
        RatingPageValue.TEMPLATE_RESULT -> "template_result"
        RatingPageValue.EDIT_RESULT -> "edit_result"
        RatingPageValue.HOME -> "home"
        RatingPageValue.AI_RESULT -> "ai_result"
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * For HOME, the first call clears will_show_rating_dialog and any later call clears
     * will_show_rating_dialog_again, so HOME uses up two flags in turn. Every other page only
     * clears the first flag, and both flags read as true while unset.
     */
    fun markRatingShown(page: RatingPage?) {
        if (page == RatingPageValue.HOME) {
            if (AppPrefs.getBoolean("will_show_rating_dialog", true)) {
                AppPrefs.putBoolean("will_show_rating_dialog", false)
            } else {
                AppPrefs.putBoolean("will_show_rating_dialog_again", false)
            }
        } else {
            AppPrefs.putBoolean("will_show_rating_dialog", false)
        }
    }

    fun loadStickerImage(name: String, view: ImageView) {
        // Builds an asset URL from name, so "22" loads sticker/default/sticker_default_22.png from
        // the app's assets.
        ViewUtils.loadImage(view, "file:///android_asset/sticker/default/sticker_default_$name.png", 0L, null, 14)
    }

    /** showRatingDialog, as the export screen calls it. */
    fun showIfNeeded(context: Activity, page: RatingPage?, callbackDispatcher: CallbackDispatcher?): Boolean =
        showRatingDialog(context, page, callbackDispatcher)

    fun showRatingDialog(
        context: Activity,
        page: RatingPage?,
        callbackDispatcher: CallbackDispatcher?
    ): Boolean {
        // A finishing activity cannot host a dialog, so this returns false before any preference
        // is read or written.
        if (context.isFinishing || page in shownPages) {
            return false
        }
        val first: Long
        // On result pages the prompt shows whatever the count while will_show_rating_dialog is
        // still true; after that, a count of 10 shows while 7 or 0 does not.
        if (page == RatingPageValue.EDIT_RESULT || page == RatingPageValue.TEMPLATE_RESULT) {
            val resultCount = AppPrefs.getInt("create_video_times", 0)
            // After the first prompt, only ask again on every fifth creation
            if (!AppPrefs.getBoolean("will_show_rating_dialog", true)
                && (resultCount <= 0 || resultCount % 5 != 0)
            ) {
                return false
            }
        } else if (page == RatingPageValue.HOME) {
            // HOME is limited to once per 24 hours by last_show_home_rate_time, which defaults to
            // 0, so the first check passes.
            val currentTime = System.currentTimeMillis()
            val diffDays = TimeUnit.DAYS.toMillis(1)
            var lastShowTime = AppPrefs.getLong("last_show_home_rate_time", 0L)
            val sub = currentTime - lastShowTime
            if (sub < diffDays) {
                return false
            }
            // The time is stored before the odd-day and flag checks, so a refusal below still
            // starts a new 24-hour wait.
            AppPrefs.putLong("last_show_home_rate_time", currentTime)
            lastShowTime = AppPrefs.getFirstLaunchTime()
            // Whole days since first launch decide the day: 3.5 days gives 3, which is odd and may
            // show, while 2.9 days gives 2 and is refused. Because && binds tighter than ||, the
            // flag part refuses only when both HOME flags are false.
            first = TimeUnit.DAYS.toMillis(1L)
            // Only on odd days since the first launch
            if (((currentTime - lastShowTime) / first) % 2L != 1L
                || !AppPrefs.getBoolean("will_show_rating_dialog", true)
                && !AppPrefs.getBoolean("will_show_rating_dialog_again", true)
            ) {
                return false
            }
        } else if (page == RatingPageValue.AI_RESULT) {
            // Same rule as the result pages, but counted by ai_creation_times.
            val resultCount = AppPrefs.getInt("ai_creation_times", 0)
            if (!AppPrefs.getBoolean("will_show_rating_dialog", true)
                && (resultCount <= 0 || resultCount % 5 != 0)
            ) {
                return false
            }
        } else {
            // A null page also ends here, since it matches none of the branches.
            throw NoWhenBranchMatchedException()
        }
        val ratingView = DataBindingUtil.inflate<RatingDialogBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_new_ratingbar_view,
            null,
            false
        )

        val resources =
            context.resources
        // For right-to-left layouts, the rating bar aligns right and the logo switches to the
        // mirrored hand drawable. The logo is also re-anchored after the rating bar, and -1 clears
        // its start-to-start constraint so the two constraints do not conflict.
        val isRtl = resources.getBoolean(R.bool.is_right_to_left)
        if (isRtl) {
            ratingView.ratingBar.gravity = RatingBarGravity.Right
            val ivLogo = ratingView.ivLogo
            ivLogo.setImageResource(R.drawable.ic_hand_rtl)
            val layoutParams = ivLogo.layoutParams
            val logoLp = layoutParams as ConstraintLayout.LayoutParams
            logoLp.startToStart = -1
            logoLp.startToEnd = R.id.ratingBar
            ivLogo.layoutParams = logoLp
        }
        // Background, dim and cancel rules are applied after show(), on the window the builder
        // created; back dismisses the dialog but a tap outside does not.
        val dialog = CommonDialogBuilder(context).apply {
            setView(ratingView.root)
        }.show()
        dialog.window?.setBackgroundDrawableResource(R.drawable.rating_bar_bg)
        dialog.window?.setDimAmount(0.7f)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        val spannableTitle: SpannableStringBuilder
        if (page == RatingPageValue.EDIT_RESULT || page == RatingPageValue.TEMPLATE_RESULT) {
            val savedResultCount = AppPrefs.getInt("create_video_times", 0)
            // A zero or missing count is shown as 1, so the plural text always carries a positive
            // number.
            val n = if (savedResultCount > 0) savedResultCount else 1
            val videoNumberText =
                context.resources.getQuantityString(R.plurals.vidma_new_rating_video, n, n)
            val description = context.getString(
                R.string.vidma_new_rating_general_tip, videoNumberText
            )
            // The colour span covers the first place the formatted count text appears inside the
            // full tip sentence.
            val highlightIndex = description.indexOf(videoNumberText)
            spannableTitle = SpannableStringBuilder(description)
            spannableTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                highlightIndex, highlightIndex + videoNumberText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else if (page == RatingPageValue.AI_RESULT) {
            val savedResultCount = AppPrefs.getInt("ai_creation_times", 0)
            val n = if (savedResultCount > 0) savedResultCount else 1
            val videoNumberText =
                context.resources.getQuantityString(R.plurals.vidma_new_ai_creation, n, n)
            val description = context.getString(
                R.string.vidma_new_rating_general_tip, videoNumberText
            )
            val highlightIndex = description.indexOf(videoNumberText)
            spannableTitle = SpannableStringBuilder(description)
            spannableTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                highlightIndex, highlightIndex + videoNumberText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            if (page == RatingPageValue.HOME) {
                val starText = context.resources.getString(R.string.vidma_5_star_rating)
                val description = context.getString(
                    R.string.vidma_your_meaningful_rating,
                    starText
                )
                val starNumberIndex = description.indexOf(starText)
                spannableTitle = SpannableStringBuilder(description)
                spannableTitle.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                    starNumberIndex, starNumberIndex + starText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        ratingView.tvTitle.setText(spannableTitle)
        loadStickerImage("22", ratingView.ivCover)
        // These Ref holders are mutable cells handed to several listeners below, so a value one
        // listener stores is seen by the others when the dialog is rated, submitted or dismissed.
        val currentTime = Ref.IntRef()
        val lastShowTime = Ref.BooleanRef()
        val rating5Show = Ref.BooleanRef()

        dialog.setOnDismissListener(
            RateDismissListener(
                currentTime,
                false,
                context,
                callbackDispatcher,
                lastShowTime,
                rating5Show,
                page
            )
        )
        // Closing only dismisses; any follow-up runs in the dismiss listener set above.
        ratingView.ivClose.setOnClickListener(
            View.OnClickListener { dialog.dismiss() }
        )
        val disMiss = Ref.BooleanRef().apply {
            element = true
        }
        val listener = RatingChangeListener(
            ratingView, currentTime, disMiss, page, dialog, context, lastShowTime
        )
        ratingView.ratingBar.setOnRatingBarChangeListener(
            listener
        )
        ratingView.btnSubmit.setOnClickListener(
            RateDialogButtonListener(
                ratingView,
                lastShowTime,
                dialog,
                page,
                context,
                rating5Show
            )
        )
        m_2.l0("rate_show", RateEntranceParamsBuilder(page))
        // True means the dialog is on screen; every refusal above returns false instead.
        return true
    }
}
