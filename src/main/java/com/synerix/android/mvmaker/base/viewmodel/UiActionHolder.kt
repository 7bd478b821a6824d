package com.synerix.android.mvmaker.base.viewmodel

/** What EventCollector's branch 0 hands each shared effect to: a view model's handleAction. */
typealias UiActionHolder = BaseViewModel
