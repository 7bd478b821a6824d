/*
 * Looks up EditViewModel through IncludedLayouts. The context must implement ViewModelStoreOwner,
 * or the cast throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

internal final class EditViewModelProvider(val context: Context) : Function0<EditViewModel> {
    operator override fun invoke(): EditViewModel {
        return IncludedLayouts(context as ViewModelStoreOwner).get(EditViewModel::class.java) as com.synerix.android.mvmaker.mveditor.edit.EditViewModel
    }
}
