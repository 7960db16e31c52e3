package com.cydario.me.ui.fragment

import android.content.Context
import android.content.Intent
import com.cydario.commonlib.helper.webview.BaseWebKitActivity

/**
 * The Me tab's helper that the VIP screens call: opens a page (title and address) in the app's web screen.
 */
class MineFragment {
    companion object {
        @JvmStatic
        fun toAgreementActivity(context: Context, title: String?, url: String) {
            context.startActivity(Intent(context, BaseWebKitActivity::class.java).putExtra("title", title).putExtra("url", url))
        }
    }
}
