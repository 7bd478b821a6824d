package aistate

// The AI task states (aitask.AiTaskState) under the names the AI item views use.

typealias AiProcessState = aitask.AiTaskState
typealias AiProcessing = aitask.AiTaskProcessing
typealias AiProcessFailed = aitask.AiTaskFailed
