package app.cache

/** The export job's temp files folder: app.storage.CompressUiState under the name ExportProjectCoroutine imports. */
typealias CompressUiState = app.storage.CompressUiState
