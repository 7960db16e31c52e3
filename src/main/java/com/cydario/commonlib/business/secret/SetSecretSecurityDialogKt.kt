/*
 * Opens the security-question sheet through XPopup, which can be closed by tapping outside and
 * does not raise the keyboard on its own.
 */
package com.cydario.commonlib.business.secret

import android.content.Context
import com.lxj.xpopup.XPopup

fun Context.showSecurityDialog(type:Int, account:String?=null,phone:String?=null) {
    XPopup.Builder(this)
        .dismissOnTouchOutside(true)
        .autoOpenSoftInput(false)
        .asCustom(SetSecretSecurityDialog(this, type,account, phone))
        .show()
}
