/*
 * Mutable holder for five record fields; data class generates equality, hashing and copy from
 * them.
 */
package com.cydario.me.model

data class CollectModel(
    var id: Int,
    var name: String,
    var type: Int,
    var extend: String,
    var createTime: Long,
)
