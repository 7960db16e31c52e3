/*
 * Maps the vote-visibility codes 2, 3 and 4 to labelled constants, and toString returns the label.
 */
package com.cydario.main.ui.activity.team.vote

/**
 * 投票是否可见
 */
enum class VoteEnum(val type: Int, val value: String) {
    //投票后可看票数
    AFTER(2, "投票后可看票数"),

    //截止后可看票数
    END(3, "截止后可看票数"),

    //仅发起人可看票数
    OWNER(4, "仅发起人可看票数");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the constant whose type matches, and any other code, such as 1 or 5, falls back
         * to AFTER.
         */
        fun typeOfValue(type: Int): VoteEnum {
            values().forEach { ve ->
                if (ve.type == type) {
                    return ve
                }
            }
            return AFTER
        }
    }
}
