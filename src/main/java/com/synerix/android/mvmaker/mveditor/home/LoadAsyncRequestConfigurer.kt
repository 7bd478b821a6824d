package com.synerix.android.mvmaker.mveditor.home

class LoadAsyncRequestConfigurer(
    private val dispose: kotlin.jvm.internal.Ref.ObjectRef<coil.request.e_2?>
):Function1<coil.request.i_2, Unit>{
    override fun invoke(request: coil.request.i_2) {
        // Replaces whatever is in the request's e field with a new ImageRequestCallback wrapping
        // dispose.
        request.listener(ImageRequestCallback(dispose, 1))
    }
}
