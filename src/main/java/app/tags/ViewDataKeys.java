/*
 * Holds one static SparseArray, filled at class load with key 0 mapped to "_all".
 */
package app.tags;

import android.util.SparseArray;

abstract public class ViewDataKeys {

	final public static SparseArray allKeys = new SparseArray(1);

	static {
		allKeys.put(0, "_all");
	}
}
