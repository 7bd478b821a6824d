/*
 * Subclass of Gson's TypeToken with no members of its own.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class MusicTypeToken extends com.google.gson.reflect.TypeToken {
}
