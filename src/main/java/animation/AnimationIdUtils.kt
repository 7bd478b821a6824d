package animation

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CaptionAnimationItem
import java.util.concurrent.ConcurrentHashMap

/**
 * Knows which animation a resource file belongs to, for the analytics events: the start-up step
 * records every video and caption animation of the resource database (fillVideoIds,
 * fillCaptionIds), keyed by the name of its resource file; getAnimationId then gives the id for
 * the path of an applied animation's file.
 */
object AnimationIdUtils {

    /** Set once the start-up step has loaded the animations. */
    @JvmStatic
    var isInitialized = false

    private val idsByResourceName = ConcurrentHashMap<String, String>()

    /** Caption animations: the reward key ("type_name", as RewardParamCreator makes it) by file name. */
    private val captionKeysByResourceName = ConcurrentHashMap<String, String>()

    /** Names of the caption animation files that are VIP. */
    private val vipCaptionResourceNames = ConcurrentHashMap.newKeySet<String>()

    /** Caption animations: the id by file name. */
    private val captionIdsByResourceName = ConcurrentHashMap<String, String>()

    /** Every animation's display name by file name. */
    private val namesByResourceName = ConcurrentHashMap<String, String>()

    /** Names of the video animation files that are VIP. */
    private val vipVideoResourceNames = ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun fillVideoIds(animations: List<AnimationItem>) {
        for (item in animations) {
            record(item.subtitleInfo.resourceUrl, item.subtitleInfo.id)
            val resourceUrl = item.subtitleInfo.resourceUrl
            if (!resourceUrl.isNullOrEmpty()) {
                val name = resourceName(resourceUrl)
                item.subtitleInfo.name?.let { namesByResourceName[name] = it }
                if ((item.subtitleInfo.vipState ?: 0) > 0) vipVideoResourceNames.add(name) else vipVideoResourceNames.remove(name)
            }
        }
    }

    @JvmStatic
    fun fillCaptionIds(animations: List<CaptionAnimationItem>) {
        for (item in animations) {
            record(item.info.resourceUrl, item.info.id)
            val resourceUrl = item.info.resourceUrl
            if (!resourceUrl.isNullOrEmpty()) {
                val name = resourceName(resourceUrl)
                captionKeysByResourceName[name] = "${item.id}_${item.label}"
                item.info.id?.let { captionIdsByResourceName[name] = it }
                item.info.name?.let { namesByResourceName[name] = it }
                if (item.order > 0) vipCaptionResourceNames.add(name) else vipCaptionResourceNames.remove(name)
            }
        }
    }

    /**
     * The reward key of the caption animation installed under packageId (the engine names a
     * package after its file), or null when no caption animation of the database has that file.
     */
    @JvmStatic
    fun getKeyAnimationId(packageId: String?): String? {
        if (packageId.isNullOrEmpty()) return null
        return captionKeysByResourceName[resourceName(packageId)]
    }

    /** Whether the caption animation installed under packageId is a VIP one. */
    @JvmStatic
    fun isSpecialId(packageId: String?): Boolean {
        if (packageId.isNullOrEmpty()) return false
        return resourceName(packageId) in vipCaptionResourceNames
    }

    /**
     * The id of the animation whose resource file is at srcPath; for a file no animation of the
     * database names, the file's own name (without extension); null for no path.
     */
    @JvmStatic
    fun getAnimationId(srcPath: String?): String? {
        if (srcPath.isNullOrEmpty()) return null
        val name = resourceName(srcPath)
        return idsByResourceName[name] ?: name
    }

    @JvmStatic
    fun resolveId(srcPath: String?): String? = getAnimationId(srcPath)

    @JvmStatic
    fun resolveIdFromPath(srcPath: String?): String? = getAnimationId(srcPath)

    /** The caption animation id for the file at srcPath, as the caption events send it. */
    @JvmStatic
    fun normalize(srcPath: String?): String? {
        if (srcPath.isNullOrEmpty()) return null
        val name = resourceName(srcPath)
        return captionIdsByResourceName[name] ?: getAnimationId(srcPath)
    }

    /**
     * The id the events send for a video animation known by [value] (its id, or its resource
     * file / address): the recorded id of that file, else the value itself ("" for none).
     */
    @JvmStatic
    fun toAnimationId(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return idsByResourceName[resourceName(value)] ?: value
    }

    /** As [toAnimationId], for a caption (text) animation. */
    @JvmStatic
    fun toTextAnimationId(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return captionIdsByResourceName[resourceName(value)] ?: value
    }

    /** The name of the animation installed from the file at srcPath (null when unknown). */
    @JvmStatic
    fun getPackageId(srcPath: String?): String? {
        if (srcPath.isNullOrEmpty()) return null
        return namesByResourceName[resourceName(srcPath)]
    }

    /** Whether the animation installed from the file at srcPath is a VIP one. */
    @JvmStatic
    fun getVersion(srcPath: String?): Boolean {
        if (srcPath.isNullOrEmpty()) return false
        val name = resourceName(srcPath)
        return name in vipCaptionResourceNames || name in vipVideoResourceNames
    }

    private fun record(resourceUrl: String?, id: String?) {
        if (resourceUrl.isNullOrEmpty() || id.isNullOrEmpty()) return
        idsByResourceName[resourceName(resourceUrl)] = id
    }

    /** "https://host/a/b/slide_in.zip" and "/data/.../slide_in/slide_in.videofx" give "slide_in". */
    private fun resourceName(path: String): String =
        path.substringBefore('?').substringAfterLast('/').substringBeforeLast('.')
}
