package com.synerix.android.mvmaker.mveditor.edit

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.p0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.edit.animation.RewardTransition as AnimationAction
import com.synerix.android.mvmaker.mveditor.edit.animation.EventTransition as ClipEventTransition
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
import app.history.ActionInfo as UndoInfo
import app.timeline.EditMode
import app.timeline.TransitionType
import com.synerix.android.mvmaker.base.viewmodel.UiEffect as TrimRequest

class EditViewModel : ViewModel() {

    @JvmField var isPreviewing = false
    @JvmField var isExporting = false
    var lastEditTime = 0L
    var isSaving = false
    var recorder: AacRecorder? = null

    /** Whether the voice recording stands paused; cleared when a countdown starts recording. */
    var recordingPaused = false

    /** How long the voice recording has run (ms), set by the recorder with each chunk. */
    var recordedDurationMs = 0L

    /** recordedDurationMs under the name the record button reads it by. */
    val recordingDuration: Long get() = recordedDurationMs

    /** Whether the take just stopped was dropped (the record button sets it as it stops the recorder). */
    var isRecordCanceled = false

    /** Each recorded chunk's progress (RecorderFinished: duration and the waveform levels so far). */
    val recordProgress = androidx.lifecycle.MutableLiveData<com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderResult>()
    var captionInfo: CaptionInfo? = null
    var isTrimming = false
    @JvmField var hasOldProject = false
    @JvmField var isAnimationAllowed = true

    /**
     * Read once at construction: null if no project is current then, and not refreshed if the
     * project changes.
     */
    val primaryLiveData = StreamingProjectManager.currentProject?.audioLiveData
    val secondaryLiveData = StreamingProjectManager.currentProject?.owner

    /** [secondaryLiveData] (the project's play progress) as the timeline item binding reads it. */
    @JvmField val playProgress = secondaryLiveData

    /** True while the preview's progress bar follows the playhead (the edit screen's refresh moves it). */
    @JvmField val showProgress = p0_2(false)

    @JvmField val isLoading = p0_2(false)
    /** Set to true to ask a load in progress (isLoading) to stop, e.g. when the watermark's upgrade prompt opens. */
    @JvmField val cancelChannel = p0_2(false)
    @JvmField val durationData = p0_2(0L)
    val isMenuHidden = p0_2(true)
    @JvmField val isMenuVisible = p0_2(false)
    @JvmField var ratioInfo: RatioInfo = RatioRepository.getDefaultRatio()
    @JvmField val projectName = p0_2("")

    @JvmField val trackSelection = ObservableInt(1)
    @JvmField val clipSelection = ObservableInt(1)
    @JvmField val stickerSelection = ObservableInt(1)
    @JvmField val captionSelection = ObservableInt(1)
    @JvmField val isDragging = ObservableBoolean(false)
    @JvmField val playState = p0_2(EditMode.Idle)
    @JvmField val playbackState = EditSessionState().apply {
        mode = TransitionType.Normal
        startTime = -1L
        endTime = -1L
    }
    val eventChannel = MutableSharedFlow<CoverInfo>()
    val events = eventChannel.asSharedFlow()
    @JvmField val exportProgress = p0_2<Boolean>()
    @JvmField val exportResult = p0_2<Boolean>()
    /** Edit events (event.EditEvent) posted for the editor screen, e.g. a crop applied. */
    @JvmField val uiEvent = p0_2<Any>()
    val isEditing = p0_2(false)
    /**
     * With replay 1 and no collector yet, this tryEmit fills the cache, so new collectors see
     * false at once.
     */
    @JvmField val mutableLoading = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.SUSPEND).apply {
        tryEmit(false)
    }
    val loading = mutableLoading.asSharedFlow()

    @JvmField val isUndoEnabled = p0_2(false)
    @JvmField val isRedoEnabled = p0_2(false)
    val isSaveEnabled = p0_2(false)
    /** Whether the effect panel's confirm button may be pressed (VideoFxBottomPanelFragment follows it). */
    @JvmField val confirmEnabled = p0_2(true)
    /** Whether the effect panel's add button may be pressed (VideoFxBottomPanelFragment follows it). */
    @JvmField val addEnabled = p0_2(true)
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
        SnapshotManager.editStateHolder = EditStateHolder(this)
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
            DraftRepositoryFacade.instance.updateCover(project, cover)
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
                "method->sendMsg snapshot videoinfo: ${entry.info.snapshot}"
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
                SnapshotManager.getCurrentSnapshot()
            )
            val currentIndex = SnapshotManager.currentIndex
            // Index 0 has nothing before it; for example index 3 restores entry 2.
            val undoEntry =
                if (currentIndex > 0) SnapshotManager.moveToStep(currentIndex - 1) else null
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

    // The same state under the names the screens, bindings and views read it by.

    /** The edit mode (Idle, VideoMode, TextMode ...); the bottom menu follows it. */
    val menuState: p0_2<EditMode> get() = playState
    val modeState: p0_2<EditMode> get() = playState
    val editMode: p0_2<EditMode> get() = playState
    val totalDurationMs: p0_2<Long> get() = durationData
    @JvmField val duration: p0_2<Long> = durationData
    @JvmField val infoText: p0_2<String> = projectName
    @JvmField val isFullscreen: p0_2<Boolean> = p0_2(false)
    @JvmField val canUndo: p0_2<Boolean> = isUndoEnabled
    @JvmField val canRedo: p0_2<Boolean> = isRedoEnabled
    @JvmField val isLiveWindowVisible = p0_2(true)
    @JvmField val useLiveWindowExt = p0_2(false)
    @JvmField val sessionState: EditSessionState = playbackState
    /** Full-screen preview (LiveWindowViewController toggles it). */
    val fullScreen: p0_2<Boolean> get() = isFullscreen
    /** True while the crop tool owns the live window. */
    @JvmField val cropMode = p0_2(false)
    /** What the play button previews: a transition, a range or (Normal) the timeline. */
    val previewTarget: EditSessionState get() = playbackState
    /** Whether a tool panel is open over the preview. */
    @JvmField val panelShowing = p0_2(false)
    fun setPanelShowing(showing: Boolean) {
        panelShowing.value = showing
    }
    /** While true, play does not bring the bottom menu back. */
    var selectionLocked = false

    /** The current project's playhead (the effect panel re-seeks it as it opens and closes). */
    val timeline: ProjectPlayhead get() = ProjectPlayhead

    /** How many tracks each timeline row has (the layout sizes the rows by them). */
    val pipTrackCount: ObservableInt get() = stickerSelection
    val trackCount: ObservableInt get() = captionSelection
    val vfxTrackCount: ObservableInt get() = clipSelection
    @JvmField val totalDataTrackCount: ObservableInt = clipSelection
    @JvmField val trackCountData = p0_2(1).also { data -> data.observeForever { trackSelection.set(it) } }
    @JvmField val isClipAddMode = ObservableBoolean(false)
    /** Whether the effect track holds any effect clip (VideoFxTrackClipContainer keeps it current). */
    @JvmField val hasVfxClips = ObservableBoolean(false)

    /** Guide requests (a view to point at and what to show), shown by EditGuideController. */
    val guideEvents = p0_2<guide.GuideConfig>()
    val trackGuideEvent: p0_2<guide.GuideConfig> get() = guideEvents

    /** Reward banner requests (collected by EditAnimationController for its banner). */
    val animationFlow get() = cancelEvents
    /** The same cancel events (HistoryCollectLambda forwards them to the live window controller). */
    val cancelFlow get() = cancelEvents

    /** Guide and popup transitions (collected by EditGuideController). */
    val eventBus = EventStream(transitionEvents)

    /** The voice recorder's results (RecorderSuccess/RecorderFailure), starting at VoiceIdle. */
    val voiceEvents: MutableSharedFlow<Any> = voiceChannel

    /** The audio clips on the timeline, as the audio controller hands them over when the voice dialog opens. */
    val clipBeans = ArrayList<com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame>()
    val voiceEvent: MutableSharedFlow<Any> get() = voiceEvents
    val recorderFailureFlow: MutableSharedFlow<Any> get() = voiceEvents

    var isOldProject: Boolean
        get() = hasOldProject
        set(value) {
            hasOldProject = value
        }
    var previewing: Boolean
        get() = isPreviewing
        set(value) {
            isPreviewing = value
        }
    var aacRecorder: AacRecorder?
        get() = recorder
        set(value) {
            recorder = value
        }

    /** Where the voice recording starts on the timeline (ms), set when the countdown ends. */
    val recordStartTime: Long get() = nextId
    /** Where it ends: the start plus what the recorder has taken so far. */
    val recordEndTime: Long get() = recordStartTime + recordedDurationMs
    /** Whether the take was dropped, as the record button stores it when it stops the recorder. */
    val recordFlag: Boolean get() = isRecordCanceled

    fun selectItem(action: EditMenuItem) = performMenuAction(action)

    /** Asks for the reward banner (ShowRewardTransition) or its removal (RewardTransitionNone). */
    fun startAnimation(transition: AnimationAction) = performCancelPendingAction(transition)
    fun sendRewardTransition(transition: AnimationAction) = performCancelPendingAction(transition)
    fun dispatchAction(transition: AnimationAction) = performCancelPendingAction(transition)

    fun postEvent(event: EditEvent) = emitEvent(event)
    fun dispatchEvent(event: EditEvent) = emitEvent(event)
    fun sendEvent(event: EditEvent) = emitEvent(event)
    // A selected-clip state (EditState is an EditEvent) goes out on the same event stream.
    fun updateState(event: EditEvent) = emitEvent(event)
    fun setState(event: EditEvent) = emitEvent(event)
    fun sendAction(event: EditEvent) = emitEvent(event)
    fun setValue(event: EditEvent) = emitEvent(event)
    fun logEvent(event: EditEvent) = emitEvent(event)
    /** The delayed hide of the undo history strip (LiveWindowViewController.delayedHide): resetPreview. */
    fun refresh() = resetPreview()
    fun applyAnimation(action: ClipEventTransition) = performAnimation(action)

    /** The timeline mode (= playState) under the pip controller's name. */
    val stateFlow: p0_2<EditMode> get() = playState
    /** The edit mode (= playState) as the Java listeners read it. */
    @JvmField val mode: p0_2<EditMode> = playState

    fun buildActionLabel(info: UndoInfo?): String = buildActionLabel(this, info)

    fun redo() {
        viewModelScope.launch {
            EditPageRedoCoroutine(this@EditViewModel).invoke(this)
        }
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
