package state

/** app.storage.CompressUiState under the name the compressor's temp-file cleanup imports. */
typealias CompressUiState = app.storage.CompressUiState
