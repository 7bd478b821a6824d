/*
 * Drives the rating dialog as the star count changes. Each whole-star level from 1 to 5 stores the
 * count in clickStarNum, rewrites the title, message, submit text and cover sticker, and toggles
 * the close icon. Levels 1 and 2 mark every page in RatingDialogHelper.shownPages, while 3 and 4
 * mark only the current scene. When pendingDismiss is set, levels 1 and 2 post
 * MissingCategoryMessage instead of updating the layout, and levels 3 to 5 clear that flag. The
 * btnSubmit tag records the last low level, so 5 stars opens the store at once only when picked
 * first.
 */
package com.synerix.android.mvmaker.mveditor.rating

import android.app.Activity
import android.view.View
import app.callbacks.ViewActionRunnable
import androidx.appcompat.app.AlertDialog as AppDialog
import app.databinding.RatingDialogBinding
import com.synerix.android.mvmaker.base.openUrl
import com.synerix.android.mvmaker.mveditor.ActivityLifecycleTracker
import com.synerix.android.widget.ratingbar.OnRatingChangeListener
import com.vidma.editor.R
import kotlin.jvm.internal.Ref

class RatingChangeListener(
    private val binding: RatingDialogBinding,
    private val clickStarNum: Ref.IntRef,
    private val pendingDismiss: Ref.BooleanRef,
    private val scene: RatingPage,
    private val dialog: AppDialog,
    private val context: Activity,
    private val rate:Ref.BooleanRef
) : OnRatingChangeListener {

    override fun onRatingChanged(newRating: Float) {
        // toInt truncates half stars, so 2.5 takes the 2 branch; a value above 5 matches no branch
        // and changes nothing.
        when (newRating.toInt()) {
            0 -> {
                // 防止rating为0，1星为最小星级
                binding.ratingBar.rating = 1f
            }
            1 -> {
                clickStarNum.element = 1
                // A 1-star rating marks Export, Ai and Home together, not just the current scene.
                RatingDialogHelper.shownPages.apply {
                    add(RatingPageValue.Export)
                    add(RatingPageValue.Ai)
                    add(RatingPageValue.Home)
                }
                // Posting defers MissingCategoryMessage until after this callback, and returning
                // here leaves the dialog layout unchanged.
                if (pendingDismiss.element) {
                    binding.root.post(MissingCategoryMessage(dialog, context, 0))
                    return
                }

                binding.apply {
                    ivClose.visibility = View.VISIBLE
                    btnSubmit.apply {
                        // The 5-star branch reads this tag, and any non-empty value there stops
                        // the automatic store redirect.
                        tag = "1"
                        visibility = View.VISIBLE
                        ivLogo.visibility = View.INVISIBLE
                        text = context.resources.getString(R.string.feedback)
                        tvMessage.text =
                            context.getString(R.string.vidma_rating_too_bad)
                        tvTitle.text =
                            context.getString(R.string.vidma_your_feedback)
                        RatingDialogHelper.loadStickerImage("18", ivCover)
                    }
                }
            }
            2 -> {
                clickStarNum.element = 2
                RatingDialogHelper.shownPages.apply {
                    add(RatingPageValue.Export)
                    add(RatingPageValue.Ai)
                    add(RatingPageValue.Home)
                }
                if (pendingDismiss.element) {
                    // This works the same as the 1-star case, except that MissingCategoryMessage
                    // gets the argument 1 and the texts and sticker differ.
                    binding.root.post(MissingCategoryMessage(dialog, context, 1))
                    return
                }

                binding.apply {
                    ivClose.visibility = View.VISIBLE
                    btnSubmit.apply {
                        tag = "2"
                        visibility = View.VISIBLE
                        ivLogo.visibility = View.INVISIBLE
                        text = context.resources.getString(R.string.feedback)
                        tvMessage.text =
                            context.getString(R.string.vidma_rating_bad)
                        tvTitle.text =
                            context.getString(R.string.vidma_your_feedback)
                        RatingDialogHelper.loadStickerImage("02", ivCover)

                    }
                }
            }
            3 -> {
                clickStarNum.element = 3
                RatingDialogHelper.shownPages.apply {
                    // Unlike 1 and 2 stars, only the current scene is marked here.
                    add(scene)
                }
                // Clearing the flag means a later 1- or 2-star pick in this dialog updates the
                // layout instead of posting MissingCategoryMessage.
                pendingDismiss.element = false
                binding.apply {
                    ivClose.visibility = View.VISIBLE
                    btnSubmit.apply {
                        tag = "3"
                        visibility = View.VISIBLE
                        ivLogo.visibility = View.INVISIBLE
                        text = context.resources.getString(R.string.feedback)
                        tvMessage.text =
                            context.getString(R.string.vidma_rating_average)
                        tvTitle.text =
                            context.getString(R.string.vidma_your_feedback)
                        RatingDialogHelper.loadStickerImage("16", ivCover)
                    }
                }
            }
            4 -> {
                clickStarNum.element = 4
                RatingDialogHelper.shownPages.apply {
                    add(scene)
                }
                pendingDismiss.element = false
                binding.apply {
                    ivClose.visibility = View.VISIBLE
                    btnSubmit.apply {
                        tag = "4"
                        visibility = View.VISIBLE
                        ivLogo.visibility = View.INVISIBLE
                        text = context.resources.getString(R.string.feedback)
                        tvMessage.text =
                            context.getString(R.string.vidma_rating_no)
                        // 4 stars uses a different title string from levels 1 to 3.
                        tvTitle.text = context.getString(R.string.vidma_rate_improve)
                        RatingDialogHelper.loadStickerImage("15", ivCover)
                    }
                }
            }
            5 -> {
                clickStarNum.element = 5
                pendingDismiss.element = false
                binding.apply {
                    // The close icon is hidden only at 5 stars, where the submit button leads to
                    // the store.
                    ivClose.visibility = View.INVISIBLE
                    btnSubmit.apply {
                        visibility = View.VISIBLE
                        ivLogo.visibility = View.INVISIBLE
                        text = context.resources.getString(R.string.vidma_google_rate)
                        tvMessage.text =
                            context.getString(R.string.vidma_rating_five_stars)
                        tvTitle.text = context.resources.getString(
                            R.string.rate_on_google_play
                        )
                        RatingDialogHelper.loadStickerImage("20", ivCover)
                        // The tag is null or empty only if no 1–4 star level set it earlier in
                        // this dialog. Tapping 5 directly opens the store at once, while picking 3
                        // and then 5 waits for the submit button.
                        if (tag as? String == null || (tag as String).isEmpty()) {
                            // rate is set before the posted ViewActionRunnable runs, so anything
                            // reading the shared flag when the dialog is dismissed sees a finished
                            // rating.
                            rate.element = true
                            RatingDialogHelper.markRatingShown(scene)
                            binding.root.post(ViewActionRunnable(dialog, 16))
                            // The flag is raised before openUrl sends the user out of the app.
                            ActivityLifecycleTracker.skipNextAdCheck = true
                            this@RatingChangeListener.context.openUrl("https://play.google.com/store/apps/details?id=${this@RatingChangeListener.context.packageName}")
                        }
                    }
                }
            }
        }
    }
}
