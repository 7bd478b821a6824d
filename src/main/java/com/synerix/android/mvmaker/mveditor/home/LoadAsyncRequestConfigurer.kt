package com.synerix.android.mvmaker.mveditor.home

class LoadAsyncRequestConfigurer(
    private val dispose: kotlin.jvm.internal.w_2
):Function1<coil.request.i_2, Unit>{
    override fun invoke(request: coil.request.i_2) {
        // Replaces whatever is in the request's e field with a new RequestDisposeCallback wrapping
        // dispose.
        request.listener(RequestDisposeCallback(dispose, 1))
    }
}
