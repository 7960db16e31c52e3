package com.cydario.main.ui.activity.contact

import android.text.Editable
import android.text.TextWatcher

import com.cydario.baselib.other.isEmptyBase

class SearchTextWatcher(val activity: SelectContactActivity) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val str = s.toString()
        if (str.isEmptyBase()) {
            //显示本地数据
            activity.chatAdapter.setNewInstance(activity.mViewModel.chatData)
        } else {
            // Filters the full chatData on each keystroke, so shorter text widens the result again;
            // empty text shows the full chatData.
            val datas = activity.mViewModel.chatData.filter {
                (it.getFromNick().contains(str) || it.account.toString().contains(str))
            }
            activity.chatAdapter.setNewInstance(datas.toMutableList())

        }
    }
}
