/*
 * Adapts a suspend block with a CoroutineScope receiver into a suspend function taking the scope
 * as its argument.
 */
package com.cydario.baselib.base.viewmodel

import kotlinx.coroutines.CoroutineScope

class BaseViewModelLaunchOnUIClosure(
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The passed scope becomes the block's receiver.
        scope.block()
    }
}
