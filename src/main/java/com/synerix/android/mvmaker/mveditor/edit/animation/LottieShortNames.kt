package com.synerix.android.mvmaker.mveditor.edit.animation

import com.airbnb.lottie.LottieAnimationView

// LottieAnimationView's members under the short names the guide code calls.

/** cancelAnimation */
fun LottieAnimationView.c() = cancelAnimation()

/** playAnimation */
fun LottieAnimationView.e() = playAnimation()
