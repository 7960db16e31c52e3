/*
 * Applies or clears one decoration for the current user. It picks an HttpHelper endpoint from
 * tabIndex, and on success writes the model's URLs onto viewModel.user and saves it. A null model
 * clears the matching fields instead. Tab 4 also installs or clears the skin. The UI state is set
 * last, on the main dispatcher, after the local data and skin work are done.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.helper.UnzipUtility
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.me.ui.viewmodule.BubbleViewModel.BubbleUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SetBubbleAction(
    private val viewModel: BubbleViewModel,
    private val tabIndex: Int,
    private val map: HashMap<String, String>,
    private val model: BobbleModel?
) {
    suspend operator fun invoke() {
        val ret = when (tabIndex) {
            // Tabs 1 and 3 share the pendant endpoint; any index other than 1–4 falls through to
            // setBubble.
            1, 3 -> viewModel.httpHelper.setPendant(map)
            2 -> viewModel.httpHelper.setEffects(map)
            4 -> viewModel.httpHelper.setDress(map)
            else -> viewModel.httpHelper.setBubble(map)
        }
        if (ret is HttpHelper.Success) {
            when (tabIndex) {
                1, 3 -> {
                    if (model == null) viewModel.user?.pendantUrl = null
                    else viewModel.user?.pendantUrl =
                        "${model.bubbleUrl},${model.bubbleUrlIos}"
                }

                2 -> {
                    if (model == null) viewModel.user?.groupEffects = null
                    else viewModel.user?.groupEffects = model.bubbleUrl
                }

                4 -> {
                    if (model == null) viewModel.user?.dress = null
                    else viewModel.user?.dress = model.bubbleUrl
                }

                else -> {
                    if (model == null) {
                        viewModel.user?.bubbleUrl = null
                        viewModel.user?.fontColor = null
                    } else {
                        viewModel.user?.bubbleUrl = model.bubbleUrl
                        viewModel.user?.fontColor = model.fontColor
                    }
                }
            }

            // Persists the edited user only after a successful call, so a failed request leaves
            // the stored user unchanged.
            viewModel.user?.updateUserInfo()
        }

        if (ret is HttpHelper.Success && tabIndex == 4) {
            // Clears the cached chat backgrounds before the skin changes, both when installing and
            // when clearing.
            SkinStyle.getChatDrawableBgs()?.clear()
            if (model != null) {
                UnzipUtility.installSkin(model.bubbleUrl, true)
                // Waits a fixed 2000 ms after installing, before the UI state is set below.
                delay(2000)
            } else {
                ConfigOptions.clearSkin()
                "update_skin_succ".postBus(false)
            }
        }

        withContext(Dispatchers.Main) {
            if (ret is HttpHelper.Success) {
                // A cleared choice reports defBubble = tabIndex; a set one reports the model
                // itself.
                if (model == null) viewModel._uiState.value = BubbleUiModel(defBubble = tabIndex)
                else viewModel._uiState.value = BubbleUiModel(setBubble = model)
            } else if (ret is HttpHelper.Error) {
                // A result that is neither Success nor Error leaves the UI state untouched.
                viewModel._uiState.value = BubbleUiModel(showError = ret.exception.message)
            }
        }
    }
}
