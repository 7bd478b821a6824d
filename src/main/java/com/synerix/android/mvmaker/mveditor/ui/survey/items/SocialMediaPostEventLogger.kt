/*
 * Fills an event Bundle with a fixed type and the option name held in the shared reference, which
 * is read when invoked rather than when constructed.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.os.Bundle
import kotlin.jvm.internal.Ref

class SocialMediaPostEventLogger(
    private val socialMedia: Ref.ObjectRef<String>
) : Function1<Bundle, Unit> {

    override fun invoke(putEvent: Bundle) {
        putEvent.putString("type", "post_your_creation")
        putEvent.putString("option", socialMedia.element)
    }
}
