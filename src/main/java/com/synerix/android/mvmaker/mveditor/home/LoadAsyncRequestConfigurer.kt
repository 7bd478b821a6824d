package com.synerix.android.mvmaker.mveditor.home

class LoadAsyncRequestConfigurer(
    private val dispose: kotlin.jvm.internal.Ref.ObjectRef<coil.request.Disposable?>
):Function1<coil.request.ImageRequest.Builder, Unit>{
    override fun invoke(request: coil.request.ImageRequest.Builder) {
        // Replaces whatever is in the request's e field with a new ImageRequestCallback wrapping
        // dispose.
        request.listener(ImageRequestCallback(dispose, 1))
    }
}
