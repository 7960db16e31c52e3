/*
 * Returns the CommonService from HttpConfig.service; internal, so only code within this module
 * calls it.
 */
@file:JvmName("CommonRepositoryKt")

package com.cydario.commonlib.http.repository

import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.service.CommonService

internal fun getCommonService() = HttpConfig.service(CommonService::class.java)
