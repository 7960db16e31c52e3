/*
 * Serializable record linking a user id to an event, a mark and a creation-time string.
 */
package com.cydario.me.model

import java.io.Serializable

data class UserAchieve(
    var id: String,
    var userId: String,
    var event: String,
    var mark: String,
    var createTime: String,
): Serializable
