/*
 * Provides fixed-size scratch arrays for a scanner built on LinearReader, plus static helpers. One
 * pair of helpers adjusts an integer count array using a parallel float error array. The other
 * accepts or rejects four counts by their proportions. The arrays are final, so their sizes never
 * change and only their contents can be rewritten.
 */
package app.pattern;

import reader.LinearReader;

public abstract class AbstractPatternScanner extends LinearReader {
    public final int[] stateCounts = new int[4];
    public final int[] windowCounts = new int[8];
    public final float[] stateScores = new float[4];
    public final float[] stateDistances = new float[4];
    /**
     * Sized to half of windowCounts, so this array and rightCounts each hold four entries.
     */
    public final int[] leftCounts = new int[windowCounts.length / 2];
    public final int[] rightCounts = new int[windowCounts.length / 2];

    /**
     * Subtracts one from the count at the first index with the smallest error; ties keep the
     * earlier index, so errors {0.5, 0.2, 0.2} lower counts[1]. Only the first counts.length
     * errors are read, and errors needs at least one entry.
     */
    public static void decrementLowest(int[] counts, float[] errors) {
        int lowestIndex = 0;
        float lowest = errors[0];
        for (int i = 1; i < counts.length; i++) {
            float error = errors[i];
            if (error < lowest) {
                lowestIndex = i;
                lowest = error;
            }
        }
        counts[lowestIndex] = counts[lowestIndex] - 1;
    }

    /**
     * Mirror of decrementLowest: the first index with the largest error gains one, so errors {0.1,
     * 0.4, 0.4} raise counts[1].
     */
    public static void incrementHighest(int[] counts, float[] errors) {
        int highestIndex = 0;
        float highest = errors[0];
        for (int i = 1; i < counts.length; i++) {
            float error = errors[i];
            if (error > highest) {
                highestIndex = i;
                highest = error;
            }
        }
        counts[highestIndex] = counts[highestIndex] + 1;
    }

    // The first two counts must cover the expected share of the total, and no count may be ten times another.
    public static boolean isValidRatio(int[] counts) {
        int height = counts[0] + counts[1];
        float heightF = (float) height;
        // Example: counts {10, 9, 2, 2} give 19 / 23 ≈ 0.83, which is inside the band. All zeros
        // give NaN, which passes both comparisons but then fails the max test below.
        float ratio = heightF / (counts[2] + height + counts[3]);
        if (ratio < 0.7916667f || ratio > 0.89285713f) {
            return false;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int count : counts) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        // A zero count makes min * 10 zero, so non-negative counts with a zero fail here. For {10,
        // 9, 2, 2} the test is 10 < 20, which is true.
        return max < min * 10;
    }
}
