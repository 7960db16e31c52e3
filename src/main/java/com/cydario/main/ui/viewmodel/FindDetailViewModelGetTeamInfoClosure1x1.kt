/*
 * Calls model.showLoading() without switching dispatchers, so it runs in whatever context the
 * caller uses.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/** 展示群组信息接口请求的加载状态。 */
class FindDetailViewModelGetTeamInfoClosure1x1(
    private val model: FindDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.showLoading()
    }
}
