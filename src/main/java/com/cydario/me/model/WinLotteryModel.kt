/*
 * Groups two separate, non-null lists of WinLotteryUser records in one data object.
 */
package com.cydario.me.model

data class WinLotteryModel(
    var iphoneWinning : List<WinLotteryUser>,
    var prizeUserWinning : List<WinLotteryUser>

)
