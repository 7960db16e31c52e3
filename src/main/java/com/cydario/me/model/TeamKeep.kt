/*
 * Holds a team's group number, id, name and a housekeeping end time stored as a Long.
 */
package com.cydario.me.model

data class TeamKeep(
    var groupNo:String,
    var housekeepEndTime:Long,
    var id:String,
    var name:String
)
