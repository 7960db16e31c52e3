/*
 * Collects the contact count flow and, for each count, refreshes the count label, the empty-state
 * view and the letter index view. The letter map is rebuilt on the IO dispatcher and handed to the
 * index view on the main dispatcher.
 */
package com.cydario.main.ui.fragment

import android.widget.TextView
import com.velretia.socket.xmpp.UserManager
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun FriendsFragment.observeContactCount() =
    UserManager.instance.getContactCountFlow().collectLatest {
        mViewModel.contactCount = it
        mDatabind.o.text = getString(
            R.string.friend_count_tip,
            it.toString()
        )
        // 同步UI和新列表
        mDatabind.c.apply {
            // The empty-state view is visible only when the count is zero.
            setKtxVisible(it == 0)
            findViewById<TextView>(R.id.tvContent).text = "暂无好友"
        }
        // A newer count cancels this block at its next suspension point, because collectLatest
        // keeps only the latest value.
        withContext(Dispatchers.IO) {
            // 拿到所有字母


            mViewModel.existMap.clear()
            UserManager.instance.getContactLetters()
                .forEachIndexed { index, it ->
                    if (it == "~") {
                        mViewModel.existMap["#"] = index
                    } else {
                        mViewModel.existMap[it] = index
                    }
                }
            // setExistMap updates a view, so this call switches back to the main dispatcher.
            withContext(Dispatchers.Main) {
                mDatabind.j.setExistMap(mViewModel.existMap)
            }
        }
    }
