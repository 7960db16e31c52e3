/*
 * Upload categories, each carrying a string value.
 */
package com.velretia.socket.oss

/**
 * Every value except NONE ends with "/", giving a folder-style prefix.
 */
enum class OssType(val value:String) {
    /**
     * 聊天资源
     */
    CHAT("chat/"),

    /**
     * 头像资源
     */
    AVATAR("portrait/"),

    /**
     * 背景管理图片
     */
    BACKGROUND("background/"),

    /**
     * 表态资源 如实名认证
     */
    OTHER("otherFile/"),

    /**
     * 系统资源
     */
    SYSTEM("sys/"),

    /**
     * 日志资源
     */
    LOG("log/"),

    /**
     * 动态照片
     */
    DYNAMIC("dynamic/"),

    /**
     * NONE carries an empty value.
     */
    NONE("")
}
