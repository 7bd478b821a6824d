package task

// The names the editor's collectors give the results of a background task (app.result):
// a result in general, its progress, its failure and its cancellation.
typealias TaskResult = app.result.Result
typealias TaskProgress = app.result.Loading
typealias TaskFailure = app.result.Failed
typealias TaskCancelled = app.result.Cancelled
