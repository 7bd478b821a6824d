package vb

/** Material's fade-through motion (fade out, then fade and scale in), under the package EventCreationPopupDialog imports it from. */
typealias FadeThroughTransition = com.google.android.material.transition.MaterialFadeThrough
