package com.cydario.main.http

import com.cydario.commonlib.http.HttpConfig

/**
 * Each call goes through HttpConfig.service; whether the instance is shared depends on HttpConfig.
 */
val mainRepository: MainService
    get() = HttpConfig.service(MainService::class.java)
