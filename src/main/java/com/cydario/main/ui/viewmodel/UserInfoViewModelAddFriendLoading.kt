package com.cydario.main.ui.viewmodel

/**
 * UserInfoViewModel 的加载提示扩展函数，供 addFriend 使用
 */

internal fun UserInfoViewModel.addFriendLoading() {
    // Shows the loading indicator before the add-friend request.
    showLoading()
}
