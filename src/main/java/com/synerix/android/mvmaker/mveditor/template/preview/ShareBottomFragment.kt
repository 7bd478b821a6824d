/*
 * Bottom sheet that shares a video held in a cache. Each share action first calls
 * prepareShareFile, which copies the cached spans for the share_url argument into one .mp4 file in
 * the external cache dir on the IO dispatcher. The action then turns that path into a content URI
 * through AtlasFileProvider and passes it to a chooser, a package-specific share or an explicit
 * story intent. The two app-specific actions check installedPackages before they copy anything, so
 * a missing app costs only a tip. The view shows a two-column grid of share options and a close
 * button.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.reflect.ViewExtensions
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AtlasFileProvider
import com.synerix.android.mvmaker.base.shareContent
import com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration
import com.synerix.android.mvmaker.mveditor.export.ShareHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vidma.editor.R
import app.databinding.RecyclerBinding3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.TreeSet

class ShareBottomFragment : BottomSheetDialogFragment() {
    lateinit var binding: RecyclerBinding3
    /**
     * Each lazy below is built once, on first access, from a factory that receives this fragment.
     */
    private val adapter by lazy(ShareOptionsFactory(this))
    /**
     * ShareHelper.findAppInfo searches this to decide whether a target app is installed.
     */
    private val installedPackages by lazy(ShareMimeTypeLambda(this))
    private val shareCache by lazy(DataSourceFactoryLambda(this))

    companion object {
        const val defaultRequestCode = 0

        // The provider lookup uses the application context, not the caller's context; the path is
        // only wrapped in a File and never checked.
        fun toShareUri(context: Context, str: String): Uri {
            val applicationContext = context.applicationContext
            return AtlasFileProvider.getUriForFile(
                applicationContext,
                com.mbridge.msdk.dycreator.baseview.a_2.j(applicationContext.packageName, ".fileProvider"),
                File(str)
            )
        }
    }

    /** The apps that take a shared video (the share sheet's targets). */
    val shareTargets get() = installedPackages

    /** The video to share, prepared from the player cache (null when none can be made). */
    suspend fun getShareFilePath(): String? = prepareShareFile()

    fun getShareUri(context: Context, path: String): Uri = toShareUri(context, path)

    /**
     * Does nothing when no file can be prepared or the fragment has no context. A false result
     * from shareContent is only passed to CommonUtils.logError.
     */
    suspend fun shareViaChooser() {
        val prepareShareFile = prepareShareFile()
        if (prepareShareFile != null) {
            val it = this.context
            if (it != null) {
                com.google.common.base.m_2.l0("ve_1_5_3_export_share", EntranceTypeEvent.moreEvent)
                val uri = toShareUri(it, prepareShareFile)
                val broadcast = PendingIntent.getBroadcast(it, 102, Intent("app_global_share_action"), 201326592)
                val shareSpec = share.ShareParams(1)
                shareSpec.e = arrayListOf(uri)
                shareSpec.b = "video/*"
                shareSpec.d = true
                val intentSender: IntentSender = broadcast.intentSender
                if (!shareContent(it, shareSpec, intentSender)) {
                    CommonUtils.logError("ShareBottomFragment", ProviderFactoryLambda.DOWNLOAD_FAILED_LAMBDA)
                }
            }
        }
    }

    suspend fun shareToTikTok() {
        // Looks up two package names in turn and uses the second only when the first is not found.
        val findAppInfo = ShareHelper.findAppInfo("com.zhiliaoapp.musically", installedPackages) ?: ShareHelper.findAppInfo("com.ss.android.ugc.trill", installedPackages)
        // When neither is found, a formatted tip goes to j_2.C if an activity is attached, and the
        // method returns before any file is copied.
        if (findAppInfo == null) {
            getActivity()?.let { requireActivity ->
                val string = getString(R.string.vidma_share_tips, "Tiktok")
                app.shared.j_2.C(requireActivity, string)
            }
            return
        }
        val prepareShareFile = prepareShareFile()
        if (prepareShareFile != null) {
            getActivity()?.let { requireActivity ->
                com.google.common.base.m_2.l0("ve_1_5_3_export_share", EntranceTypeEvent.tiktokEvent)
                ShareHelper.shareToApp(requireActivity, findAppInfo, "video/*", toShareUri(requireActivity, prepareShareFile), "")
            }
        }
    }

    suspend fun shareToInstagram() {
        // Same check as shareToTikTok: a missing app shows a tip and skips the copy.
        val intent = ShareHelper.findAppInfo("com.instagram.android", installedPackages)
        if (intent == null) {
            getActivity()?.let { requireActivity ->
                val string = getString(R.string.vidma_share_tips, "Instagram")
                app.shared.j_2.C(requireActivity, string)
            }
            return
        }
        val prepareShareFile = prepareShareFile()
        if (prepareShareFile != null) {
            this.context?.let { context ->
                com.google.common.base.m_2.l0("ve_1_5_3_export_share", EntranceTypeEvent.reelsEvent)
                val shareUri = toShareUri(context, prepareShareFile)
                // Setting package limits the intent to that one app. The type comes from the
                // content resolver for the provider URI, and the same URI goes into both extras.
                Intent("com.instagram.share.ADD_TO_STORY").apply {
                    setDataAndType(shareUri, context.getContentResolver().getType(shareUri))
                    putExtra("interactive_asset_uri", shareUri)
                    putExtra("android.intent.extra.STREAM", shareUri)
                    `package` = "com.instagram.android"
                    addFlags(1)
                    // Any exception from startActivity, such as no matching activity, is caught
                    // and dropped.
                    try {
                        this@ShareBottomFragment.startActivity(this)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Returns the canonical path of a new file that holds the cached video. It returns null when
     * there is no context, no share_url argument, no cached data for that key, or when the copy
     * reports failure.
     */
    suspend fun prepareShareFile(): String? {
        val currentTimeMillis = System.currentTimeMillis()
        val it: Context = this.context ?: return null
        val string = this.arguments?.getString("share_url") ?: return null

        // Copy the cached spans of the shared video under the cache lock
        val simpleCache = shareCache.a as qa.u_2
        // The new TreeSet is built while the lock is held, so the copy below works on its own set
        // off the lock, and later cache changes do not alter it.
        val fileSet = synchronized(simpleCache) {
            val cachedContent = simpleCache.c.o(string)
            if (cachedContent == null || cachedContent.c.isEmpty()) {
                TreeSet<Any>()
            } else {
                TreeSet<Any>(cachedContent.c)
            }
        }
        if (fileSet.isEmpty()) {
            return null
        }
        val arguments = this.arguments
        // Without share_name, the file is named from the current time in milliseconds; shares with
        // the same share_name write to the same path.
        val stringView = arguments?.getString("share_name") ?: System.currentTimeMillis().toString()
        val target_file = File(it.getExternalCacheDir(), a0.a_2.l("share/", stringView, ".mp4"))

        val obj = withContext(Dispatchers.IO) {
            // A true result from copyFilesToFile yields the target file, and false yields null.
            val empty = Util.copyFilesToFile(target_file, fileSet, 0)
            if (empty) {
                return@withContext target_file
            } else {
                return@withContext null
            }
        }
        // Elapsed time is logged only when level 3 is enabled, and also through LogHelper when
        // debugEnabled is set.
        if (CommonUtils.isLevelEnabled(3)) {
            val stringBuilder = "use time:" + (System.currentTimeMillis() - currentTimeMillis)
            Log.d("ShareBottomFragment", stringBuilder)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("ShareBottomFragment", stringBuilder)
            }
        }
        return obj?.canonicalPath
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(1, R.style.CustomDialog)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The view is inflated with attachToRoot false because the fragment manager attaches it.
        // binding is lateinit, so anything that reads it must run after this line.
        val recyclerBinding3 = DataBindingUtil.inflate<RecyclerBinding3>(layoutInflater, R.layout.fragment_share_bottom, viewGroup, false)
        binding = recyclerBinding3
        return recyclerBinding3.root
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        ShareHelper.setHashtagText(this.binding.tvHashTag)
        ViewExtensions.setOnClickAction(this.binding.ivClose) { v2 ->
            dismiss()
        }
        binding.list.adapter = this.adapter
        binding.list.addItemDecoration(ExportItemOffsetDecoration(this, 7))
        binding.list.layoutManager = GridLayoutManager(this.requireContext(), 2)
    }
}
