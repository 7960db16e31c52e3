/*
 * Callback contract with a single hook invoked when something completes.
 */
package com.lorradex.ads3;

public interface Listener {

  void onComplete();
}
