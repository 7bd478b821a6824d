package dialogs

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

/** A transaction to show a dialog under [tag], with any dialog already under that tag removed. */
object DialogTransactions {
    @JvmStatic
    fun prepare(activity: FragmentActivity, tag: String): FragmentTransaction =
        ad.TimelineUtils.beginDialogTransaction(activity, tag)
}
