package com.synerix.android.mvmaker.mveditor.setting

import android.view.View
import android.view.ViewStub
import viewstub.ViewStubHolder

/** The block's view once it is there (inflated, or a plain view in the layout); null before. */
internal val ViewStubHolder.d: View?
    get() = if (isInflated) root else null

/** The stub still to inflate; null once the block is there. */
internal val ViewStubHolder.b: ViewStub?
    get() = viewStub
