package app.prefs

import com.synerix.android.media.editorbase.NameFilter
import java.io.File

/**
 * Where the video engine's native libraries are: the app's native library folder, when it holds
 * the engine's core library (a file whose name contains "NvStreamingSdkCore"). The start-up step
 * hands this folder to the engine, and loads the engine's libraries from it when the system
 * loader can't find them.
 */
object StreamingSdkConfig {

    @JvmField
    val lazyInstance: Lazy<String?> = lazy {
        val dir = coil.request.p_2.c().applicationInfo.nativeLibraryDir?.let { File(it) }
        if (dir != null && !dir.listFiles(NameFilter(25)).isNullOrEmpty()) dir.absolutePath else null
    }

    /** The folder holding the engine's libraries, or null when the app has none. */
    @JvmStatic
    fun sdkPath(): String? = lazyInstance.value

    @JvmStatic
    fun getNativeLibraryDirPath(): String? = lazyInstance.value

    /** Loads lib<name>.so from the engine's folder; throws when it is not there or can't load. */
    @JvmStatic
    fun loadLibrary(name: String) {
        val dir = sdkPath() ?: throw UnsatisfiedLinkError("no native library folder for $name")
        System.load(File(dir, System.mapLibraryName(name)).absolutePath)
    }
}
