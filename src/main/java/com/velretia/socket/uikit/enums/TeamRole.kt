/*
 * Defines group member roles by numeric code and decides whether one role may act on another,
 * while typeOfValue maps a code to a role and defaults to Normal.
 */
package com.velretia.socket.uikit.enums

enum class TeamRole( var role: Int,  var value: String) {

    // 1 群主 2管理员 3 普通成员 4超级管理员 -1默认角色
    Normal(-1, "-1"),
    NO(0, "0"),
    Owner(1, "1"),
    Manager(2, "2"),
    Member(3, "3"),
    ManagerSuper(4, "4"),
    ;

    companion object {
        public fun isManager(type: TeamRole): Boolean {

            return type == Manager || type == Owner || type == ManagerSuper
        }
        public fun isManager(type: Int?): Boolean {

            return type ==Manager.role|| type == Owner.role|| type == ManagerSuper.role
        }

        /**
         * 判断角色是否能操作对应
         */
        public  fun isApplyRole(role: Int, operator: Int): Boolean {
            // Role 1 may act on anyone, including another owner, because this check runs before
            // the same-level check.
            if (role == Owner.role) return true

            // 一样等级判断
            if (operator == Owner.role || operator == role){
                return false
            }

            // 管理员可以管其他人，不可可以操作超级管理员，普通人互相之间不可以
            // 超级管理成员都可以对比
            if (role < ManagerSuper.role && operator < ManagerSuper.role) {
                // Among codes below 4, a lower code outranks a higher one: a manager (2) acting on
                // a member (3) gives 2 < 3, so true.
                return role < operator
            }
            // A super manager (4) may act on any code below 4 except the owner, and no other role
            // may act on 4.
            return role == ManagerSuper.role && operator < ManagerSuper.role

        }

        fun typeOfValue(role: Int): TeamRole {
            values().forEach {
                if (it.role == role) {
                    return it
                }
            }
            return Normal
        }
    }
}
