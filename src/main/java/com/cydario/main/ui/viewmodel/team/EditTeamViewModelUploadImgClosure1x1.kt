/*
 * Calls showLoading on the view model and ignores the scope it receives.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.CoroutineScope

/*
* 上传图片开始回调
*/
class EditTeamViewModelUploadImgClosure1x1(
    private val viewModel: EditTeamViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
    }
}
