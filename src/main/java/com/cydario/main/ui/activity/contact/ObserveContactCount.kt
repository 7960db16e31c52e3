/*
 * Collects the contact count and, per emission, shows the empty layout at zero, rebuilds the
 * letter-to-position map on IO, then hands it to the side bar on Main.
 */
package com.cydario.main.ui.activity.contact

import android.widget.TextView
import com.velretia.socket.xmpp.UserManager
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * 联系人数量观察者
 * 包含UI状态更新和字母索引处理
 */
suspend fun SelectContactActivity.observeContactCount() {
    // collectLatest cancels an unfinished pass when a newer count arrives.
    UserManager.getInstance().getContactCountFlow().collectLatest { count ->
        // 处理空状态显示
        vt.emptyLayout.apply {
            setKtxVisible(count == 0)
            findViewById<TextView>(R.id.tvContent).text = "暂无好友"
        }

        // 处理字母索引（IO线程）
        withContext(Dispatchers.IO) {
            val letters = UserManager.getInstance().getContactLetters()
            // Cleared first so letters missing from the new list disappear.
            mViewModel.existMap.clear()
            letters.forEachIndexed { index, letter ->
                // "~" 归入 "#" 索引
                if (letter == "~") {
                    // Should both "#" and "~" appear, the later index wins.
                    mViewModel.existMap["#"] = index
                } else {
                    mViewModel.existMap[letter] = index
                }
            }

            // 更新UI（主线程）
            withContext(Dispatchers.Main) {
                vt.sideBar.setExistMap(mViewModel.existMap)
            }
        }
    }
}
