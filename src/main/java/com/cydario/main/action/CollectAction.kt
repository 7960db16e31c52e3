/*
 * Opens the collection screen in chat mode through ARouter so a saved item can be shared into the
 * current conversation. isTeam is true only for a Team session, and the account identifies the
 * chat.
 */
package com.cydario.main.action

import android.content.Context
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.main.R
import com.cydario.main.model.Container
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 收藏分享
 */
class CollectAction : BaseAction(R.mipmap.chat_ico_add_collect, R.string.input_panel_collet) {


    override fun onClick(context: Context, container: Container) {
        selectCollect(container)
    }

    private fun selectCollect(container: Container) {
        ARouter.getInstance()
            .build("/mine/Collect")
            .withBoolean("isChat", true)
            .withBoolean("isTeam", container.sessionType == SessionTypeEnum.Team)
            .withString("account", container.account)
            .navigation()
    }

    override fun getIndex(): Int {
        return 9
    }

}
