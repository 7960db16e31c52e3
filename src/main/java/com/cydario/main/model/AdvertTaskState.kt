/*
 * Advert task counters with title and position id; only mark is nullable, and every field is
 * mutable.
 */
package com.cydario.main.model

data class AdvertTaskState(
    var advertSum: Int,
    var advertType: Int,
    var alreadyCount: Int,
    var dayCount: Int,
    var title: String,
    var todayCount: Int,
    var positionId: String,
    var mark: String?
)
