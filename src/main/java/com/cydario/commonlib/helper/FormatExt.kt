package com.cydario.commonlib.helper

import java.math.BigDecimal
import java.math.RoundingMode

/*
 * Number and screen helpers in the forms the screens call them.
 */

/** 屏幕宽度（像素） */
val screenWidth: Int
    get() = getScreenWidth()

/** The colour that this colour resource id names. */
val Int.ktxColor: Int
    get() = getKtxColor(this)

/** Rounded up to at most two decimals, without trailing zeros: 8.501 gives "8.51". */
fun formatRoundUp(value: Double): String =
    BigDecimal(value.toString()).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString()

fun Number.formatMoney(): String = NumberFormatUtils.formatMoney(this)

fun Number.formatPrice(): String = NumberFormatUtils.formatPrice(this)

fun Number.formatAmount(): String = NumberFormatUtils.formatAmount(this)

fun Number.formatToNum(): String = NumberFormatUtils.format(this)

fun getNumFormat(value: Number?): String = NumberFormatUtils.format(value)
