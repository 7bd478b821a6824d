/*
 * Parses the JSON stored under "content" in the local_font_meta MMKV instance into Font objects;
 * an empty or missing value gives an empty list.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.text.TextUtils
import app.template.Font
import com.synerix.android.lib.log.GsonHelper
import com.tencent.mmkv.MMKV

class LocalFontMetaLoader {
    fun load(): List<Font>? {
        val string = MMKV.mmkvWithID("local_font_meta").getString("content", "")
        return if (!TextUtils.isEmpty(string)) {
            GsonHelper.fromJsonList(Font::class.java, string)
        } else {
            ArrayList()
        }
    }
}
