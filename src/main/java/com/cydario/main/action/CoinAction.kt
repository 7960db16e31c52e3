/*
 * Opens GiveCoinDialog for the chat's account from the input panel, at position 8. When
 * isEmptyBase reports the account as empty, the click does nothing.
 */
package com.cydario.main.action

import android.content.Context
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.isEmptyBase
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.view.give.GiveCoinDialog

/**
 * 虚拟币
 */
class CoinAction : BaseAction(R.mipmap.chat_ico_add_currency, R.string.input_panel_coin) {

    override fun onClick(context: Context, container: Container) {
        if (container.account.isEmptyBase()) {
            return
        }
        XPopup.Builder(context)
            .asCustom(
                GiveCoinDialog(context, container.account, 1)
            ).show()
    }

    override fun getIndex(): Int {
        return 8
    }

}
