package com.synerix.android.mvmaker.mveditor.edit.controller

// The pip controller's names for its callbacks, which the folder holds under other names.

/** lazy height of one pip track row. */
internal typealias TrackHeightInitializer = TrackHeightLambda

/** lazy MattingController of the pip controller. */
internal typealias MattingControllerInitializer = MattingModuleProvider

/** Observer of the edit mode (PipMode ...). */
internal typealias EditStateHandler = PipModeChangeLambda

/** The crop panel's result for a pip clip (pivot, mode). */
typealias CropCallback = CropListener

/** The animation panel's result for a pip clip. */
typealias AnimationCallbackImpl = PipAnimationListener

/** The reverse's result path for a pip clip. */
typealias ReverseLambda = PipReverseLambda

/** The filter / adjust panel's result for a pip clip. */
typealias PipEffectCallback = PipFilterCallback

/** Posted pip clip selections (kinds of PipMediaRunnable). */
typealias PipClipRunnable = PipMediaRunnable

/** Posted audio clip selections. */
typealias AudioClipRunnable = AudioTrackRunnable

/** Observer of the edit mode for the audio controller (menu reloaded in AudioMode). */
typealias TimelineModeObserver = AudioModeSwitchLambda
