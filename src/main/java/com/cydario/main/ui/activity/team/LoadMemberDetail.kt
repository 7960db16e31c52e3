/*
 * Loads member detail, then builds views from the login user if viewing oneself, else fetches that
 * user.
 */
package com.cydario.main.ui.activity.team

import com.cydario.commonlib.helper.ext.loginUserInfo

suspend fun TeamMemberInfoActivity.loadMemberDetail() {
    mViewModel.getGroupMemberDetail()
    checkUser()
    if (mViewModel.userId == loginUserId) {
        val login = loginUserInfo()
        if (login != null) buildViews(login)
    } else {
        mViewModel.getUserInfo()
    }
}
