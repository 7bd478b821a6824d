package com.synerix.android.mvmaker.mveditor.edit.music.auto

import app.template.AudioCategory

/** A category's key (its name, "Auto", "Pop" ...: the keys of AudioCategoryItem.CATEGORY_NAMES). */
val AudioCategory.key: String? get() = name
