/*
 * Acts on the user's coupon list for a trend item. If no coupon comes back, it shows a message
 * dialog whose confirm button navigates to the lottery route. Otherwise it hands the first coupon
 * to GiveCouponManager.use. When the callback code is zero, it toasts and asks for a trends list
 * refresh. An error result posts its message as UI state.
 */
package com.cydario.main.ui.viewmodel.trends

import android.content.Context
import com.velretia.socket.model.TrendsModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.ui.view.give.GiveCouponManager
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel.TrendsUiModel

internal fun TrendsViewModel.handleExposureCouponResult(
    result: HttpHelper<List<UserCoupon>?>,
    context: Context,
    item: TrendsModel
) {
    when (result) {
        is HttpHelper.Success -> {
            val data = result.data
            // A null list and an empty list are both treated as having no coupon.
            if (data.isNullOrEmpty()) {
                context.showMessageDialog(
                    "您暂无动态曝光卡，可通过鸥币抽奖次数兑换获得该卡券。",
                    "立即兑换",
                    true,
                    object : ICustomDialog {
                        override fun confirm() {
                            RouteNavigator.navigate("/mine/LotteryNew")
                        }

                        override fun cancel() {
                        }
                    },
                )
                // The early return keeps data[0] below from being read on an empty list.
                return
            }

            // The item's id is sent under "id", and the first coupon's id under "dynamicId".
            GiveCouponManager.use(
                context,
                hashMapOf(
                    "id" to item.id,
                    "dynamicId" to data[0].id
                )
            ) {
                // Only code 0 counts as success. Any other code leaves the UI state untouched.
                when (it) {
                    0 -> {
                        context.toast("使用成功")
                        _uiState.value = TrendsUiModel(updateTrendsList = true)
                    }

                    else -> {
                    }
                }
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = TrendsUiModel(showError = result.exception.message)
        }
    }
}
