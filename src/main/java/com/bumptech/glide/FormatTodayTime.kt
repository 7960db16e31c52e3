package com.bumptech.glide

import com.velretia.socket.utils.TimeFormatUtils

/** A post's or message's time as the lists show it: the time of day today, else date and time. */
fun Long.formatTodayTime(): String = TimeFormatUtils.formatChatTime(this)
