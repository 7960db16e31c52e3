package com.cydario.login.http

import com.cydario.commonlib.http.HttpConfig

/**
 * The login service that SignRepository calls. A getter, so HttpConfig.service runs on every
 * access and follows a host change.
 */
val signRepository: SignService
    get() = HttpConfig.service(SignService::class.java)
