/*
 * Reads gesture settings stored as view tags and decides whether a touch qualifies. One tag holds
 * a Pair of a String type code and a Long threshold, read by isInactive and isGestureTriggered;
 * another holds an integer switch read by isTagEnabled. Every method gives false or 0 on null
 * input, a missing tag or a tag of the wrong type.
 */
package com.lorradex.gesture;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.model.Creative;

@ClassInfo(values = {0, 1, 2391, 35})
public class GestureUtils {

    public static boolean isInactive(View view) {
        if (view == null) {
            return false;
        }
        try {
            // A missing tag gives null; a tag of another class throws ClassCastException, which
            // the catch turns into false.
            Pair gestureMetaPair = (Pair) view.getTag(2097610707);
            if (gestureMetaPair == null) {
                return false;
            }
            boolean emptyGestureType = TextUtils.isEmpty((CharSequence) gestureMetaPair.first) || TextUtils.equals("0", (CharSequence) gestureMetaPair.first);
            // A null second element throws on unboxing and also ends in the catch, returning false
            // rather than true.
            boolean emptyGestureParam = (Long) gestureMetaPair.second <= 0;
            // Both halves must be empty: ("0", 0) is inactive, while ("0", 30) or ("2", 0) is not.
            return emptyGestureType && emptyGestureParam;
        } catch (Exception e) {
        }
        return false;
    }

    public static int getCreativeType(Creative creative) {
        if (creative == null) {
            return 0;
        }
        String attrName = creative.getType();
        String category = creative.getCategory();
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(attrName)) {
            return 0;
        }
        // Only the "creative" category maps to a nonzero code: slide gives 1, shake 2, twist 3,
        // and any other pair gives 0.
        if (category.equals("creative")) {
            if (attrName.equals("shake")) {
                return 2;
            } else if (attrName.equals("twist")) {
                return 3;
            } else if (attrName.equals("slide")) {
                return 1;
            }
        }
        return 0;
    }

    public static boolean isTagEnabled(View view) {
        if (view == null) {
            return false;
        }
        try {
            Object obj = view.getTag(2097610708);
            if (obj != null) {
                int tagValue = (int) obj;
                if (tagValue == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // The tag holds the gesture type code and the minimum distance the gesture must cover.
    public static boolean isGestureTriggered(View view, float downX, float downY, float upX, float upY) {
        if (view == null) {
            return false;
        }
        try {
            Pair gestureMetaPair = (Pair) view.getTag(2097610707);
            // A threshold of zero or less never triggers, so a pair that isInactive reports as
            // inactive never passes here.
            if (gestureMetaPair == null || TextUtils.isEmpty((CharSequence) gestureMetaPair.first) || (Long) gestureMetaPair.second <= 0) {
                return false;
            }
            String type = (String) gestureMetaPair.first;
            long param = (Long) gestureMetaPair.second;
            if (type.equals("0")) {
                // Type "0" ignores direction: down (100,100) to up (130,140) covers sqrt(900 +
                // 1600) = 50, so a threshold of 50 triggers.
                float distance = (float) Math.sqrt(Math.pow(downX - upX, 2) + Math.pow(downY - upY, 2));
                return distance >= param;
            } else if (type.equals("1")) {
                float yDelta = downY - upY;
                // Screen y grows downward, so a negative delta means the finger ended lower than
                // it started; types 2 to 4 apply the same sign test to leftward, rightward and
                // upward moves.
                return yDelta < 0 && Math.abs(yDelta) >= param;
            } else if (type.equals("2")) {
                float xDelta = downX - upX;
                return xDelta > 0 && Math.abs(xDelta) >= param;

            } else if (type.equals("3")) {
                float xDelta = downX - upX;
                return xDelta < 0 && Math.abs(xDelta) >= param;

            } else if (type.equals("4")) {
                float yDelta = downY - upY;
                return yDelta > 0 && Math.abs(yDelta) >= param;

            } else {
                return false;
            }


        } catch (Exception e) {
        }
        return false;
    }
}
