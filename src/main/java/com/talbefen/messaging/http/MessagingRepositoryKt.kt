/*
 * Exposes MessagingService, obtained from HttpConfig.service on each access.
 */
package com.talbefen.messaging.http

import com.cydario.commonlib.http.HttpConfig

val messagingRepository: MessagingService
    get() = HttpConfig.service(MessagingService::class.java)
