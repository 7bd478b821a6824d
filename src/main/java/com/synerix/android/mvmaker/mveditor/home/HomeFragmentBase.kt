package com.synerix.android.mvmaker.mveditor.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.EditTextPanelBinding
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TextInputActionListener
import dialogs.SheetDialog
import functions.Block1
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.template.TemplateDetail
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity
import com.synerix.android.mvmaker.mveditor.export.ExportActivity
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivity
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import com.vidma.editor.R
import kotlinx.coroutines.launch

/**
 * Base of the home screen's fragments. It shares the home activity's HomeViewModel, registers the
 * result launchers the home pages need (media permissions, the pro-export dialog), and starts
 * the flows the home pages offer: creating a project (after the media permissions are granted),
 * reopening a saved project, exporting one, and picking media for a template.
 */
abstract class HomeFragmentBase : Fragment() {

    /** The HomeActivity's view model, shared by all home fragments. */
    @get:JvmName("homeViewModelDelegate")
    val homeViewModel: HomeViewModel by activityViewModels()

    fun homeViewModel(): HomeViewModel = homeViewModel

    fun getHomeViewModel(): HomeViewModel = homeViewModel

    fun getViewModel(): HomeViewModel = homeViewModel

    /** Export settings kept while the pro-export dialog is open. */
    @JvmField
    var exportParams: ExportParam? = null

    /** The project the pro-export dialog was opened for. */
    @JvmField
    var mediaEngine: MediaEditProject? = null

    /** Runs once the media permissions are granted; dropped when the user declines. */
    @JvmField
    var pendingAction: (() -> Unit)? = null

    /** Whether a project creation asked for goes on to music. */
    var isMusicRequest = false

    /** Whether an imported template opens template media selection right away. */
    @set:JvmName("setPendingStateFlag")
    var pendingState = false

    open val isPendingState: Boolean get() = pendingState

    /** Glide requests tied to this fragment's lifecycle (template covers and previews). */
    @get:JvmName("glideRequestManagerOf")
    val glideRequestManager: com.bumptech.glide.RequestManager by lazy { com.bumptech.glide.Glide.with(this) }

    fun getGlideRequestManager(): com.bumptech.glide.RequestManager = glideRequestManager

    /**
     * Width of one template cover in the home's template grids: two columns on a phone, four on a
     * tablet, with an 8 dp gap around each column.
     */
    val thumbnailWidth: Int by lazy {
        val columns = if (resources.getBoolean(R.bool.is_tablet)) 4 else 2
        val gap = resources.getDimensionPixelSize(R.dimen.dp_8)
        (resources.displayMetrics.widthPixels - (columns + 1) * gap) / columns
    }

    /** The cover width, as the slideshow lists ask for it. */
    @JvmName("coverItemSpacing")
    fun getItemSpacing(): Int = thumbnailWidth

    fun getCoverWidth(): Int = thumbnailWidth

    /** Shows and hides the home screen's loading state (HomeViewModel.showLoading). */
    val loadingController: LoadingController by lazy { LoadingController(this) }

    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** Opens the pro-export dialog (ExportProFeatureTrialDialog) for a result. */
    var templateLauncher: ActivityResultLauncher<Intent>? = null

    /** Opens a page whose OK result makes the home screen refresh on its next resume. */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** Picks a template file to import (the result opens it through TemplateOpenCoroutine). */
    var importLauncher: ActivityResultLauncher<Intent>? = null

    /** Whether the media permission was asked for by pickMediaFile's import, not a plain refresh. */
    var importRequested = false

    /** Whether the media permissions have been asked for since the last tap. */
    var permissionAsked = false

    /** Swallows Back while a saved project is being restored; enabled only during that. */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }
    }

    fun getBackPressedCallback(): OnBackPressedCallback = backPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityResultLaunchers()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        releaseLaunchers()
        super.onDestroy()
    }

    /** Registers the launchers; subclasses add their own after calling super. */
    open fun registerActivityResultLaunchers() {
        // HomeResultCallback answers each launcher by kind: 0 the media permissions, 1 a page
        // whose OK refreshes home, 2 the template file to import, 3 the pro-export dialog.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { HomeResultCallback(this, 0).e(it) }
        resultLauncher = registerForActivityResult(d.d_2(), HomeResultCallback(this, 1))
        importLauncher = registerForActivityResult(d.d_2(), HomeResultCallback(this, 2))
        templateLauncher = registerForActivityResult(d.d_2(), HomeResultCallback(this, 3))
    }

    open fun releaseLaunchers() {
        permissionLauncher?.unregister()
        permissionLauncher = null
        templateLauncher?.unregister()
        templateLauncher = null
        resultLauncher?.unregister()
        resultLauncher = null
        importLauncher?.unregister()
        importLauncher = null
    }

    // ---- media permissions ----

    private fun hasMediaPermissions(context: Context): Boolean =
        mediaPermissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun requestMediaPermissions() {
        permissionLauncher?.launch(mediaPermissions())
    }

    /** Asks for the media permissions (the pending action runs once they are granted). */
    fun requestPermission() {
        permissionAsked = true
        requestMediaPermissions()
    }

    /** The media permissions are there: go on with what the tap asked for. */
    fun onPermissionGranted() {
        pickMediaFile()
    }

    /**
     * An import tap opens the file picker for a template file; any other tap reloads the home
     * lists now that the media can be read.
     */
    fun pickMediaFile() {
        if (importRequested) {
            importRequested = false
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
            importLauncher?.launch(intent)
        } else {
            homeViewModel.refresh()
        }
    }

    /**
     * With the permissions granted the pending action runs, once. Otherwise a dialog explains why
     * they are needed: it asks again while the system still lets the app ask, or else sends the
     * user to the app settings (and the pending action is dropped).
     */
    fun handlePermissionResult() {
        val act = activity ?: return
        if (hasMediaPermissions(act)) {
            val action = pendingAction
            pendingAction = null
            action?.invoke()
            return
        }
        val canAskAgain = mediaPermissions().any {
            ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.shouldShowRequestPermissionRationale(act, it)
        }
        if (!canAskAgain) {
            pendingAction = null
        }
        val dialog: Dialog = MaterialAlertDialogBuilder(act, R.style.AlertDialogStyle)
            .setMessage(R.string.storage_permission_desc)
            .setPositiveButton(
                if (canAskAgain) R.string.ok else R.string.go_to_settings,
                PermissionDialogListener(canAskAgain, this, act)
            ).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /** Runs action now if the media permissions are granted, else asks for them first. */
    private fun runWithMediaPermissions(action: () -> Unit) {
        val context = context ?: return
        if (hasMediaPermissions(context)) {
            action()
        } else {
            pendingAction = action
            requestMediaPermissions()
        }
    }

    /** Runs action once the media permissions are granted (now, if they already are). */
    fun runAfterPermission(action: () -> Unit) = runWithMediaPermissions(action)

    // ---- flows ----

    /**
     * Opens media selection for a new project. action is the home action the editor acts on
     * ("gif", "music", "fx_activity", a toolkit name ...); empty for a plain new project.
     */
    fun openProjectCreation(action: String, targetPage: String, musicRequest: Boolean) {
        val act = activity ?: return
        isMusicRequest = musicRequest
        // Music picks a song first (AudioActivity starts the project with it); the slideshow
        // (autocut) goes on from the chosen photos to the template page, not to the editor.
        val intent = if (action == "music") Intent(act, AudioActivity::class.java)
        else Intent(act, MaterialSelectActivity::class.java)
            .putExtra("from", "create_project")
            .putExtra("project_type", "new_proj")
            .putExtra("navi_to_choose_ratio", action != "autocut")
        if (action.isNotEmpty()) {
            intent.putExtra("home_action", action)
        }
        startActivity(intent)
    }

    private fun startProjectCreation(action: String?) {
        runWithMediaPermissions(NavigateActionLambda(this, action ?: "", ""))
    }

    /** Exports the current project (the one last restored) with the given settings. */
    fun openExport(exportParam: ExportParam) {
        val act = activity ?: return
        val intent = Intent(act, ExportActivity::class.java)
            .putExtra("from", "home")
            .putExtra("project_type", "old_proj")
            .putExtra("export_param", exportParam)
            .putExtra("ad_placement", "general_interstitial")
        startActivity(intent)
    }

    /**
     * Restores the saved project and opens it in the editor (HistoryProjectCallback); action is the
     * home action the editor starts with ("cover" from the project menu opens its cover panel).
     */
    fun openVideoProject(videoItem: VideoItem, action: String?) {
        lifecycleScope.launch {
            restoreProject(videoItem, this@HomeFragmentBase, HistoryProjectCallback(this@HomeFragmentBase, action.orEmpty()), false)
        }
    }

    /** Opens media selection for a template; the template is downloaded there if it is online. */
    fun openTemplateSelect(
        downloadTemplate: TemplateDetail,
        statId: String,
        templateType: String,
        templateEntrance: String,
        isEffectTemplate: Boolean,
    ) {
        val act = activity ?: return
        val intent = Intent(act, MaterialTemplateSelectActivity::class.java)
            .putExtra("project_type", "TemplateProject")
            .putExtra("template_id", downloadTemplate.id)
            .putExtra("download_url", downloadTemplate.materialUrl)
            .putExtra(
                "is_vip_template",
                AdPolicy.isAdAllowedForType(downloadTemplate.vip, downloadTemplate.vipCountryGroup)
            )
            .putExtra("template_stat_id", statId)
            .putExtra("template_type", templateType)
            .putExtra("template_entrance", templateEntrance)
        startActivity(intent)
    }

    /**
     * Asks for a new project name in the rename panel (mine_rename_layout), which opens with the
     * current name selected and the keyboard up. The done button (MineRenameConfirmClick) and the
     * keyboard's done action (TextInputActionListener) hand a non-empty name to onEdit and close
     * the panel; an empty name keeps it open.
     */
    fun showRenameDialog(item: VideoItem, onEdit: (String) -> Unit) {
        val act = activity ?: return
        val binding = DataBindingUtil.inflate<EditTextPanelBinding>(
            LayoutInflater.from(act), R.layout.mine_rename_layout, null, false
        )
        val dialog = SheetDialog(act)
        dialog.setContentView(binding.root)
        val done = Block1 { name ->
            onEdit(name as String)
            Unit
        }
        dialog.setOnShowListener(RenameDialogShowListener(binding, item, this))
        val confirm = MineRenameConfirmClick(binding, this, done, dialog)
        binding.roundedImageView.setOnClickListener { confirm(it) }
        binding.editText.setOnEditorActionListener(TextInputActionListener(binding, this, done, dialog))
        dialog.show()
    }

    /**
     * The menu of a saved project, below its view: change cover, rename, duplicate, export,
     * delete. Each entry closes the menu when tapped.
     */
    fun showItemMenu(anchor: View, item: VideoItem) {
        val act = activity ?: return
        val menu = LinearLayout(act)
        menu.orientation = LinearLayout.VERTICAL
        menu.setBackgroundColor(Color.WHITE)
        val popupWindow = PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val padding = (12 * act.resources.displayMetrics.density).toInt()
        fun entry(title: Int, onClick: (View) -> Unit) {
            val text = TextView(act)
            text.setText(title)
            text.setPadding(padding * 2, padding, padding * 2, padding)
            text.setOnClickListener { onClick(it) }
            menu.addView(text)
        }
        entry(R.string.vidma_change_cover, DismissPopupOnClick(this, item, popupWindow))
        entry(R.string.edit, ProjectRenamePopupClickAction(this, item, popupWindow))
        entry(R.string.duplicate, PopupAddClickHandler(this, item, popupWindow))
        val export = ExportClickListener(this, item, popupWindow)
        entry(R.string.vidma_export) { export(it) }
        entry(R.string.delete, DeleteProjectClickListener(this, item, popupWindow))
        popupWindow.showAsDropDown(anchor)
    }

    // ---- project creation as the tool and banner taps ask for it ----

    /** Starts project creation for a toolkit tool ("filter", "fx" ...). */
    fun openTool(tool: String) = startProjectCreation(tool)

    fun startCreateProject(action: String? = null) = startProjectCreation(action)

    fun createProject(action: String? = null) = startProjectCreation(action)

    fun launchFeature(feature: String?) = startProjectCreation(feature)

    /** The toolkit's music entry: a new project that goes on to music. */
    fun refreshToolkit() = startProjectCreation("music")

    /** Reloads the home lists (projects, exported videos, templates). */
    fun refresh() = homeViewModel.refresh()

    /** Subclasses that show AI styles reload them here. */
    open fun refreshStyles() {
    }

    /** The home screen's loading state, kept by HomeViewModel. */
    class LoadingController(private val fragment: HomeFragmentBase) {
        /** Shows loading unless it is hidden again within the view model's short delay. */
        fun showLoading() {
            fragment.homeViewModel.showLoadingDelayed()
        }

        fun hideLoading() {
            fragment.homeViewModel.hideLoading()
        }

        fun setBusy(busy: Boolean) {
            if (busy) showLoading() else hideLoading()
        }
    }

    companion object {
        // Read by decompiled callers into unused locals; they carry no meaning.
        const val state = 0
        const val DEFAULT_INT = 0
        const val DEFAULT_VALUE = 0
        const val INITIAL_VALUE = 0
        const val requestCode = 0
        const val exportRequestCode = 0

        /**
         * Starts project creation with the given home action. mask is the callers' default-
         * argument mask: bit 0 set means no action was given.
         */
        @JvmStatic
        fun navigate(fragment: HomeFragmentBase, action: String?, mask: Int) {
            fragment.startProjectCreation(if (mask and 1 != 0) null else action)
        }

        /** Starts project creation for a toolkit tool ("stt", "extract", "slomo" ...). */
        @JvmStatic
        fun openTool(fragment: HomeFragmentBase, tool: String?, mask: Int) {
            fragment.startProjectCreation(if (mask and 1 != 0) null else tool)
        }

        @JvmStatic
        fun startCreateProject(fragment: HomeFragmentBase, action: String?, mask: Int) {
            fragment.startProjectCreation(if (mask and 1 != 0) null else action)
        }

        /** A home action handed back by another screen, e.g. "music". */
        @JvmStatic
        fun handleHomeAction(fragment: HomeFragmentBase, action: String?, mask: Int) {
            fragment.startProjectCreation(if (mask and 1 != 0) null else action)
        }

        @JvmStatic
        fun showAlertDialog(fragment: HomeFragmentBase, message: String) {
            val act = fragment.activity ?: return
            MaterialAlertDialogBuilder(act, R.style.AlertDialogStyle)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        private fun mediaPermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }
}
