package com.synerix.android.mvmaker.mveditor.home.ai

/** The AI result screen's name for the AI view model whose styleList it reads. */
typealias AiStyleViewModel = AiImageViewModel
