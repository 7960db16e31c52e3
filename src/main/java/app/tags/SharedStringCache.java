/*
 * Holds one static HashMap, created empty and shared by every user of this class in the process.
 */
package app.tags;

import java.util.HashMap;

abstract public class SharedStringCache {

	final public static HashMap cache = new HashMap(0);
}
