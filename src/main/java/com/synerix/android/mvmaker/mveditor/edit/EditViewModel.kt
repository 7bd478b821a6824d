package com.synerix.android.mvmaker.mveditor.edit

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.edit.animation.AnimationAction
import com.synerix.android.mvmaker.mveditor.edit.animation.ClipEventTransition
import com.synerix.android.mvmaker.mveditor.edit.animation.EventTransition
import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionEvent
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceIdle
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.record.AacRecorder
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.google.common.base.m_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.history.UndoEntry
import snapshot.UndoInfo
import app.timeline.EditMode
import app.timeline.TransitionType

internal class EditViewModel : ViewModel() {

    var isPreviewing = false
    var isExporting = false
    var lastEditTime = 0L
    var isSaving = false
    var recorder: AacRecorder? = null
    var captionInfo: CaptionInfo? = null
    var isTrimming = false
    var hasOldProject = false
    var isAnimationAllowed = true

    /**
     * Read once at construction: null if no project is current then, and not refreshed if the
     * project changes.
     */
    val primaryLiveData = StreamingProjectManager.currentProject?.audioLiveData
    val secondaryLiveData = StreamingProjectManager.currentProject?.owner

    val isLoading = MutableLiveData(false)
    val durationData = MutableLiveData(0L)
    val isMenuHidden = MutableLiveData(true)
    val isMenuVisible = MutableLiveData(false)
    var ratioInfo: RatioInfo = RatioRepository.getDefaultRatio()
    val projectName = MutableLiveData("")

    val trackSelection = ObservableInt(1)
    val clipSelection = ObservableInt(1)
    val stickerSelection = ObservableInt(1)
    val captionSelection = ObservableInt(1)
    val isDragging = ObservableBoolean(false)
    val playState = MutableLiveData(EditMode.Idle)
    val playbackState = EditSessionState().apply {
        mode = TransitionType.Normal
        startTime = -1L
        endTime = -1L
    }
    val eventChannel = MutableSharedFlow<CoverInfo>()
    val events = eventChannel.asSharedFlow()
    val exportProgress = MutableLiveData<Boolean>()
    val exportResult = MutableLiveData<Boolean>()
    val isEditing = MutableLiveData(false)
    /**
     * With replay 1 and no collector yet, this tryEmit fills the cache, so new collectors see
     * false at once.
     */
    private val mutableLoading = MutableSharedFlow<Boolean>(replay = 1).apply {
        tryEmit(false)
    }
    val loading = mutableLoading.asSharedFlow()

    val isUndoEnabled = MutableLiveData(false)
    val isRedoEnabled = MutableLiveData(false)
    val isSaveEnabled = MutableLiveData(false)
    val _snapshotChannel = MutableSharedFlow<UndoEntry>()

    val pendingActions = ArrayList<EditMenuItem>()

    private val resources: Lazy<Resources?> = lazy { CommonUtils.requireApplication().resources }
    /**
     * DROP_OLDEST means tryEmit never fails; late collectors get the latest voice state, starting
     * at VoiceIdle.
     */
    val voiceChannel = MutableSharedFlow<Any>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply {
        tryEmit(VoiceIdle)
    }

    var nextId = 1L

    /**
     * No replay: a menu event emitted while nothing collects is lost.
     */
    private val menuEventChannel = MutableSharedFlow<EditMenuItem>()
    val menuEvents = menuEventChannel.asSharedFlow()

    private val captionEventChannel = MutableSharedFlow<CaptionEvent>()
    val captionEvents = captionEventChannel.asSharedFlow()

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and each event reaches
     * one collector only.
     */
    private val clipChannel = Channel<EventTransition>()
    val transitionEvents = clipChannel.receiveAsFlow()

    /**
     * Conflated: only the newest unread cancel action is kept and send never suspends.
     */
    private val cancelEventChannel = Channel<AnimationAction>(Channel.CONFLATED)
    val cancelEvents = cancelEventChannel.receiveAsFlow()

    private val trimEventChannel = Channel<TrimRequest>()
    val trimEvents = trimEventChannel.receiveAsFlow()

    private val addEventChannel = Channel<Boolean>()
    val addEvents = addEventChannel.receiveAsFlow()

    private val recorderEventChannel = MutableSharedFlow<EditEvent>()
    val recorderEvents = recorderEventChannel.asSharedFlow()

    init {
        // The shared SnapshotManager holds one listener, so the latest view model replaces any
        // earlier one.
        SnapshotManager.listener = UndoStateListener(this)
    }

    override fun onCleared() {
        // Undo history is dropped together with this view model.
        SnapshotManager.clear()
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            Log.i("EditViewModel", "method->onCleared it's invoked")
            if (CommonUtils.debugEnabled) {
                LogHelper.info("EditViewModel", "method->onCleared it's invoked")
            }
        }
    }

    fun updateCover(
        cover: Bitmap?,
        origin: Bitmap?,
        targetCoverInfo: CoverInfo
    ) {
        // Without a current project nothing is emitted, not even targetCoverInfo.
        val project = StreamingProjectManager.currentProject ?: return
        if (cover != null) {
            emitEvent(PreviewCoverEvent(cover))
            DraftRepositoryFacade.updateCover(project, cover)
        }
        // Launched outside viewModelScope, so clearing this view model does not cancel the emit.
        CommonUtils.appScope().launch {
            eventChannel.emit(targetCoverInfo)
        }
    }

    fun performCancelPendingAction(action: AnimationAction) {
        viewModelScope.launch {
            cancelEventChannel.send(action)
        }
    }

    fun performMenuAction(action: EditMenuItem) {
        viewModelScope.launch {
            menuEventChannel.emit(action)
        }
    }

    fun performCaptionAction(action: CaptionEvent) {
        viewModelScope.launch {
            captionEventChannel.emit(action)
        }
    }

    fun performTrim(request: TrimRequest) {
        viewModelScope.launch {
            trimEventChannel.send(request)
        }
    }

    fun resetPreview() {
        if (isPreviewing) {
            mutableLoading.tryEmit(false)
        }
    }

    fun performAnimation(action: ClipEventTransition) {
        // Cleared before the transition is queued, so checks made right after this call already
        // see false.
        isAnimationAllowed = false
        viewModelScope.launch {
            clipChannel.send(action)
        }
    }

    fun performAdd(add: Boolean) {
        viewModelScope.launch {
            addEventChannel.send(add)
        }
    }

    /**
     * With no buffer, emit suspends until every collector takes the entry; loading is set only
     * after that.
     */
    suspend fun sendSnapshot(entry: UndoEntry, openMenu: Boolean) {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val message =
                "method->sendMsg snapshot videoinfo: ${entry.info.snapshot.summary()}"
            Log.i("EditViewModel", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("EditViewModel", message)
            }
        }
        _snapshotChannel.emit(entry)
        if (openMenu) mutableLoading.tryEmit(true)
    }

    fun emitEvent(event: EditEvent) {
        viewModelScope.launch {
            recorderEventChannel.emit(event)
        }
    }

    fun undo() {
        viewModelScope.launch {
            // Taken before the step back is sent, so it labels the state being left.
            val preActionLabel = buildActionLabel(
                this@EditViewModel,
                SnapshotManager.currentSnapshot
            )
            val currentIndex = SnapshotManager.currentIndex
            // Index 0 has nothing before it; for example index 3 restores entry 2.
            val undoEntry =
                if (currentIndex > 0) SnapshotManager.getOrNull(currentIndex - 1) else null
            if (undoEntry != null) {
                m_2.l0(
                    "ve_1_4_editpage_undo",
                    UndoLogBundleWriter(this@EditViewModel, undoEntry, preActionLabel)
                )
                sendSnapshot(undoEntry, true)
            }
        }
    }

    /**
     * Keeps the two flags opposite.
     */
    fun setMenuVisible(isVisible: Boolean) {
        isMenuVisible.value = isVisible
        isMenuHidden.value = !isVisible
    }

    companion object {

        /**
         * Builds "title|description" from the string resources of the entry's action.
         */
        @JvmStatic
        fun buildActionLabel(viewModel: EditViewModel, info: UndoInfo?): String {
            // Null info gives ""; unreadable resources give "|" with both parts empty.
            var descriptionResult = ""
            info?.also {
                val descriptionResId = it.action.descriptionResId
                val titleResId = it.action.titleResId
                val tvTitleValue = viewModel.resources.value?.getString(titleResId) ?: ""
                descriptionResult = viewModel.resources.value?.getString(descriptionResId) ?: ""
                descriptionResult = "$tvTitleValue|$descriptionResult"
            }
            return descriptionResult
        }
    }
}
