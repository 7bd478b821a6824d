package com.synerix.android.mvmaker.mveditor.data.worker

import androidx.work.Data

/** A worker's input flag under the short name its worker reads it by: absent counts as false. */
internal fun Data.b(key: String): Boolean = getBoolean(key, false)
