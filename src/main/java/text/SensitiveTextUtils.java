/*
 * Masks text for logging. maskString replaces every second character that matches MASK_PATTERN
 * with '*' and copies all other characters unchanged. logMasked sends the result to the error log,
 * and emptyIfNull turns null into "".
 */
package text;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * 敏感文字处理
 */
public abstract class SensitiveTextUtils {

    /**
     * Applied to one character, this accepts an ASCII digit, an ASCII letter, '|' or a character
     * from U+4E00 to U+9FA5.
     */
    public final static Pattern MASK_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    /**
     * 文字脱敏,奇数位不脱敏,偶数位脱敏
     *
     * @param str 需要脱敏的文字
     * @return 脱敏后的文字
     */
    public static String maskString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        final int len = str.length();
        // Only matching characters advance count. For "a-b1": a is kept, '-' is skipped, b is
        // masked and 1 is kept, giving "a-*1".
        int count = 1;

        // A one-character string is fully masked even if it does not match.
        if (1 == len) {
            return String.valueOf('*');
        }

        StringBuilder stringBuilder = new StringBuilder(len);

        for (int i = 0; i < len; i++) {
            char charAt = str.charAt(i);

            if (MASK_PATTERN.matcher(String.valueOf(charAt)).matches()) {

                boolean needMask = (0 == (count % 2));

                count++;

                if (needMask) {
                    charAt = '*';
                }
            }

            stringBuilder.append(charAt);
        }

        return stringBuilder.toString();
    }

    public static String emptyIfNull(String value) {

        StringBuilder sb = new StringBuilder(512);

        if (!TextUtils.isEmpty(value)) {
            sb.append(value);
        }

        return sb.toString();
    }

    /**
     * Logs value masked by maskString at error level and skips null or empty values.
     */
    public static void logMasked(String tagStr, String value) {
        if (TextUtils.isEmpty(value))
            return;
        Log.e(tagStr, emptyIfNull(maskString(value)));

    }
}
