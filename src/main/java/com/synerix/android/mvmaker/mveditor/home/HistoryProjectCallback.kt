/*
 * For a non-null project, calls p_2.f on the fragment's activity with the history project kind and
 * the stored action, then sets firstResume when that activity is a HomeActivity.
 */
package com.synerix.android.mvmaker.mveditor.home

import coil.request.p_2
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.ProjectKind

class HistoryProjectCallback(

    var fragment: HomeFragmentBase,
    var action: String
):Function1<MediaEditProject?,Unit> {


    override fun invoke(p1:MediaEditProject?) {
        // Nothing happens once the fragment is detached and its activity is null.
        fragment.activity?.let { activity ->
                if (p1 != null) {
                    p_2.f(activity, "home",
                        ProjectKind.HistoryProject, action, null, false, 48)
                    (activity as? HomeActivity)?.firstResume = true
                }
            }
    }
}
