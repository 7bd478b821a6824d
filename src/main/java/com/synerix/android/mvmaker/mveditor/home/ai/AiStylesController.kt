package com.synerix.android.mvmaker.mveditor.home.ai

/** The AI result screen as its "generate more" click (AiBackClickListener) names it. */
typealias AiStylesController = AiProcessActivity
