/*
 * Returns the view model's initial state each time it is invoked.
 */
package com.synerix.android.mvmaker.base.viewmodel

class ViewModelCallLambda(private val viewModel: BaseViewModel) : Function0<Any?> {
    override fun invoke() = viewModel.getInitialState()
}
