package com.cydario.me.ui.viewmodule

import android.content.Context

import com.cydario.commonlib.config.router.startLogin

import badge.BadgeUtils

internal fun logoutSteps(context : Context){
    // Any exception from clearing the badge is dropped, so startLogin always runs.
    try {
        BadgeUtils.setBadgeCount(0, context)
    } catch (e: Exception) {}
    startLogin()
}
