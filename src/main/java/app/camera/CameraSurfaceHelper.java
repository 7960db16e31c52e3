/*
 * Static helpers with no shared state: most build strings by chaining StringBuilder appends, and
 * the rest add SurfaceConfig entries to a SurfaceCombination, do small float or double arithmetic,
 * or put paired entries into a SparseArray. Methods that take a builder, list, map or combination
 * change that argument in place. The others return a new value.
 */
package app.camera;

import android.util.SparseArray;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CameraSurfaceHelper {

    /**
     * The raw SparseArray lets an int and a Class sit side by side. If code equals message, the
     * second put replaces the first, so only alias remains.
     */
    public static void putIntAndClassEntries(int exception, SparseArray map, int code, int message, Class<?> alias) {
        map.put(code, exception);
        map.put(message, alias);
    }

    /**
     * The first pair is added before the second, so the combination holds them in argument order.
     */
    public static void addTwoSurfaceConfigs(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination combination, SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size) {
        combination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        combination.addSurfaceConfig(SurfaceConfig.create(type, size));
    }

    public static String concatTwoStrings(String symbols, String values) {
        return symbols + values;
    }

    public static String concatThreeStrings(String symbols, String values, String slopes) {
        return symbols + values + slopes;
    }

    /**
     * The angle is taken in radians. For example, source PI/2, result 2 and amplitude 1 gives
     * 1*2+1 = 3.
     */
    public static double sinScaleOffset(double source, double result, double amplitude) {
        return Math.sin(source) * result + amplitude;
    }

    /**
     * Example: coef 5, base 2, height 3 and elevation 1 gives (5-2)*3+1 = 10.
     */
    public static float scaleOffset(float coef, float base, float height, float elevation) {
        return (coef - base) * height + elevation;
    }

    /**
     * The config goes into oldCombination, but newCombination is the one appended to result. The
     * returned empty combination lets the caller begin the next entry.
     */
    public static SurfaceCombination addConfigAndCombination(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, SurfaceCombination oldCombination, ArrayList<SurfaceCombination> result, SurfaceCombination newCombination) {
        oldCombination.addSurfaceConfig(SurfaceConfig.create(type, size));
        result.add(newCombination);
        return new SurfaceCombination();
    }

    /**
     * The returned empty combination lets the caller keep filling a fresh entry after storing the
     * current one.
     */
    public static SurfaceCombination addCombination(ArrayList<SurfaceCombination> list, SurfaceCombination combination) {
        list.add(combination);
        return new SurfaceCombination();
    }

    /**
     * Index counts back from the end, so 1 gives the last element. Index 0, or any index above the
     * size, throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List<?> list, int index) {
        return list.get(list.size() - index);
    }

    public static String concatStringInt(String symbols, int values) {
        // A null first argument makes the StringBuilder constructor throw NullPointerException,
        // while a null passed to append writes the text "null".
        return new StringBuilder(symbols).append(values).toString();
    }

    public static String concatStringIntString(String symbols, int values, String slopes) {
        return new StringBuilder(symbols).append(values).append(slopes).toString();
    }

    public static String concatStringIntStringIntString(String symbols, int values, String slopes, int basis, String vertex) {
        return new StringBuilder(symbols).append(values).append(slopes).append(basis).append(vertex).toString();
    }

    public static String concatStrings(String symbols, String values) {
        return new StringBuilder(symbols).append(values).toString();
    }

    public static String concatStringTriple(String name, String separator, String value) {
        return new StringBuilder(name).append(separator).append(value).toString();
    }

    public static String concatStringQuad(String name, String separator, String value, String type) {
        return new StringBuilder(name).append(separator).append(value).append(type).toString();
    }

    public static String concatStringQuint(String symbols, String values, String slopes, String basis, String vertex) {
        return new StringBuilder(symbols).append(values).append(slopes).append(basis).append(vertex).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole content, including any text it held
     * before. The builder stays changed afterwards.
     */
    public static String appendIntString(StringBuilder builder, int value, String vertex) {
        builder.append(value);
        builder.append(vertex);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String vertex) {
        builder.append(value);
        builder.append(vertex);
        return builder.toString();
    }

    public static String appendObjectString(StringBuilder builder, Object object, String vertex) {
        builder.append(object);
        builder.append(vertex);
        return builder.toString();
    }

    public static String appendStringPair(StringBuilder builder, String symbols, String values) {
        builder.append(symbols);
        builder.append(values);
        return builder.toString();
    }

    public static String appendStringTriple(StringBuilder builder, String name, String separator, String value) {
        builder.append(name);
        builder.append(separator);
        builder.append(value);
        return builder.toString();
    }

    /**
     * A boolean is appended as the text "true" or "false".
     */
    public static String appendBoolChar(StringBuilder builder, boolean bool, char vertex) {
        builder.append(bool);
        builder.append(vertex);
        return builder.toString();
    }

    public static String appendBoolString(StringBuilder builder, boolean bool, String vertex) {
        builder.append(bool);
        builder.append(vertex);
        return builder.toString();
    }

    /**
     * getAndIncrement returns the value before the increment. A counter at 0 appends "0" and is
     * left at 1, and concurrent callers each get a distinct number.
     */
    public static String appendNextId(AtomicInteger integer, StringBuilder builder) {
        builder.append(integer.getAndIncrement());
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    public static StringBuilder builderIntString(String name, int separator, String value) {
        return new StringBuilder(name).append(separator).append(value);
    }

    public static StringBuilder builderIntStringIntString(String name, int separator, String value, int substring, String end) {
        return new StringBuilder(name).append(separator).append(value).append(substring).append(end);
    }

    /**
     * Starts from an empty builder, unlike the others, so a null key becomes "null" instead of
     * throwing.
     */
    public static StringBuilder builderStringPair(String key, String value) {
        return new StringBuilder().append(key).append(value);
    }

    public static StringBuilder builderStringTriple(String key, String value, String seed) {
        return new StringBuilder(key).append(value).append(seed);
    }

    public static StringBuilder builderStringQuint(String symbols, String values, String slopes, String basis, String vertex) {
        return new StringBuilder(symbols).append(values).append(slopes).append(basis).append(vertex);
    }

    /**
     * value is stored under key match and types under key format. If match equals format, only
     * types remains.
     */
    public static void putIntEntries(int value, SparseArray<Integer> map, int match, int types, int format) {
        map.put(match, value);
        map.put(format, types);
    }
}
