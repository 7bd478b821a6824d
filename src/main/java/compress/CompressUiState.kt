package compress

/** The file folder of a job (see app.storage.CompressUiState). */
typealias CompressUiState = app.storage.CompressUiState
