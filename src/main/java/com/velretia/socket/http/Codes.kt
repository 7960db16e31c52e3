/*
 * Integer result codes, shared by the HTTP layer, that callers compare against server responses;
 * success has two values, 0 and 200. The small codes from 1 to 1021 sit beside two seven-digit
 * codes, so a handler checking one group does not match the other.
 */
package com.velretia.socket.http

object Codes {
    // code 返回码
    const val CODE_SUCCESS = 0
    const val CODE_SUCCESS2 = 200
    const val CODE_ILLEGAL_ERROR = 401
    const val CODE_OTHER_LOGIN = 402
    const val CODE_EXP_NUM_EXPIRED = 403

    // 手机号已存在
    const val CODE_AUTH_PHONE = 1011
    const val CODE_AUTH_TEEN = 1012
    const val CODE_AUTH_BACKGROUND = 1013
    //当日次数已用完
    const val CODE_UPPER_LIMIT = 1014
    const val CODE_AUTH_DEVICE = 1017

    // 你的账号被封禁
    const val CODE_BAN_DEVICE = 1018
    const val CODE_DEVICE_NOT_EXIST = 1019
    const val CODE_DEVICE_SIGN = 1020

    //滑块验证
    const val CODE_SLIDER_VERIFICATION = 1021

    // 其他错误
    const val CODE_ERROR = 1
    const val CODE_VIOLATION_ERROR = 2

    //服务器内部错误
    const val CODE_INTERNAL_ERROR = 1020101

    //被其他地方登录/账号已在别处登录
    const val CODE_ACCOUNT_ERROR = 1030103


    //token失效
    const val CODE_TOKEN_ERROR = 1030102
}
