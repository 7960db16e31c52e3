/*
 * Converts text to an uppercase, toneless pinyin string with one piece per character, using
 * pinyin4j with ü written as v.
 */
package app.contact;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public abstract class PinyinUtils {

    public static final HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();

    static {
        pinyinFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 获取字符串拼音
     *
     * @param text 文本
     * @return 全写拼音字母
     */
    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text yields "#" rather than an empty string.
            return "#";
        }
        char[] charArray = text.toCharArray();
        StringBuilder content = new StringBuilder();
        try {
            for (char c : charArray) {
                // Only chars in U+4E00–U+9FA5 are looked up, and a character with several readings
                // takes the first, so "中a1" becomes "ZHONGA#".
                if (c >= 0x4E00 && c <= 0X9FA5) {
                    String[] pinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(c, pinyinFormat);
                    if (pinyinStringArray != null && pinyinStringArray.length != 0) {
                        content.append(pinyinStringArray[0]);
                    } else {
                        content.append("#");
                    }
                } else if (Character.isAlphabetic(c)) {
                    // Other letters, including non-Latin ones, are uppercased.
                    content.append(Character.toUpperCase(c));
                } else {
                    content.append("#");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }
}
