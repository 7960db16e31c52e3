package androidx.camera.core.processing.util;

/**
 * Small shared helpers that several of the app's classes call by this short name: string building
 * and one arithmetic step (a cross-product difference over a divisor).
 */
public final class a_2 {
    private a_2() {
    }

    /** (c - a * b) / d, e.g. a perspective coefficient over its denominator. */
    public static float b(float a, float b, float c, float d) {
        return (c - a * b) / d;
    }

    /** The two strings joined. */
    public static String g(String first, String second) {
        return first + second;
    }

    /** Appends value and then end to builder and gives the text, e.g. "1(" + 2 + ')' gives "1(2)". */
    public static String r(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A builder that starts with text. */
    public static StringBuilder t(String text) {
        return new StringBuilder(text);
    }
}
