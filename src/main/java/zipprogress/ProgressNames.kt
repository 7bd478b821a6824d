package zipprogress

// The other names the code gives the zip task's state and result.
typealias ProgressState = ZipState
typealias ProgressResult = ZipResult
typealias UnzipState = ZipState
typealias UnzipResult = ZipResult
