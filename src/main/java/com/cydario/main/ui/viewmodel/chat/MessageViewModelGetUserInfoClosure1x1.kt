/*
 * Shows the view model's loading indicator, switching no dispatcher, so it runs wherever its
 * caller does.
 */
package com.cydario.main.ui.viewmodel.chat

import kotlinx.coroutines.CoroutineScope

class MessageViewModelGetUserInfoClosure1x1(
    private val viewModel: MessageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 在主线程显示 loading
        viewModel.showLoading()
    }
}
