package state

// The AI task states (aitask.AiTaskState) under the names the AI process screens use.

typealias LoadingState = aitask.AiTaskProcessing
typealias ProcessingState = aitask.AiTaskProcessing
typealias SuccessState = aitask.AiTaskSuccess
typealias ProcessSuccess = aitask.AiTaskSuccess
typealias ProcessFailure = aitask.AiTaskFailed
typealias ProcessError = aitask.AiTaskFailed
typealias ErrorState = aitask.AiTaskFailed
