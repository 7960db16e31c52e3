package com.cydario.commonlib.http.sign

// ==================== 签名接口 ====================
/**
 * 签名接口。封装签名和验签逻辑，业务层只依赖此接口，
 * 不关心底层是硬件签名还是软件签名。
 */

interface RequestSigner {
    /**
     * 对请求体进行签名
     * @param payload 请求体
     * @return Base64 编码的签名
     */
    fun signPayload(payload: String): String

    /**
     * 验签
     * @param payload 原始请求体
     * @param signatureB64 Base64 编码的签名
     * @return 签名是否有效
     */
    fun verifySignature(payload: String, signatureB64: String): Boolean
}
