/*
 * Assigns each kind of collected item a fixed integer code, from 0 through 6, which is carried in
 * the type field.
 */
package com.velretia.socket.uikit.enums

enum class CollectType( val type: Int) {
    /**
     * 文本消息
     */
    TEXT(0),

    /**
     * 图片消息
     */
    IMAGE(1),

    /**
     * 视频消息
     */
    VIDEO(2),

    /**
     * 文件消息
     */
    FILE(3),

    /**
     * 语音消息
     */
    AUDIO(4),

    /**
     * 地理位置消息
     */
    LOCATION(5),

    /**
     *  动态消息
     */
    TRENDS(6),
}
