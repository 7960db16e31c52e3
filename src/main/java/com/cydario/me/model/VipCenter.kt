/*
 * Groups a nullable list of VIP grades with a non-null list of VIP privileges.
 */
package com.cydario.me.model

data class VipCenter(
    var vipGrades:List<VipMember>?,
    var vipPrivileges:List<VipPrivileges>
)
