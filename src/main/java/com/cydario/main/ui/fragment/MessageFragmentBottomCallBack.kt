/*
 * Ignores its argument and asks the fragment's list panel to check download items.
 */
package com.cydario.main.ui.fragment

import com.cydario.commonlib.constant.BaseCallBack

internal class BottomCallBack(val fragment: MessageFragment) : BaseCallBack {
    override fun callBack(a: Any) {
        fragment.messageListPanel?.checkDownloadItem()
    }

}
