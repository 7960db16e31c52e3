/*
 * Coroutine block run while the personal info screen sets up: it draws any cached user at once, or
 * shows loading if none exists, and for friend-request entries it reads the request ids, sender
 * and state from the intent.
 */
package com.cydario.main.ui.activity.friend

import kotlinx.coroutines.CoroutineScope

class PersonalInfoInitViewsLoader(private val activity: PersonalInfoActivity) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mViewModel.user?.run {
            activity.buildViews(this)
        }
        if (activity.mViewModel.user == null) {
            activity.showLoading()
        }
        //如果是添加好友进来的话
        if (activity.mViewModel.isAddFriend) {
            //获取添加的id
            activity.mViewModel.ids = activity.intent.getStringExtra("ids") ?: ""
            //获取对方谁发起的添加请求
            val formUserId = activity.intent.getStringExtra("formUserId") ?: ""
            //获取状态
            val state = activity.intent.getIntExtra("state", 0)
            // State 1 shows no verification view; any other state, including the default 0 when
            // the extra is missing, shows it, flagged by whether the login user sent the request.
            if (state != 1) {
                activity.showVerificationView(state, formUserId == activity.loginUserId)
            }
        }
    }
}
