/*
 * String helpers for checking, filtering, masking and highlighting text. The validators compile a
 * regular expression on each call and require the whole string to match. The filters delete
 * matched characters. isEmptyBase treats null, whitespace-only text and the literal "null"/"NULL"
 * as empty, and the case-change and landline helpers rely on it. The masking helpers keep one or
 * two leading characters and replace the rest with asterisks.
 */
package com.cydario.baselib.other

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * 判断字符串是否包含中文
 *
 */
fun String?.isChinese(): Boolean {
    if (this == null || this.isEmpty()) {
        return false
    }
    // Returns true at the first char whose code is at least 0x4E00 and below 0x9FA6. A character
    // above U+FFFF arrives as two surrogate halves outside this range, so it never matches.
    this.forEach {
        if (0x4E00 <= it.code && it.code < 0x9FA6
        ) return true
    }
    return false
}

/**
 * Any "https" text also passes, since only the "http" prefix is checked. A null receiver gives
 * false.
 */
fun CharSequence?.isHttp() = this?.startsWith("http") ?: false
fun CharSequence?.isContentUri() = this?.startsWith("content://") ?: false


/**
 * 字符串是否存在数字
 */
fun String.isDigit(): Boolean {
    // True if any char is a digit, false for an empty string. The loop keeps scanning after the
    // first hit.
    var hasNumber = false
    this.forEach {
        if (Character.isDigit(it)) {
            hasNumber = true
        }
    }
    return hasNumber
}

/**
 * 某一段String是否有字母
 */
fun String.isLetter(): Boolean {
    var hasLetter = false
    this.forEach {
        if (Character.isLetter(it)) {
            hasLetter = true
        }
    }
    return hasLetter
}

/**
 * 验证是否为8-16位，且同时包含小写字母、大写字母和数字
 */
fun String.isLetterDigit(): Boolean {
    // The lookaheads require at least one lowercase letter, one uppercase letter and one digit
    // anywhere in the string. [\s\S]{8,16} then limits the total length, so "Abcdefg1" passes and
    // "abcdefg1" fails.
    val regEx =
        "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,16}$"
    val p = Pattern.compile(regEx)
    val m = p.matcher(this)
    return m.matches()
}


@Throws(PatternSyntaxException::class)
fun String.stringFilter(): String {
    val regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
    val p = Pattern.compile(regEx)
    val m = p.matcher(this)
    // Every listed ASCII or full-width punctuation mark is deleted before the trimming below.
    var rs = m.replaceAll("")
    // 去掉首尾的空白字符
    var start = 0
    var end = rs.length - 1
    var tempEnd = false
    // First start moves past leading chars with code 32 or less, then tempEnd flips and end moves
    // back past trailing ones. " a " becomes "a". An all-blank result ends with start equal to end
    // + 1, which gives "".
    while (start <= end) {
        val tempChar = rs[if (tempEnd) end else start].code
        if (tempChar <= 32) {
            if (tempEnd) end-- else start++
        } else {
            if (tempEnd) break
            tempEnd = true
        }
    }
    rs = rs.substring(start, end + 1)
    return rs

}


/**
 * 字符串是否包含特殊字符串
 */
fun String.isSpecialChar(): Boolean {
    val regex =
        ".*[[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uFF01@#\uFFE5%\u2026\u2026&*\uFF08\uFF09\u2014\u2014+|{}\u3010\u3011\u2018\uFF1B\uFF1A\u201D\u201C\u2019\u3002\uFF0C\u3001\uFF1F]|\\n|\\r|\\t].*"
    // matches needs the whole string to match, hence the .* on both sides. The class also contains
    // space, underscore, newline, carriage return and tab.
    return this.matches(regex.toRegex())
}

/**
 * 删除字符串中的特殊字符串
 */
fun String.removeSpecialChar(): String =
    this.replace("[`《》~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……*（）——+|{}【】‘；：”“’。，、？|-]".toRegex(), "")


/**
 * 正则验证，用于登录的手机号码格式
 */
fun String?.isMobileNo(): Boolean =
    this != null && Pattern.matches("^[0-9]*$", this)

/**
 * 正则验证，用于登录用的密码，防止输入中文等特殊字符的
 */
fun String?.isPsd(): Boolean =
    this != null && Pattern.matches("^[0-9]*|[a-zA-Z]*\$", this)

/**
 * 正则验证，用于判断工号
 */
fun String.isEmployeeNumber(): Boolean =
    Pattern.compile("^\\d{6}$").matcher(this).matches()

/**
 * 验证身份证号码
 */
fun String.isLegalId() = Pattern.matches("(^\\d{15}\$)|(^\\d{17}([0-9]|X)\$)", this)

/**
 * 验证邮箱
 */
fun String?.isEmailValid(): Boolean = this != null && Pattern.matches(
    "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$",
    this
)

/**
 * Returns true for NUL, tab, newline, carriage return and codes 0x20..0xD7FF or 0xE000..0xFFFD.
 * Any other char, such as either surrogate half, gives false.
 */
private fun Char.isEmojiCharacter(): Boolean {
    if (this.code == 0x0 || this.code == 0x9 || this.code == 0xA || this.code == 0xD) {
        return true
    } else if (this.code >= 0x20 && this.code <= 0xD7FF) {
        return true
    } else if (this.code >= 0xE000 && this.code <= 0xFFFD) {
        return true
    } else if (this.code >= 0x10000 && this.code <= 0x10FFFF) {
        return true
    }
    return false
}


/**
 * 验证身份证
 */
fun String?.isIDCard(): Boolean {
    // Accepts 15 digits, or 17 digits followed by a digit or an uppercase X. A null receiver gives
    // false.
    return this != null && Pattern.matches("(^\\d{15}\$)|(^\\d{17}([0-9]|X)\$)", this)
}

/**
 * 判断字符串是否含有emoji表情字符
 */
fun String.containsEmoji(): Boolean {
    var isEmoji = false
    // Returns true at the first char rejected by isEmojiCharacter, which includes both halves of
    // any character above U+FFFF.
    for (i in this.indices) {
        if (!this[i].isEmojiCharacter())
            return true
    }
    return isEmoji
}

/**
 * 小写首字母
 */
fun String?.lowerFirstLetter(): String? {
    if (isEmptyBase()) return this
    // An uppercase first char is shifted down by 32 code points, so 'A' (65) becomes 'a' (97).
    // Other input is returned unchanged.
    return if (this!![0].isUpperCase()) {
        "${this[0] + 32}${this.substring(1)}"
        }
    else this
}

/**
 * 大写首字母
 */
fun String?.upperFirstLetter(): String? {
    if (isEmptyBase()) return this
    // A lowercase first char is shifted up by 32 code points, so 'b' (98) becomes 'B' (66).
    return if (this!![0].isLowerCase()) {
        "${this[0] - 32}${this.substring(1)}"
        }
    else this
}

fun String?.isEmptyBase(): Boolean {
    this ?: return true
    if ("" == this) return true
    if (" " == this) return true
    if ("null" == this) return true
    if ("NULL" == this) return true
    // After the literal checks, any char other than space, tab, CR or LF means not empty. So "
    // \t" is empty and " x" is not.
    this.indices.forEach {
        if (this[it] != ' ' && this[it] != '\t' && this[it] != '\r' && this[it] != '\n') {
            return false
            }
    }
    return true
}

/**
 * null的String返回@String长度为0
 */
fun String?.null2Length0(): String = this ?: ""


/**
 * 判断是否是固定电话
 */
fun String?.isLandlineNO(): Boolean {
    if (this.isEmptyBase()) {
        return false
    }
    val normalRegex = Pattern.compile("^[0][0-9]{2,3}-[0-9]{5,10}$")
    val normalRegex2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$")
    // Input longer than 9 chars must be a 0-prefixed area code of 3 or 4 digits, a hyphen, then
    // 5..10 digits, such as "010-12345678". Shorter input must be 6..9 digits not starting with 0.
    return if (this!!.length > 9) {
        val matcher = normalRegex.matcher(this)
        matcher.matches()
    } else {
        val matcherContains = normalRegex2.matcher(this)
        matcherContains.matches()
    }
}

/**
 * 删除字符串String中的空白符
 */
fun String?.removeBlanks(): String {
    this ?: return ""
    val sb = StringBuilder(this)
    var index = sb.length
    // Walking backwards means deleting at index - 1 never shifts chars that are still to be
    // visited.
    while (index > 0) {
        if (' ' == sb[index - 1] || '\n' == sb[index - 1] || '\t' == sb[index - 1] || '\r' == sb[index - 1]) {
            sb.deleteCharAt(index - 1)
        }
        index--
    }
    return sb.toString()
}

/**
 * 隐藏手机号码
 */
fun String?.hidePhoneNumber(): String = if (TextUtils.isEmpty(this)) {
    ""
    } else {
    val length = this?.length ?: 0
    when {
        length > 4 -> {
            // Keeps the first two chars and the last one around eight asterisks, so any input
            // longer than 4 becomes 11 chars: "12345678901" gives "12********1".
            StringBuilder(this!!).replace(2, length - 1, "********").toString()
        }

        else -> "********"
    }
}

/**
 * 隐藏身份证号码
 */
fun String?.hideIdCard(): String = if (TextUtils.isEmpty(this)) {
    ""
    } else {
    val length = this?.length ?: 0
    when {
        length > 4 -> {
            // Keeps the first and last chars around sixteen asterisks, so any input longer than 4
            // becomes 18 chars.
            StringBuilder(this!!).replace(1, length - 1, "****************").toString()
        }

        else -> "****************"
    }
}


/**
 * 隐藏姓名
 */
fun String?.hideStr(): String = if (TextUtils.isEmpty(this)) {
    ""
    } else {
    val length = this?.length ?: 0
    when {
        length > 0 -> {
            // Keeps only the first char whatever the length, so "abc" gives "a**".
            this!!.substring(0, 1) + "**"
        }

        else -> "***"
    }
}

/**
 * 检查是否有相同字段，并改变颜色
 * @param specifiedTexts 指定要改变颜色的字符串
 * @param color 改变的颜色
 */
fun String.setSpecifiedTextsColor(
    specifiedTexts: String,
    color: Int
): SpannableStringBuilder {
    val sizeList = ArrayList<Int>()
    val specifiedTextsSize = specifiedTexts.length
    var text = this
    var startIndex = 0
    // An empty target would make indexOf return 0 forever, so it returns an uncoloured copy
    // instead.
    if (specifiedTexts.isEmpty()) return SpannableStringBuilder(this)
    do {
        var i : Int
        // i is relative to the remaining text, and adding startIndex makes it absolute. Matches do
        // not overlap. For "abab" with "ab", spans start at 0 and then 2, and the loop stops when
        // indexOf returns -1.
        i = text.indexOf(specifiedTexts)
        if (i != -1) {
            i += startIndex
            sizeList.add(i)
            text = this.substring(i + specifiedTextsSize)
            startIndex = i + specifiedTextsSize
        }
    } while (i != -1)
    val builder = SpannableStringBuilder(this)
    sizeList.forEach {
        val colorSpan = ForegroundColorSpan(color)
        val weakColor = WeakReference(colorSpan).get()
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after a match also takes the colour.
        builder.setSpan(weakColor, it, it + specifiedTextsSize, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    return builder
}

/**
 * @implNote 从字符串中获取字符数，中文算两个字符
 * */
fun counterChars(str: String): Int {
    if (TextUtils.isEmpty(str)) return 0
    var ret = 0
    val len = str.length
    (0 until len).forEach { i ->
        val c: Int = str[i].code
        // Codes 1..126 count as one and every other char counts as two, including NUL, DEL and
        // each surrogate half, so "ab中" gives 4.
        ret += if (c >= 1 && c < 127) 1 else 2
    }
    return ret
}

/** 获取百分比格式化字符串，如0.5显示为50% */
fun getPercentString(percent: Float): String = String.format(Locale.US, "%d%%", (percent * 100).toInt())

fun String.toProtect(isProtect: Boolean, temp: String = "***"): String {
    if (isProtect) {
        // An empty string becomes "*" plus temp. Otherwise only the first char is kept, so "hello"
        // gives "h***".
        val l = if (isEmpty()) "*" else substring(0, 1)
        return l + temp
    }
    return this
}
