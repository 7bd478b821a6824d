/*
 * Handles the rating dialog's submit tap. Five stars set the shared rate flag, mark the scene
 * through RatingDialogHelper and open the app's Play Store page. Any lower rating sets the
 * feedback flag and opens FeedbackActivity, and the dialog is dismissed in both cases.
 */
package com.synerix.android.mvmaker.mveditor.rating

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog as AppDialog
import app.databinding.RatingDialogBinding
import com.synerix.android.mvmaker.base.openUrl
import kotlin.jvm.internal.Ref

class RateDialogButtonListener(
    private val binding: RatingDialogBinding,
    private val rate:Ref.BooleanRef,
    private val dialog: AppDialog,
    private val scene: RatingPage,
    private val context: Activity,
    private val feedback:Ref.BooleanRef
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // toInt truncates, so 4.5 stars counts as 4 and leads to the feedback screen.
        val rating = binding.ratingBar.rating.toInt()
        if (rating >= 5) {
            // The flag is set before dismiss(), so dismissal handling that reads the same Ref, as
            // RateDismissListener does with its rate and feedback flags, already sees the choice.
            rate.element = true
            dialog.dismiss()
            RatingDialogHelper.markRatingShown(scene)
            context.openUrl("https://play.google.com/store/apps/details?id=${context.packageName}")
        } else {
            feedback.element = true
            dialog.dismiss()
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

}
