package storage

/** The compressor's working folder ("compressing_files"): app.storage.CompressUiState under the name the compress factory imports. */
typealias CompressUiState = app.storage.CompressUiState
