package com.cydario.me.ui.viewmodule

import android.content.Context

import com.cydario.commonlib.config.router.startLogin

import listener.SelectVerifyClickListener

internal fun logoutSteps(context : Context){
    // Any exception from the click is dropped, so startLogin always runs.
    try {
        SelectVerifyClickListener.click(0, context)
    } catch (e: Exception) {}
    startLogin()
}
