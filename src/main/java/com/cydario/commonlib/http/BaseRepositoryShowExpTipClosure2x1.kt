/*
 * Handles a custom dialog's two buttons: cancel sends the closure's repository back to login with
 * the expired-number code, and confirm opens a routed page.
 */
package com.cydario.commonlib.http

import com.cydario.commonlib.widget.dialog.ICustomDialog

import com.alibaba.android.arouter.launcher.ARouter

class BaseRepositoryShowExpTipClosure2x1(val closure: BaseRepositoryShowExpTipClosure2) : ICustomDialog {
    override fun cancel() {
        //退出登录
        closure.repository.startLogin(BaseRepository.CODE_EXP_NUM_EXPIRED)
    }
    /**
     * Routes through ARouter to "/mine/exper" with an int extra "type" set to 1.
     */
    override fun confirm() {
        //前往体验
        ARouter.getInstance().build("/mine/exper")
            .withInt("type", 1)
            .navigation()
    }
}
