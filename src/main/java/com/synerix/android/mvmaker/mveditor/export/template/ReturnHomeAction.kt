/*
 * Sends the user to HomeActivity in a new task, tagging the intent with its origin, then finishes
 * the current activity.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.home.HomeActivity

class ReturnHomeAction(private val fragment: TemplateCompileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            // requireActivity throws when the fragment is detached, before anything is started.
            val context = requireActivity()
            val intent = Intent(context, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("from", "ExportActivity")
            }
            context.startActivity(intent)
            activity?.finish()
        }
    }
}
