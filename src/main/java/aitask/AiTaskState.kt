package aitask

/**
 * Where an AI image task stands (AiProcessActivity.processState): still processing, done with
 * the result file at path, or failed with a message.
 */
sealed class AiTaskState

/** The task is running on the server or the result is downloading. */
object AiTaskProcessing : AiTaskState()

/** The task finished; path is the local result image. */
class AiTaskSuccess(@JvmField val path: String) : AiTaskState()

/** The task failed; message says why (for the log). */
class AiTaskFailed(@JvmField val message: String) : AiTaskState()
