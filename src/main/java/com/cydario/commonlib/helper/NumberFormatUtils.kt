package com.cydario.commonlib.helper

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number to text for amounts, points and prices.
 */
object NumberFormatUtils {
    /** 中文数字 */
    @JvmField
    val chineseDigits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /** 节内的位：个、十、百、千 */
    @JvmField
    val digitUnits = arrayOf("", "十", "百", "千")

    /** 节的单位：个、万、亿、万亿 */
    @JvmField
    val sectionUnits = arrayOf("", "万", "亿", "万亿")

    /** At most two decimals, without trailing zeros: 12.0 gives "12", 12.345 gives "12.34". */
    @JvmStatic
    fun format(value: Number?): String =
        BigDecimal((value ?: 0).toString()).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun formatNumber(value: Number?): String = format(value)

    @JvmStatic
    fun formatValue(value: Number?): String = format(value)

    @JvmStatic
    fun formatDecimal(value: Number?): String = format(value)

    @JvmStatic
    fun formatAmount(value: Number?): String = format(value)

    /** Two decimals, rounded half up: 9.9 gives "9.90". */
    @JvmStatic
    fun formatMoney(value: Number?): String =
        BigDecimal((value ?: 0).toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun formatPrice(value: Number?): String = formatMoney(value)

    /** Rounded half up to at most two decimals, without trailing zeros. */
    @JvmStatic
    fun roundStr(value: Number?): String =
        BigDecimal((value ?: 0).toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
