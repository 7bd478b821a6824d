/*
 * Click handler that opens HomeActivity in a new task, tagged with "from" = "ExportActivity", then
 * finishes the fragment's activity.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Context
import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.home.HomeActivity

class HomeClickLambda(private val fragment: CompileProjectFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        val context: Context = fragment.requireActivity()
        val homeIntent = Intent(context, HomeActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        homeIntent.putExtra("from", "ExportActivity")
        context.startActivity(homeIntent)
        // The safe call means a fragment without an activity skips finishing instead of throwing.
        fragment.activity?.finish()
    }
}
