/*
 * Converts an integer code from -1 to 6 into a SelectMemberType, and falls back to UN_KNOWN for
 * any code outside that set.
 */
package com.cydario.commonlib.uikit.enums

enum class SelectMemberType(val type: Int) {
    UN_KNOWN(-1),
    SELECT_MEMBER(0),
    SET_MANAGER(1),
    ADD_BLACK_LIST(2),
    TRAN_GROUP(3),
    REMOVE_MEMBER(4),
    AIT_MEMBER(5),
    SET_SUPER_MANAGER(6);

    companion object {
        /**
         * For example, 3 gives TRAN_GROUP and 7 gives UN_KNOWN.
         */
        fun typeOfValue(value: Int): SelectMemberType {
            SelectMemberType.values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return UN_KNOWN
        }
    }
}
