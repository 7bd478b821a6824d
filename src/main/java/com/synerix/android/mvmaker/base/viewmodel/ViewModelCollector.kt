package com.synerix.android.mvmaker.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a view model's flows; kind picks what each value is handed to. Kind 0 (the shared
 * effects) hands each value to the view model's handleAction.
 */
class ViewModelCollector(private val viewModel: BaseViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.handleAction(value as UiAction)
            else -> throw IllegalStateException("unknown collector kind $kind")
        }
    }
}
