package com.cydario.commonlib.uikit

/**
 * Normal (-1) and Member (3) are distinct codes even though both mean an ordinary member.
 */
enum class TeamRole(var role: Int) {
    // 普通成员
    Normal(-1),

    // 群主
    Owner(1),

    // 管理员
    Manager(2),

    // 普通群成员
    Member(3);
}
