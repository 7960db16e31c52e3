/*
 * Pairs a Long creation time with a text mark for one record.
 */
package com.cydario.me.model

data class CompositeRecord(
    var createTime: Long,
    var mark: String,
)
