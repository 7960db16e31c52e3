/*
 * Full-screen popup built from its own layout. When its OK view is tapped, it calls the caller's
 * callback with an empty string and then closes itself.
 */
package com.talbefen.messaging.viewmodel

import android.content.Context
import android.widget.TextView
import com.talbefen.messaging.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cydario.commonlib.constant.BaseCallBack

class MessSrotDialog(context: Context, val callBack: BaseCallBack) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.mess_srot_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvOk)?.setOnClickListener {
            callBack.callBack("")
            dismiss()
        }
    }
}
