package com.cydario.me.http

import com.cydario.commonlib.http.HttpConfig

/**
 * Asks HttpConfig for a MineService on every call; nothing is cached here.
 */
fun getMineRepository(): MineService {
    return HttpConfig.service(MineService::class.java)
}
