/*
 * Enumerates visibility levels, each with a numeric code, a title and a description, and maps a
 * code back to its level.
 */
package com.cydario.main.constant

import java.io.Serializable

enum class AuthorityType(var type: Int, var title: String, var des: String) : Serializable {
    SQUARE(0, "广场可见", "所有人可见"), HOMEPAGE(1, "仅主页可见", "Ta人只能在你的主页看见"), INVISIBLE(2, "不给Ta见", "指定好友不可见"),
    VISIBLE(3, "指定人可见", "指定好友可见"), STRANGER(4, "仅陌生人可见", "好友均不可见"), TALK(5, "仅话题广场可见", "只能在标签对应的话题广场中看见"),
    PRIVATE(6, "私密","仅自己可见");

    companion object {
        /**
         * Linear search by code; any unknown code, such as 9, yields SQUARE.
         */
        fun typeOfValue(type: Int): AuthorityType {
            for (enum in values()) {
                if (enum.type == type) {
                    return enum
                }
            }
            return SQUARE
        }
    }
}
