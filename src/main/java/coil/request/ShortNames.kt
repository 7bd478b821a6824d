package coil.request

// The program's short name for a coil.request type, for its Kotlin callers.

/**
 * ImageRequest.Listener in the shape the program's listeners implement: a = onCancel, b = onError,
 * onStart, onSuccess, each without the request and result; the library's calls are handed on.
 */
interface j_2 : ImageRequest.Listener {
    fun a()

    fun onStart()

    fun b()

    fun onSuccess()

    override fun onStart(request: ImageRequest) = onStart()

    override fun onCancel(request: ImageRequest) = a()

    override fun onError(request: ImageRequest, result: ErrorResult) = b()

    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess()
}
