package callback

/**
 * The cover editor's sticker-crop result callback (CoverBottomDialogController, kind 12): the
 * shared app.callback.CallbackDispatcher under the name its caller gives it.
 */
typealias CallbackDispatcherHolder = app.callback.CallbackDispatcher
