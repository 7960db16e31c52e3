/*
 * Adds nothing to ResultCallback, so implementers receive the same two result callbacks.
 */
package com.lorradex.armor;

public interface ResultNotifier extends ResultCallback  {


}
