package app.reflect

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.kit.Reporter
import com.synerix.android.media.editorbase.base.MediaInfo
import copy.Copyable

/**
 * One entry of an audio list (local music, an online track or sound, a header label): what the
 * list shows and plays of it. Subclasses give the details; a few have defaults.
 *
 * The companion holds the view helpers many screens share under this name: click listeners
 * that drop double taps, text setters for bindings, copying lists for undo snapshots, and a
 * few app-wide switches.
 */
abstract class ViewExtensions {

    abstract fun isLocal(): Boolean
    abstract fun isDownloaded(): Boolean
    abstract fun audioId(): String
    abstract fun author(): String
    abstract fun displayName(): String
    abstract fun coverUrl(): String
    abstract fun downloadUrl(): String
    abstract fun duration(): Long
    abstract fun localFilePath(): String
    abstract fun playPath(): String
    abstract fun waveUrl(): String

    /** The kind of entry: 101 a song or sound (local or online), 103 an extracted audio, 104 to 106 list headers. */
    open fun audioType(): Int = 101

    /** The same as [audioType], as the list adapters ask for it. */
    fun category(): Int = audioType()

    /** Where the audio file is on this device ("" when not there). */
    fun filePath(): String = localFilePath()

    /** [audioType] and [filePath] under the names the music lists call. */
    fun typeCode(): Int = audioType()
    fun getTypeCode(): Int = audioType()
    fun getItemType(): Int = audioType()
    fun getMediaType(): Int = audioType()

    /** [audioType] as the list adapters ask for their view type. */
    fun getType(): Int = audioType()
    fun getViewType(): Int = audioType()

    /** What the player plays ([playPath]), where it downloads from, and the length in ms. */
    fun getUrl(): String = playPath()
    fun getDownloadUrl(): String = downloadUrl()
    fun getDuration(): Long = duration()

    // The same values in the other forms the music screens read them: as properties (their
    // getters renamed for the JVM, where the functions already hold the names) and as calls.
    @get:JvmName("durationValue") val duration: Long get() = duration()
    @get:JvmName("downloadUrlValue") val downloadUrl: String get() = downloadUrl()
    @get:JvmName("filePathValue") val filePath: String get() = localFilePath()
    @get:JvmName("extraInfoValue") val extraInfo: String get() = extraInfo()
    @get:JvmName("vipValue") val isVip: Boolean get() = isVip()
    @get:JvmName("localValue") val isLocal: Boolean get() = isLocal()
    @get:JvmName("downloadedValue") val isDownloaded: Boolean get() = isDownloaded()
    fun id(): String = audioId()
    fun name(): String = displayName()
    fun durationMs(): Long = duration()
    fun localPath(): String = localFilePath()

    /** Not cleared for commercial use: the opposite of [isCommercial] (MediaInfo.isNonCommercial). */
    fun isNonCommercial(): Boolean = !isCommercial()
    fun getNonCommercial(): Boolean = isNonCommercial()
    @get:JvmName("nonCommercialValue") val isNonCommercial: Boolean get() = isNonCommercial()

    /** The attribution line the music bean carries ([extraInfo], JSON "extraInfo"): the link the rows show. */
    fun getLink(): String = extraInfo()

    /** [displayName] under the name the recommendation list compares. */
    fun getAudioName(): String = displayName()

    /** [author] as the local search reads it. */
    fun artist(): String = author()

    /** A sound effect (not a song), as the favorite sound page filters. */
    @get:JvmName("soundValue") val isSound: Boolean get() = this is com.synerix.android.mvmaker.mveditor.amplify.OnlineSound

    /** [extraInfo] in getter form (Kotlin callers call it as a function). The local path is
     * [localPath]: a getLocalPath() here would clash with OnlineAudio's and OnlineSound's localPath. */
    fun getExtraInfo(): String = extraInfo()

    /** The attribution text ([getLink]) as the search list's click reads it. */
    @get:JvmName("copyrightTextValue") val copyrightText: String get() = getLink()

    /** Whether the entry has an attribution to show and copy (a non-blank [getLink]). */
    fun hasCopyright(): Boolean = getLink().isNotBlank()

    /** The wave data download url ([waveUrl]), as the waveform loaders pass it. */
    fun waveOption(): String = waveUrl()
    @get:JvmName("waveformParamValue") val waveformParam: String get() = waveUrl()
    /** Where the waveform loader takes the wave data from ([waveUrl]), as the event music preview passes it. */
    @get:JvmName("cachePathValue") val cachePath: String get() = waveUrl()
    fun getFilePath(): String = localFilePath()

    /** What identifies the entry in a list (its [audioId]), as the list diffing compares it. */
    fun getKey(): String = audioId()

    /** [audioType] and [audioId] under the names the Java music lists call. */
    fun getAudioType(): Int = audioType()
    fun getSourceType(): Int = audioType()
    fun getMediaId(): String = audioId()

    /** The row's extra line ([extraInfo]) under the name the music row binding reads. */
    fun getInfo(): String = extraInfo()

    /** The row's extra line ([extraInfo]) as the music item binding tests it before its " | ". */
    fun getDescription(): String = extraInfo()

    /** The name ([displayName]) as the auto music item shows it. */
    fun getDisplayText(): String = displayName()

    /** The length as the music rows show it (mm:ss). */
    fun getDurationText(): String = util.TimeFormatter.formatDuration(duration())

    open fun extraInfo(): String = ""

    // The same values as properties, under the names the lists and players read them by.
    val id: String get() = audioId()
    @get:JvmName("nameValue") val name: String get() = displayName()

    /** A track that needs Pro ([isVip]), as the auto music panel checks before adding it. */
    fun isPaid(): Boolean = isVip()

    /** [displayName] in getter form, as the auto music panel calls it. */
    fun getName(): String = displayName()
    val title: String get() = displayName()
    val durationMs: Long get() = duration()
    val displayName: String get() = displayName()
    open fun isVip(): Boolean = false
    open fun isCommercial(): Boolean = false

    companion object {
        /** Taps on the same view closer together than this (ms) count once. */
        private const val CLICK_INTERVAL_MS = 500L

        /** True while ads are switched off for this run (tests, store review). */
        @JvmField var bypassAds: Boolean = false

        /** True while a file operation holds the screen, so no ad may cover it. */
        @JvmField var fileHandlerHold: Boolean = false

        /** True while the app reads its configuration at start. */
        @JvmField var isReflecting: Boolean = false

        /** True when the remote config is not to be read (the defaults are used). */
        @JvmField var skipRemoteConfig: Boolean = false

        private fun throttled(view: View, block: (View) -> Any?) {
            var last = 0L
            view.setOnClickListener { v ->
                val now = SystemClock.elapsedRealtime()
                if (now - last >= CLICK_INTERVAL_MS) {
                    last = now
                    block(v)
                }
            }
        }

        /** Runs [block] on a tap on [view]; a second tap within half a second is dropped. */
        @JvmStatic fun setSingleClickListener(view: View, block: (View) -> Any?) = throttled(view, block)
        @JvmStatic fun setOnSingleClickListener(view: View, block: (View) -> Any?) = throttled(view, block)
        @JvmStatic fun setClickAction(view: View, block: (View) -> Any?) = throttled(view, block)

        /** Opens the purchase screen; fillIntent puts in where it was opened from. */
        @JvmStatic fun showIapPage(context: android.content.Context, fillIntent: (android.content.Intent) -> Any?) =
            extensions.startIapFlow(context, fillIntent)
        @JvmStatic fun setOnClickAction(view: View, block: (View) -> Any?) = throttled(view, block)
        @JvmStatic fun setOnClick(view: View, block: (View) -> Any?) = throttled(view, block)
        @JvmStatic fun setClickListener(view: View, block: (View) -> Any?) = throttled(view, block)
        @JvmStatic fun setSafeClickListener(view: View, block: (View) -> Any?) = throttled(view, block)
        @JvmStatic fun setThrottleClickListener(view: View, block: (View) -> Any?) = throttled(view, block)
        @JvmStatic fun setDebouncedClickListener(view: View, block: (View) -> Any?) = throttled(view, block)

        /** Shows [text] in [view] unless it shows it already (keeps the cursor and avoids relayout). */
        @JvmStatic
        fun setText(view: TextView, text: CharSequence?) {
            val old = view.text
            if (text == old || (text == null && old.isEmpty())) return
            if (text != null && old != null && text.toString() == old.toString()) return
            view.text = text
        }

        @JvmStatic fun bindText(view: TextView, text: CharSequence?) = setText(view, text)

        /** Sets up a grid list's item spacing (ui.KeyboardUtils.addGridSpacing), in pixels. */
        @JvmStatic
        fun setup(list: androidx.recyclerview.widget.RecyclerView, horizontal: Int, vertical: Int) =
            ui.KeyboardUtils.addGridSpacing(list, horizontal, vertical)

        /** A new list with a deep copy of each item. */
        @JvmStatic
        fun <T> copyList(list: List<T>): ArrayList<T> {
            val out = ArrayList<T>(list.size)
            @Suppress("UNCHECKED_CAST")
            for (item in list) out.add(if (item is Copyable<*>) item.deepCopy() as T else item)
            return out
        }

        @JvmStatic fun <T> copyKeyframes(list: List<T>): ArrayList<T> = copyList(list)

        /** True when the clip has keyframes. */
        @JvmStatic
        fun hasKeyframes(info: MediaInfo?): Boolean = info != null && info.keyframeList.isNotEmpty()

        /** Reports a caught error. */
        @JvmStatic fun recordError(t: Throwable?) = Reporter.report(t)

        @JvmStatic fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /** Calls [callback] with [view] after each layout pass of its window. */
        @JvmStatic
        fun observeLayout(view: View, callback: (View) -> Any?) {
            view.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { callback(view) })
        }

        /** [name] with everything but letters, digits, '.', '-' and '_' made '_', for file names. */
        @JvmStatic
        fun sanitizeName(name: String): String = name.replace(Regex("[^A-Za-z0-9._-]"), "_")

        @JvmStatic suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)
        @JvmStatic suspend fun delayMillis(ms: Long) = kotlinx.coroutines.delay(ms)
    }
}
