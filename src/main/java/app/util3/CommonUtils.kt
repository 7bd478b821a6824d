package app.util3

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaDrmException
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.room.w_2
import androidx.sqlite.db.framework.c_2

import app.asset.Callback
import app.callbacks.EventCallback
import app.metadata.MetadataDefaults
import app.migration.StatementConsumer
import app.ui.listener.FragmentViewModelStoreProducer
import app.ui.listener.MenuBuilder

import binarydecoder.BinaryMetadataDecoder

import com.synerix.android.media.editorbase.base.TransitionInfo
import com.synerix.android.media.editorbase.meishe.matting.MaskInterpreter
import com.synerix.android.media.editorbase.meishe.matting.MattingModel
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.data.ExternalVolumeInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.edit.music.CacheDataSourceFactory2
import com.google.android.exoplayer2.Format
import com.google.android.gms.internal.play_billing.zzlk
import com.vidma.editor.R

import crop.CropFragmentHolder

import crypto.CryptoConfig

import decoder.MetadataDecoder

import delay.DelayedTask

import dispatch.TaskListener

import drm.AlbumPopupToggleAction
import drm.ExoMediaDrm
import drm.RewardParam

import flags.Toggle

import icy.IcyDecoder

import id3.Id3Decoder

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.zip.ZipFile

import keys.KeyUpdater

import kotlin.math.abs

import logging.Logger

import notice.MessageCenter

import org.tensorflow.lite.DataType

import scte35.Scte35Decoder

import shadow.RoundedDrawable
import shadow.ShadowPadding

import shared.ApkEntry
import shared.CardDelegate

import tensor.TensorBuffer

import vector.VectorPath

import coil.network.g_2

class CommonUtils() : FragmentViewModelStoreProducer, KeyUpdater, Callback,
    StatementConsumer, EventCallback, g_2,
    MaskInterpreter, VectorPath, ExoMediaDrm, CropFragmentHolder, TaskListener, Toggle, MetadataDefaults {

    constructor(i: Int) : this()

    fun getInstance(context: Context): MediaRepository {
        val existing = MediaRepository.instance
        if (existing != null) {
            return existing
        }
        // Creates and publishes a new repository whenever the first read saw null.
        synchronized(this) {
            val applicationContext = context.applicationContext
            val created = MediaRepository(applicationContext)
            MediaRepository.instance = created
            return created
        }
    }

    fun getMusicRepository(context: Context): CacheDataSourceFactory2 {
        val existing = CacheDataSourceFactory2.instance
        if (existing != null) {
            return existing
        }
        // Reads the instance again under the lock, so a caller that lost the race returns the
        // instance made by the winner.
        synchronized(this) {
            var e1 = CacheDataSourceFactory2.instance
            if (e1 == null) {
                e1 = CacheDataSourceFactory2(context)
                CacheDataSourceFactory2.instance = e1
            }
            return e1
        }
    }

    override fun createMaskBitmap(
        src: Bitmap,
        f_: org.tensorflow.lite.f_2,
        g0_: MattingModel,
        map: HashMap<*, *>?
    ): Bitmap {
        // Both sizes must be set; a null inputSize or outputSize throws before any pixel work
        // starts.
        g0_.inputSize!!
        g0_.outputSize!!
        val height = src.height
        val width = src.width
        // The model input is always 512x512, whatever the source size, so the source is scaled
        // with filtering first.
        val bitmap = Bitmap.createScaledBitmap(src, 512, 512, true)
        val inputShape = f_.b().b()
        val outputShape = f_.c().b()
        val inputTensor = TensorBuffer.create(inputShape, DataType.FLOAT32)
        // Direct buffer in native byte order, sized from the input tensor so the planar floats
        // below fill it exactly.
        val buffer = ByteBuffer.allocateDirect(inputTensor.buffer.capacity()).order(ByteOrder.nativeOrder())
        val width1 = bitmap.width
        val height1 = bitmap.height
        (buffer as Buffer).rewind()
        // Channel-planar input: all red values, then green, then blue, normalized to [-1, 1]
        for (i in 0 until 3) {
            for (y in 0 until height1) {
                for (x in 0 until width1) {
                    val pixel = bitmap.getPixel(x, y)
                    val channel = if (i == 0) {
                        Color.red(pixel)
                    } else if (i == 1) {
                        Color.green(pixel)
                    } else {
                        Color.blue(pixel)
                    }
                    // Maps 0..255 to -1..1: 0 gives -1, 127.5 gives 0, 255 gives 1.
                    buffer.putFloat((channel - 127.5f) / 127.5f)
                }
            }
        }
        inputTensor.load(buffer, inputTensor.shape)
        val output = ByteBuffer.allocateDirect(TensorBuffer.create(outputShape, DataType.FLOAT32).buffer.capacity())
            .order(ByteOrder.nativeOrder())
        (buffer as Buffer).rewind()
        (output as Buffer).rewind()
        f_.d(buffer, output)
        (output as Buffer).rewind()
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val floats = output.asFloatBuffer()
        val f = 512f
        val scaleX = width / f
        val scaleY = height / f
        // Scale the 512x512 output back to the source size and invert it into a grey mask
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Nearest-neighbour lookup into the 512 grid, e.g. height 1024 gives scaleY 2, so
                // row 1023 reads model row 511. An output of 1.0 becomes 0 (black), 0.0 becomes
                // 255 (white).
                val value = 255 - (floats.get((y / scaleY).toInt() * 512 + (x / scaleX).toInt()) * 255).toInt()
                mask.setPixel(x, y, Color.rgb(value, value, value))
            }
        }
        return mask
    }

    override fun apply(o: Any?): Any? {
        return (o as zzlk).zzh()
    }

    override fun update(bs: ByteArray, o: Any?, digest: MessageDigest) {
    }

    override fun onTask(task: DelayedTask) {
    }

    override fun closeSession(bs: ByteArray) {
    }

    override fun onCloseMenu(menu: MenuBuilder, z: Boolean) {
    }

    override fun getType(): Int {
        return 1
    }

    override fun acquire() {
    }

    override fun getProvisionRequest(): RewardParam {
        throw IllegalStateException()
    }

    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // Null or empty text shows the "not set" string instead of a blank summary.
        return if (TextUtils.isEmpty(editTextPreference.o)) {
            editTextPreference.b.getString(R.string.not_set)
        } else {
            editTextPreference.o
        }
    }

    override fun onEvent(i: Int, o: Any?) {
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun createConfig(bs: ByteArray): CryptoConfig {
        throw IllegalStateException()
    }

    override fun createMaskBuffer(
        byteBuffer: ByteBuffer,
        i: Int,
        i1: Int,
        f_: org.tensorflow.lite.f_2?,
        g0_: MattingModel?,
        map: HashMap<*, *>?
    ): ByteBuffer? {
        return null
    }

    override fun getKeyRequest(bs: ByteArray, list: List<*>?, i: Int, map: HashMap<*, *>?): AlbumPopupToggleAction {
        throw IllegalStateException()
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    override fun requiresSecureDecoder(s: String, bs: ByteArray): Boolean {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun provideKeyResponse(bs: ByteArray, bs1: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(bs: ByteArray) {
        throw IllegalStateException()
    }

    override fun queryKeyStatus(bs: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun onPostMigrate(db: c_2) {
        // Must run before the next statement: rows still at last_enqueue_time 0 are excluded here,
        // so rows about to be stamped with the current time do not get period_count 1.
        db.B("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        val values = ContentValues(1)
        values.put("last_enqueue_time", System.currentTimeMillis())
        // Periodic rows never enqueued get the current time as their last enqueue time.
        db.c("WorkSpec", 3, values, "last_enqueue_time = 0 AND interval_duration <> 0 ", arrayOf<Any>())
    }

    override fun release() {
    }

    override fun restoreKeys(bs: ByteArray, bs1: ByteArray) {
        throw IllegalStateException()
    }

    override fun shutdown() {
    }

    /**
     * Throws for any other MIME type; the accepted list must match isMetadataFormat.
     */
    fun createDecoder(format: Format): MetadataDecoder {
        val n = format.n
        return when (n) {
            "application/id3" -> {
                Id3Decoder(null)
            }

            "application/x-emsg" -> {
                BinaryMetadataDecoder(1)
            }

            "application/x-scte35" -> {
                Scte35Decoder()
            }

            "application/x-icy" -> {
                IcyDecoder()
            }

            "application/vnd.dvb.ait" -> {
                BinaryMetadataDecoder(0)
            }

            else -> {
                throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + n)
            }
        }
    }

    /**
     * Keep in step with createDecoder, or a format accepted here will make createDecoder throw.
     */
    fun isMetadataFormat(format: Format): Boolean {
        val n = format.n
        return "application/id3" == n ||
                "application/x-emsg" == n ||
                "application/x-scte35" == n ||
                "application/x-icy" == n ||
                "application/vnd.dvb.ait" == n
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun invokeUnsupported(method: Method, cls: Class<*>?, obj: Any?, objArr: Array<Any?>?): Any? {
        throw AssertionError()
    }

    fun isDefaultMethod(method: Method): Boolean {
        return false
    }

    fun showMessage(message: String) {
        MessageCenter.show(MessageCenter.instance, message, 0, 6)
    }

    fun setCardRadius(delegate: CardDelegate, f: Float) {
        val drawable = delegate.background as RoundedDrawable
        val useCompatPadding = (delegate.cardView as CardView).getUseCompatPadding()
        val preventCornerOverlap = (delegate.cardView as CardView).getPreventCornerOverlap()
        // The drawable is changed and redrawn only when padding or either inset flag differs from
        // what it holds.
        if (f != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
            drawable.padding = f
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the card draws no extra shadow space, so all four sides are zero.
        if (!(delegate.cardView as CardView).getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }

        val drawable2 = delegate.background as RoundedDrawable
        val padding = drawable2.padding
        val radius = drawable2.radius
        // Rounded up, so a computed 2.1 gives 3 pixels and the padding is never less than the
        // shadow needs.
        val horizontal = Math.ceil(
            ShadowPadding.calculateHorizontalPadding(
                padding,
                radius,
                (delegate.cardView as CardView).getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        val vertical = Math.ceil(
            ShadowPadding.calculateVerticalPadding(
                padding,
                radius,
                (delegate.cardView as CardView).getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
        return
    }

    fun describeParameter(method: Method, i: Int): String {
        // One-based for display: index 0 gives "parameter #1".
        return "parameter #" + (i + 1)
    }

    companion object {
        @JvmField
        var primary: CommonUtils? = null

        @JvmField
        var secondary: CommonUtils? = null

        @JvmStatic
        fun showRotationLabel(view: TextView, i: Float, y: Float) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
            // Guards the division below; with i at 0 the label is "0" anyway.
            val newI = if (i == 0f) {
                1f
            } else {
                i
            }
            // Sign flip only: positive i gives -1, negative i gives 1.
            val d: Float = -abs(i) / newI
            // Whole degrees, wrapped at 1800; the fraction is dropped, so 45.7 gives 45 and 1800
            // gives 0.
            val newD = abs(i.toInt()) % 1800
            val scaleString = String.format("%.2f", y)

            val str = if (newD == 0) {
                "0"
            } else {
                (newD * d).toString()
            }
            // E.g. i 45.7 and y 1.5 give "-45.0° 1.50x"; i -30 gives "30.0°".
            view.text = "$str° ${scaleString}x"
        }

        // Searches the base and split APKs for lib/<abi>/<name>, retrying each up to five times
        @JvmStatic
        fun findLibraryEntry(context: Context, supportedAbis: Array<String>, s: String, zephyrLogger: Logger): ApkEntry? {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            // Base APK first, then splits, so a library in the base APK wins.
            val sourceDirs = if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                val list = ArrayList<String>(splitSourceDirs.size + 1)
                list.add(applicationInfo.sourceDir)
                list.addAll(splitSourceDirs)
                list.toTypedArray()
            } else {
                arrayOf(applicationInfo.sourceDir)
            }
            var zipFile: ZipFile? = null
            for (sourceDir in sourceDirs) {
                for (i in 0 until 5) {
                    try {
                        // Mode 1 is ZipFile.OPEN_READ. A failed open is retried up to five times
                        // before the APK is skipped.
                        zipFile = ZipFile(File(sourceDir), 1)
                        break
                    } catch (e: IOException) {
                    }
                }
                if (zipFile == null) {
                    continue
                } else {
                    for (i2 in 0 until 5) {
                        // ABIs are tried in the order given, so the first supported ABI present
                        // wins; the path looks like lib/arm64-v8a/<name>.
                        for (str2 in supportedAbis) {
                            val str3 =
                                "lib" + File.separatorChar + str2 + File.separatorChar + s
                            val objArr = arrayOf<Any?>(str3, sourceDir)
                            Logger.debug("Looking for %s in APK %s...", *objArr)
                            val zipEntry = zipFile.getEntry(str3)
                            if (zipEntry != null) {
                                // The zip stays open inside the returned entry; whoever receives
                                // it owns closing it.
                                return ApkEntry(zipFile, zipEntry, 29)
                            }
                        }
                    }
                    try {
                        // Only APKs without a match are closed here; a close failure is ignored.
                        zipFile.close()
                    } catch (unused: IOException) {
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (unused: IOException) {
            }
        }

        @JvmStatic
        fun bindArgs(statement: w_2, args: Array<Any?>?) {
            // Null args bind nothing and leave the statement unchanged.
            if (args == null) {
                return
            }
            val length = args.size
            var i = 0
            while (i < length) {
                val arg = args[i]
                // Bind indices are 1-based
                i++
                when (arg) {
                    null -> statement.t(i)
                    is ByteArray -> statement.q(i, arg)
                    is Float -> statement.a(arg.toDouble(), i)
                    is Double -> statement.a(arg, i)
                    is Long -> statement.p(i, arg)
                    is Int -> statement.p(i, arg.toLong())
                    is Short -> statement.p(i, arg.toLong())
                    is Byte -> statement.p(i, arg.toLong())
                    is String -> statement.j(i, arg)
                    is Boolean -> statement.p(i, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + i +
                                " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        @JvmStatic
        fun restoreSavedState(bundle: Bundle?, bundle2: Bundle?): SavedStateHandle {
            // With no restored state the defaults bundle is copied; with neither, the handle
            // starts empty.
            return if (bundle == null) {
                bundle2?.let {
                    val hashMap = HashMap<String, Any?>()
                    for (key in it.keySet()) {
                        hashMap[key] = it[key]
                    }
                    SavedStateHandle(hashMap)
                } ?: SavedStateHandle()
            } else {
                // Set before reading so stored Parcelables of the handle's classes can be
                // unparcelled.
                bundle.classLoader = SavedStateHandle::class.java.classLoader
                val parcelableArrayList = bundle.getParcelableArrayList<Parcelable?>("keys")
                val parcelableArrayList2 = bundle.getParcelableArrayList<Parcelable?>("values")
                // Keys and values are parallel lists; a missing list or a size mismatch rejects
                // the bundle.
                if (parcelableArrayList == null || parcelableArrayList2 == null || parcelableArrayList.size != parcelableArrayList2.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state".toString())
                }
                // Insertion order follows the saved key order. A key that is not a String throws
                // ClassCastException.
                val linkedHashMap = LinkedHashMap<String, Any?>()
                val size =
                    parcelableArrayList.size
                for (i in 0 until size) {
                    val obj: Any? = parcelableArrayList[i]
                    linkedHashMap[obj as String] = parcelableArrayList2[i]
                }
                SavedStateHandle(linkedHashMap)
            }
        }

        // Bits of mask select default values for the corresponding arguments
        @JvmStatic
        fun createTransitionInfo(
            str: String,
            i2: Int,
            str2: String,
            z: Boolean,
            i4: Int,
            mask: Int
        ): TransitionInfo {
            // Bit 2 forces state -1, bit 8 sets mode 2 (otherwise mode 0), bit 0x10 clears the
            // name, bit 0x40 clears the VIP flag and bit 0x80 zeroes the country code. E.g. mask
            // 0x12 gives state -1 and name "".
            var state = i2
            if ((mask and 2) != 0) {
                state = -1
            }
            val mode = if ((mask and 8) != 0) 2 else 0
            var name = str2
            if ((mask and 0x10) != 0) {
                name = ""
            }
            val vip = if ((mask and 0x40) != 0) false else z
            val countryCode = if ((mask and 0x80) != 0) 0 else i4
            val transitionInfo = TransitionInfo()
            transitionInfo.state = state
            // The id is always taken from str; no mask bit replaces it.
            transitionInfo.setTransitionId(str)
            transitionInfo.setTransitionMode(mode)
            transitionInfo.setImageResId(0)
            transitionInfo.setImageUrl(null)
            transitionInfo.setName(name)
            transitionInfo.setVipResource(vip)
            transitionInfo.setVipCountryCode(countryCode)
            return transitionInfo
        }

        // True when str equals str2 or is str2 wrapped in one enclosing pair of parentheses
        @JvmStatic
        fun matchesParenthesized(
            str: String,
            str2: String?
        ): Boolean {
            if (str == str2) {
                return true
            }
            // An empty str only matches through the equality check above.
            if (str.isEmpty()) {
                return false
            }
            var i = 0
            var i2 = 0
            while (i < str.length) {
                val charAt = str[i]
                // The first character must open a parenthesis, so " (a)" fails.
                if (i == 0 && charAt != '(') {
                    return false
                }
                if (charAt == '(') {
                    i2++
                } else if (charAt == ')' && --i2 == 0 && i != str.length - 1) {
                    return false
                }
                i++
            }
            // Unbalanced input such as "(a" fails.
            if (i2 != 0) {
                return false
            }
            val substring =
                str.substring(1, str.length - 1)
            // Only one pair is stripped and spaces trimmed: "( a )" matches "a", but "((a))" does
            // not.
            return substring.trim() == str2
        }

        @JvmStatic
        fun queryImageSources(application: App): ArrayList<ExternalVolumeInfo> {
            val arrayList = ArrayList<ExternalVolumeInfo>()
            // getExternalVolumeNames exists only from API 29; older devices get the single main
            // entry.
            if (Build.VERSION.SDK_INT >= 29) {
                val contentUri = MediaStore.Images.Media.getContentUri("external")
                // The main entry is always first, under the fixed name "mv_main_volume".
                arrayList.add(
                    ExternalVolumeInfo(
                        contentUri,
                        "mv_main_volume"
                    )
                )
                for (externalVolumeName in MediaStore.getExternalVolumeNames(application)) {
                    // internal and external_primary are skipped; every other volume is added under
                    // its own name.
                    if (externalVolumeName == "internal" || externalVolumeName == "external_primary") {
                        Unit
                    } else {
                        val contentUri2 =
                            MediaStore.Images.Media.getContentUri(externalVolumeName)
                        arrayList.add(
                            ExternalVolumeInfo(
                                contentUri2,
                                externalVolumeName
                            )
                        )
                    }
                }
            } else {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                arrayList.add(
                    ExternalVolumeInfo(
                        uri,
                        "mv_main_volume"
                    )
                )
            }
            return arrayList
        }

        @JvmStatic
        fun queryVideoSources(application: App): ArrayList<ExternalVolumeInfo> {
            val arrayList = ArrayList<ExternalVolumeInfo>()
            // Same volume rules as queryImageSources, using video URIs.
            if (Build.VERSION.SDK_INT >= 29) {
                val contentUri = MediaStore.Video.Media.getContentUri("external")
                arrayList.add(
                    ExternalVolumeInfo(
                        contentUri,
                        "mv_main_volume"
                    )
                )
                for (externalVolumeName in MediaStore.getExternalVolumeNames(application)) {
                    if (externalVolumeName == "internal" || externalVolumeName == "external_primary") {
                        Unit
                    } else {
                        val contentUri2 =
                            MediaStore.Video.Media.getContentUri(externalVolumeName)
                        arrayList.add(
                            ExternalVolumeInfo(
                                contentUri2,
                                externalVolumeName
                            )
                        )
                    }
                }
            } else {
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                arrayList.add(
                    ExternalVolumeInfo(
                        uri,
                        "mv_main_volume"
                    )
                )
            }
            return arrayList
        }
    }
}
