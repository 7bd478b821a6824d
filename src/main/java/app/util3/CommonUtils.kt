/*
 * CommonUtils gathers unrelated helpers that share only the class. Two getters lazily create and
 * cache process-wide repositories, re-checking under a lock on this instance. maskFromBitmap runs
 * a TensorFlow Lite matting model on a bitmap resized to 512x512 and turns the output into a grey
 * mask of the source size. The companion object formats a rotation and scale label, builds
 * TransitionInfo records whose defaults are picked by mask bits, and lists MediaStore image or
 * video collections for each storage volume.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import com.synerix.android.media.editorbase.base.TransitionInfo
import com.synerix.android.media.editorbase.meishe.matting.MaskInterpreter
import com.synerix.android.media.editorbase.meishe.matting.MattingModel
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.data.ExternalVolumeInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.edit.music.CacheDataSourceFactory2

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.math.abs

import org.tensorflow.lite.DataType

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

class CommonUtils() : MaskInterpreter {

    /**
     * The Int argument is not stored; this only delegates to the no-argument constructor.
     */
    constructor(i: Int) : this()

    /**
     * Returns the cached MediaRepository.instance, creating it at most once per check under the
     * lock; the first read skips locking once it is set.
     */
    fun getInstance(context: Context): MediaRepository {
        val existing = MediaRepository.instance
        if (existing != null) {
            return existing
        }
        // Reads the instance again under the lock and creates one only if it is still unset.
        synchronized(this) {
            val current = MediaRepository.instance
            if (current != null) {
                return current
            }
            // The repository is built from the application context rather than the passed one.
            val applicationContext = context.applicationContext
            val created = MediaRepository(applicationContext)
            MediaRepository.instance = created
            return created
        }
    }

    /**
     * Uses the same check, lock and re-check as getInstance, but builds the factory from the
     * context exactly as passed.
     */
    fun getMusicRepository(context: Context): CacheDataSourceFactory2 {
        val existing = CacheDataSourceFactory2.sharedInstance
        if (existing != null) {
            return existing
        }
        synchronized(this) {
            var e1 = CacheDataSourceFactory2.sharedInstance
            if (e1 == null) {
                e1 = CacheDataSourceFactory2(context)
                CacheDataSourceFactory2.sharedInstance = e1
            }
            return e1
        }
    }

    override fun maskFromBitmap(
        src: Bitmap,
        f_: org.tensorflow.lite.Interpreter,
        g0_: MattingModel,
        map: HashMap<String, Any>?
    ): Bitmap {
        // These non-null assertions throw NullPointerException when the model's sizes are unset;
        // the values are not otherwise used.
        g0_.inputSize!!
        g0_.outputSize!!
        val height = src.height
        val width = src.width
        // Aspect ratio is not kept, and the loops below index the output as a 512-wide grid, so
        // the model is expected to take and return 512x512 data.
        val bitmap = Bitmap.createScaledBitmap(src, 512, 512, true)
        val inputShape = f_.getInputTensor(0).shape()
        val outputShape = f_.getOutputTensor(0).shape()
        val inputTensor = TensorBuffer.createFixedSize(inputShape, DataType.FLOAT32)
        // Sized from the float tensor's byte capacity; a 1x3x512x512 input gives 786432 floats, or
        // 3145728 bytes.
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
                    // Maps 0 to -1.0, 255 to 1.0 and 127.5 to 0.0.
                    buffer.putFloat((channel - 127.5f) / 127.5f)
                }
            }
        }
        // Only the raw buffer is passed to run below, so this copy into inputTensor does not feed
        // the model.
        inputTensor.loadBuffer(buffer, inputTensor.shape)
        val output = ByteBuffer.allocateDirect(TensorBuffer.createFixedSize(outputShape, DataType.FLOAT32).buffer.capacity())
            .order(ByteOrder.nativeOrder())
        (buffer as Buffer).rewind()
        (output as Buffer).rewind()
        // Both buffers were rewound just before, because the fill loop left buffer's position at
        // its end and run reads from the current position.
        f_.run(buffer, output)
        (output as Buffer).rewind()
        // output is rewound before this so the float view starts at index 0.
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val floats = output.asFloatBuffer()
        val f = 512f
        val scaleX = width / f
        val scaleY = height / f
        // Scale the 512x512 output back to the source size and invert it into a grey mask
        for (y in 0 until height) {
            for (x in 0 until width) {
                // For a 1024-pixel-wide source, scaleX is 2, so x = 1023 reads column 511; a model
                // value of 0.8 gives 255 - 204 = 51.
                val value = 255 - (floats.get((y / scaleY).toInt() * 512 + (x / scaleX).toInt()) * 255).toInt()
                mask.setPixel(x, y, Color.rgb(value, value, value))
            }
        }
        return mask
    }

    override fun maskFromBuffer(
        byteBuffer: ByteBuffer,
        i: Int,
        i1: Int,
        f_: org.tensorflow.lite.Interpreter,
        g0_: MattingModel,
        map: HashMap<String, Any?>
    ): ByteBuffer? {
        // Always returns null; buffer-based masking produces nothing here.
        return null
    }

    companion object {
        @JvmField
        var primary: CommonUtils? = null

        @JvmField
        var secondary: CommonUtils? = null

        /**
         * For i = 90 and y = 1.5 the text is "-90.0° 1.50x": d is -1 for positive i and 1 for
         * negative i, so the sign is flipped. The angle is truncated to an Int and wrapped by
         * 1800, so -1890 shows "90.0". String.format uses the default locale, so the decimal
         * separator can vary.
         */
        @JvmStatic
        fun showRotationLabel(view: TextView, i: Float, y: Float) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
            // Replacing zero with 1 keeps the division on the next line defined when i is 0.
            val newI = if (i == 0f) {
                1f
            } else {
                i
            }
            val d: Float = -abs(i) / newI
            val newD = abs(i.toInt()) % 1800
            val scaleString = String.format("%.2f", y)

            // A wrapped angle of zero prints a plain "0" instead of a float string such as "-0.0".
            val str = if (newD == 0) {
                "0"
            } else {
                (newD * d).toString()
            }
            view.text = "$str° ${scaleString}x"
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
            // Bit 2 forces state -1, 8 selects mode 2, 0x10 clears the name, 0x40 clears the VIP
            // flag and 0x80 zeroes the country code; bits 1, 4 and 0x20 have no effect. For
            // example, mask 0x12 gives state -1 and an empty name and keeps the other arguments.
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
            transitionInfo.transitionId = str
            transitionInfo.transitionMode = mode
            // Every record is built with no image resource and no image URL.
            transitionInfo.imageResId = 0
            transitionInfo.imageUrl = null
            transitionInfo.name = name
            transitionInfo.isVipResource = vip
            transitionInfo.vipCountryCode = countryCode
            return transitionInfo
        }

        @JvmStatic
        fun queryImageSources(application: App): ArrayList<ExternalVolumeInfo> {
            val arrayList = ArrayList<ExternalVolumeInfo>()
            if (Build.VERSION.SDK_INT >= 29) {
                val contentUri = MediaStore.Images.Media.getContentUri("external")
                arrayList.add(
                    ExternalVolumeInfo(
                        contentUri,
                        "mv_main_volume"
                    )
                )
                for (externalVolumeName in MediaStore.getExternalVolumeNames(application)) {
                    // "internal" is not external storage, and "external_primary" is skipped, so
                    // only the other external volumes are added as separate entries.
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
